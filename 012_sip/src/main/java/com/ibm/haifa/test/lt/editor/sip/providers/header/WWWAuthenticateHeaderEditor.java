/*
 * Editor for the WWW-Authenticate header, built on the shared authenticate-header editor. It
 * provides the concrete header type in two ways: createNewHeader returns a bare instance for the
 * superclass to use, and createHeader returns one already filled with defaults.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * This class represents an editor for the "WWW-Authenticate" header
 *
 */
public class WWWAuthenticateHeaderEditor extends AbstractAuthenticateHeaderEditor {


	public WWWAuthenticateHeaderEditor(Composite parent, ExtLayoutProvider lp) {
		super(parent, lp);
	}

	/**
	 * This method applies no defaults, unlike createHeader, which sets realm and qop.
	 */
	protected AbstractAuthenticateHeader createNewHeader() {
		return HeaderFactory.eINSTANCE.createWWWAuthenticateHeader();
	}


	@Override
	protected String getHeaderClassName() {
		return WWWAuthenticateHeader.class.getSimpleName();
	}


	/**
	 * The type argument is ignored. Each call returns a new header with an empty realm and qop set
	 * to auth.
	 */
	@Override
	public SIPHeader createHeader(String type) {
		WWWAuthenticateHeader wah = HeaderFactory.eINSTANCE.createWWWAuthenticateHeader();
		
		// Initialize with default values
		wah.setRealm( "" );
		wah.setQop( "auth" );
		return wah;
	}

}
