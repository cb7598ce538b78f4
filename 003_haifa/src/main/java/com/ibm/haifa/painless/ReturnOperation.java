/*
 * Marks a function return inside a trace: it reports false for isCall and true for isReturn, and
 * unwraps to itself.
 */
package com.ibm.haifa.painless;

/**
 * operation for a function return within a trace
 */
public class ReturnOperation implements Operation {
	private static final String copyright = "Contoso Confidential OCO Source Materials \u00a9 Copyright Contoso Ltd.  2010."+
		"   All Rights Reserved. The source code for this program is not published "+
		"or otherwise divested of its trade secrets, irrespective of what has been "+
		"deposited with the U.S. Copyright Office.";
	
	@Override
	public boolean isCall() {
		return false;
	}

	@Override
	public boolean isReturn() {
		return true;
	}
	
	@Override
	public int mainSourceLocation() {
		// Returns -1 instead of a real source location.
		return -1;
	}
	
	@Override
	public String shortText(int maxlen, String ellipsis,
			boolean withNumber) {
		// The text is fixed, so maxlen, ellipsis and withNumber have no effect.
		return "Return";
	}

	@Override
	public Operation unwrap() {
		return this;
	}

}
