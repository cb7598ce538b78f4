/*
 * Stand-in for the SIP modelling toolkit's credential headers: the challenge parameters plus
 * username and password (null when absent).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.AuthenticationHeader;

public abstract class AuthorizationHeaderBase extends AuthenticateHeader {

	protected AuthorizationHeaderBase(String name, String value) {
		super(name, value);
	}

	public String getUsername() {
		return ((AuthenticationHeader) parsed()).getUsername();
	}

	public String getPassword() {
		return ((AuthenticationHeader) parsed()).getParameter("password");
	}
}
