// Stand-in for the vendor SIP stack's token generator: tags and RFC 3261 branch ids, as the served
// NIST stack's utilities make them.
package com.ibm.ws.sip.stack.util;

import gov.nist.javax.sip.Utils;

public class TokenGenerator {
	private static final TokenGenerator instance = new TokenGenerator();

	public static TokenGenerator instance() {
		return instance;
	}

	public String createToken() {
		return Utils.getInstance().generateTag();
	}

	public String createBranchId() {
		return Utils.getInstance().generateBranchId();
	}
}
