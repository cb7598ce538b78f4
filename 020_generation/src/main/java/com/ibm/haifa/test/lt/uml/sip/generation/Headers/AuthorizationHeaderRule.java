/*
 * Turns a parsed Authorization header into the test model's authorization header, filling any
 * missing fields with defaults before passing them to the construction factory. HeadersRuleFactory
 * selects this rule for the "authorization" name.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class AuthorizationHeaderRule extends HeaderRule {
	

	
	private AuthorizationHeader createAuthorizationHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.AuthorizationHeader header = (com.ibm.rsa.sipmtk.resources.headers.AuthorizationHeader)iheader;
		
		// Casting null succeeds in Java, so a missing header reaches this check and gives null
		// instead of failing on the getters below.
		if (header == null) return null;
		// Missing fields get defaults: qop becomes "auth", and realm, user name and password
		// become empty strings, so the factory never receives null.
		String qop = header.getQop(); if (qop == null) qop = "auth";
		String realm = header.getRealm(); if (realm == null) realm = "";
		String userName = header.getUsername(); if (userName == null) userName = "";
		String password = header.getPassword(); if (password == null) password = "";
			
		AuthorizationHeader authorizationHeader = SIPTestConstructionFactory.instance.createAuthorizationHeader(qop, realm, userName, password);

		return authorizationHeader; 
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		AuthorizationHeader authorizationHeader = createAuthorizationHeader( iheader);
		return authorizationHeader;
	}

}
