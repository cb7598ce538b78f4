/*
 * Stand-in for the SIP modelling toolkit's challenge headers: realm and qop (null when absent).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.AuthenticationHeader;

public abstract class AuthenticateHeader extends Header {

	protected AuthenticateHeader(String name, String value) {
		super(name, value);
	}

	public String getQop() {
		return ((AuthenticationHeader) parsed()).getQop();
	}

	public String getRealm() {
		return ((AuthenticationHeader) parsed()).getRealm();
	}
}
