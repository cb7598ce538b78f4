/*
 * Turns a source Proxy-Authorization header into the test model's ProxyAuthorizationHeader through
 * the shared construction factory. execute hands off to the private builder. The builder casts the
 * generic header and fills any absent field with a default before calling the factory, so the
 * factory never receives a null string.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ProxyAuthorizationHeaderRule extends HeaderRule {

	private ProxyAuthorizationHeader createProxyAuthorizationHeader(final Header iheader) {
		// A null input passes the cast and yields a null result, while a header of another type
		// fails the cast.
		final com.ibm.rsa.sipmtk.resources.headers.ProxyAuthorizationHeader header = (com.ibm.rsa.sipmtk.resources.headers.ProxyAuthorizationHeader) iheader;
		if(header == null) {
			return null;
		}
		
		String Qop = header.getQop();
		// A missing qop falls back to "auth"; realm, username and password fall back to empty
		// strings below.
		if(Qop == null) {
			Qop = "auth";
		}
		String realm = header.getRealm();
		if(realm == null) { realm = ""; }

		String userName = header.getUsername();
		if(userName == null) { userName = ""; }
		
		String password = header.getPassword();
		if(password == null) { password = ""; }
		
		ProxyAuthorizationHeader proxyAuthorizationHeader = SIPTestConstructionFactory.instance.createProxyAuthorizationHeader(Qop, realm, userName, password);		
		return proxyAuthorizationHeader;
	}
	
	@Override
	public SIPHeader execute(final Header iheader, final SIPTestConstructionConfiguration config) {
		// The configuration is not used for this header.
		final ProxyAuthorizationHeader proxyAuthorizationHeader = createProxyAuthorizationHeader(iheader);
		return proxyAuthorizationHeader;
	} 
}
