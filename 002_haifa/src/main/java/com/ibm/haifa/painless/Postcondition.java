package com.ibm.haifa.painless;

import com.ibm.haifa.plan.calculus.InDataPort;

/**
 * High level summary of a relation between input and output operands of an Operation,
 * described by {@link #expression()}.
 */
public abstract class Postcondition {
	
	
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Text of the relation. toString also uses it, so it should not call toString.
	 */
	public abstract String expression();

    /**
     * Notice a new KnownValue for a postcondition input.
     * @param inputPort port whose incoming KnownValue-s, one of which may be newly added
     */
    public void noticeNewKnownValue(InDataPort inputPort) {
   }  //No op
	
	/**
	 * Example: a CopyPostcondition with roles a and b prints "CopyPostcondition in a = out b".
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + expression();
	}

}
