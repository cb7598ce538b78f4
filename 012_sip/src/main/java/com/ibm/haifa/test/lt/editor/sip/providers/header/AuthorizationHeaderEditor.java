package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * An editor for Authorization headers.
 * 
 * 
 */
public class AuthorizationHeaderEditor extends AbstractAuthorizationHeaderEditor {

	/**
	 * Create a new Authorization header editor.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param layoutProvider An extended layout provider.
	 */
	public AuthorizationHeaderEditor(final Composite parent, final ExtLayoutProvider layoutProvider) {
		super(parent, layoutProvider);
	}

	/**
	 * Create a new Authorization header model instance.
	 * 
	 * @return A new Authorization header model instance.
	 */
	protected AbstractAuthorizationHeader createNewHeader() {
		// Returns a bare factory instance, without the defaults that createHeader fills in.
		return (AbstractAuthorizationHeader) HeaderFactory.eINSTANCE.createAuthorizationHeader();
	}
	
	@Override
	protected String getHeaderClassName() {
		// The simple class name must equal the EClass name in HeaderPackage, since the field
		// constructors look the class up by it.
		return AuthorizationHeader.class.getSimpleName();
	}

	@Override
	public SIPHeader createHeader(String type) {
		// The type argument is ignored, so every new header gets the same starting values.
		AuthorizationHeader h = HeaderFactory.eINSTANCE.createAuthorizationHeader();
		h.setPassword(""); //$NON-NLS-1$
		h.setQop("auth"); //$NON-NLS-1$
		h.setUsername("user"); //$NON-NLS-1$
		h.setRealm("realm"); //$NON-NLS-1$
		return h;
	}
}
