/*
 * Converts a source WWW-Authenticate header into the model's WWWAuthenticateHeader, carrying only
 * qop and realm through the construction factory. execute hands off to the private builder and
 * ignores the configuration.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class WwwAuthenticateHeaderRule extends HeaderRule {

	private WWWAuthenticateHeader createWWWAuthenticateHeader(final Header iheader) {
		// A null input gets past the cast and yields null, while a header of another type fails
		// the cast.
		final com.ibm.rsa.sipmtk.resources.headers.WWWAuthenticateHeader header = (com.ibm.rsa.sipmtk.resources.headers.WWWAuthenticateHeader) iheader;
		if(header == null) {
			return null;
		}
		
		String Qop = header.getQop();
		// Without a qop the challenge defaults to "auth", and a missing realm becomes an empty
		// string.
		if(Qop == null) {
			Qop = "auth";
		}
		String realm = header.getRealm();
		if(realm == null) { realm = ""; }
		
		
		WWWAuthenticateHeader wwwAuthenticateHeader = SIPTestConstructionFactory.instance.createWWWAuthenticateHeader(Qop, realm);		
		return wwwAuthenticateHeader;
	}
	
	@Override
	public SIPHeader execute(final Header iheader, final SIPTestConstructionConfiguration config) {
		final WWWAuthenticateHeader wwwAuthenticateHeader = createWWWAuthenticateHeader(iheader);
		return wwwAuthenticateHeader;
	} 
}
