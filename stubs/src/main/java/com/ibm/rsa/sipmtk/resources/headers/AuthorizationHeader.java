/*
 * Stand-in for the SIP modelling toolkit's Authorization header (see AuthorizationHeaderBase).
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class AuthorizationHeader extends AuthorizationHeaderBase {

	public AuthorizationHeader(String name, String value) {
		super(name, value);
	}
}
