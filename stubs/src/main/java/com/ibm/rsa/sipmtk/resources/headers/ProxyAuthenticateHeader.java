/*
 * Stand-in for the SIP modelling toolkit's ProxyAuthenticate header (see AuthenticateHeader).
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class ProxyAuthenticateHeader extends AuthenticateHeader {

	public ProxyAuthenticateHeader(String name, String value) {
		super(name, value);
	}
}
