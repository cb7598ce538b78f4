/*
 * Base Semantics that holds a fixed array of postconditions and forwards each new input known
 * value to every one of them, in array order. Subclasses supply the name, the auxiliary flag and
 * the side-effect answer.
 */
package com.ibm.haifa.painless;

import com.ibm.haifa.plan.calculus.InDataPort;

public abstract class SemanticsImpl implements Semantics {
	
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	
	public SemanticsImpl( Postcondition[] postconditions ) {
		// A null argument becomes the shared zero-length array, so the field set here can be
		// iterated without a null check.
		if(postconditions!=null) this.postconditions = postconditions;
		else
			this.postconditions=empty_postconditions;
	}
   
	
	protected Postcondition[] postconditions;
	public static final Postcondition[] empty_postconditions=new Postcondition[0];
	@Override
	public Postcondition[] getPostconditions() {
		return postconditions;
	}
	
	@Override
	public void noticeNewKnownValue(InDataPort inDataPort) {
		for (Postcondition p: postconditions) {
			p.noticeNewKnownValue(inDataPort);
		}
	}
	


}
