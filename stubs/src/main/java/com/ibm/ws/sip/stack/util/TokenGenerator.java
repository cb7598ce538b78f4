// Stand-in for the vendor SIP stack's token generator: random tags and RFC 3261 branch ids.
package com.ibm.ws.sip.stack.util;

import java.security.SecureRandom;

public class TokenGenerator {
	private static final TokenGenerator instance = new TokenGenerator();
	private final SecureRandom random = new SecureRandom();

	public static TokenGenerator instance() {
		return instance;
	}

	public String createToken() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** A branch id with the RFC 3261 magic cookie. */
	public String createBranchId() {
		return "z9hG4bK" + createToken();
	}
}
