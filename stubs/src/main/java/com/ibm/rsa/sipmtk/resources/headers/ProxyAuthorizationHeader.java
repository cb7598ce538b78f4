/*
 * Stand-in for the SIP modelling toolkit's ProxyAuthorization header (see AuthorizationHeaderBase).
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class ProxyAuthorizationHeader extends AuthorizationHeaderBase {

	public ProxyAuthorizationHeader(String name, String value) {
		super(name, value);
	}
}
