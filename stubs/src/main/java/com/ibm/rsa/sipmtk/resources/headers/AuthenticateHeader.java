/*
 * Stand-in for the SIP modelling toolkit's challenge headers, read from
 * "Digest realm=\"..\", qop=\"..\", ..." (null when a parameter is absent).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import java.util.Map;

public abstract class AuthenticateHeader extends Header {

	protected final Map<String, String> params;

	protected AuthenticateHeader(String name, String value) {
		super(name, value);
		String trimmed = value.trim();
		int space = trimmed.indexOf(' ');
		params = parameters(space >= 0 ? trimmed.substring(space + 1) : trimmed, ",");
	}

	public String getQop() {
		return params.get("qop");
	}

	public String getRealm() {
		return params.get("realm");
	}
}
