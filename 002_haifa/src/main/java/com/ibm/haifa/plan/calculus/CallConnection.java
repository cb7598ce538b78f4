/*
 * Control-flow connection that also records its matching ReturnConnection. The setter is
 * package-private, so the pairing is made inside the package after construction, and the getter
 * returns null until then.
 */
package com.ibm.haifa.plan.calculus;

public class CallConnection extends ControlFlowConnection {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	private ReturnConnection correspondingReturn;

	protected CallConnection(OutControlPort source, InControlPort destination,
			int id) {
		super(source, destination, id);
	}

	public ReturnConnection getCorrespondingReturn() {
		return correspondingReturn;
	}

	void setCorrespondingReturn(ReturnConnection correspondingReturn) {
		this.correspondingReturn = correspondingReturn;
	}
}
