/*
 * Stand-in for the SIP modelling toolkit's WWWAuthenticate header (see AuthenticateHeader).
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class WWWAuthenticateHeader extends AuthenticateHeader {

	public WWWAuthenticateHeader(String name, String value) {
		super(name, value);
	}
}
