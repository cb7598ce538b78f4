/*
 * Chooses the editor class for a SIP header by its header name, through a single shared instance.
 * Names are matched exactly and case-sensitively. "Via" gets ViaHeaderEditor, while "via" or any
 * unlisted name such as "Allow" falls through to CustomHeaderEditor. Each call builds a new editor
 * under the given parent.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Factory for creating header editors (UI) with respect to header type. 
 *
 */
public class HeaderEditorFactory {
	/**
	 * Because the constructor is private, this field is the only instance.
	 */
	public static final HeaderEditorFactory instance = new HeaderEditorFactory ();
	
	private HeaderEditorFactory() {
	}

	public AbstractHeaderEditor createEditor(String type, Composite parent, ExtLayoutProvider layoutProvider) {
		// type must not be null, since equals is called on it first.
		if (type.equals("CSeq"))
			return new CSeqHeaderEditor(parent, layoutProvider);
		else if (type.equals("Via"))
			return new ViaHeaderEditor(parent, layoutProvider);
		else if (type.equals("To"))
			return new ToHeaderEditor(parent, layoutProvider);
		else if (type.equals("From"))
			return new FromHeaderEditor(parent, layoutProvider);
		else if (type.equals("Content-Type"))
			return new ContentTypeHeaderEditor(parent, layoutProvider);
		else if (type.equals("Contact"))
			return new ContactHeaderEditor(parent, layoutProvider);
		else if (type.equals("Expires"))
			return new ExpiresHeaderEditor(parent, layoutProvider);
		else if (type.equals("WWW-Authenticate"))
			return new WWWAuthenticateHeaderEditor(parent, layoutProvider);
		else if (type.equals("Proxy-Authenticate"))
			return new ProxyAuthenticateHeaderEditor(parent, layoutProvider);
		else if (type.equals("Authorization"))
			return new AuthorizationHeaderEditor(parent, layoutProvider);
		else if (type.equals("Proxy-Authorization"))
			return new ProxyAuthorizationHeaderEditor(parent, layoutProvider);
		else if (type.equals("Record-Route"))
			return new RecordRouteHeaderEditor(parent, layoutProvider);
		else if (type.equals("Route"))
			return new RouteHeaderEditor(parent, layoutProvider);
		else
			return new CustomHeaderEditor(parent, layoutProvider);
	}
}
