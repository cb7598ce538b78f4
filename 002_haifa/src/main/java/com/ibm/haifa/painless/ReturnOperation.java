/*
 * Represents a return step: it reports isReturn true and is neither a call nor a dummy. It unwraps
 * to itself and prints Return whatever length, ellipsis or numbering is asked.
 */
package com.ibm.haifa.painless;

public class ReturnOperation implements Operation {
	
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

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
		// -1 marks an imaginary operation with no source line, as the Operation contract states.
		return -1;
	}

	@Override
	public String shortText(int maxlen, String ellipsis, boolean withNumber) {
		return "Return";
	}

	@Override
	public Operation unwrap() {
		return this;
	}
	
	@Override
	public boolean isDummy() { return false; }

}
