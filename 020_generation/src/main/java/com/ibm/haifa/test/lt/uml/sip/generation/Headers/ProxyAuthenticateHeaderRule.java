/*
 * Builds the model's Proxy-Authenticate header from a parsed one, keeping only qop and realm.
 * HeadersRuleFactory selects this rule for "proxy-authenticate".
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ProxyAuthenticateHeaderRule extends HeaderRule {
	

	
	private ProxyAuthenticateHeader createProxyAuthenticateHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.ProxyAuthenticateHeader header = (com.ibm.rsa.sipmtk.resources.headers.ProxyAuthenticateHeader)iheader;
				
		// A missing qop defaults to "auth" and a missing realm to the empty string, so the factory
		// gets no nulls. A null header input throws here, and HeadersRuleFactory records the
		// error.
		String qop = header.getQop(); if (qop == null) qop = "auth";
		String realm = header.getRealm(); if (realm == null) realm = "";
				
		ProxyAuthenticateHeader proxyAuthenticateHeader = SIPTestConstructionFactory.instance.createProxyAuthenticateHeader(qop, realm);
		return proxyAuthenticateHeader; 
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		ProxyAuthenticateHeader proxyAuthenticateHeader = createProxyAuthenticateHeader( iheader);
		return proxyAuthenticateHeader;
	}
	

}
