/*
 * Copies values from one named input role to one named output role. Whenever the input port gains
 * a known value, the same KnownValue object is added to the matching output port of the owning
 * IOSpecification. The expression renders the relation as "in X = out Y".
 */
package com.ibm.haifa.painless;

import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutDataPort;

public class CopyPostcondition extends Postcondition{

	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
    protected final String input;
    protected final String output;
    
    public CopyPostcondition(String input, String output){
    	this.input=input;
    	this.output=output;
    }
	
    public String inputRole() {
	 return input; }

    public String outputRole() {
	 return output;
     }

    @Override public void noticeNewKnownValue(InDataPort port) {
       super.noticeNewKnownValue(port);
       IOSpecification spec = (IOSpecification)port.getOwner();
       if (input.equals(port.getRole())) {
    	   OutDataPort out = spec.getOutputRole(output);
    	   KnownValue value = port.getKnownValue();
    	   // The comparison is by reference, so the very object already current on the output is
    	   // not added a second time.
    	   if (out.getKnownValue() != value)
    	    out.addKnownValue(value);
            }
    }
	
	@Override
	public String expression() {
		return OperandType.INPUT.getShortName() + " " + input + " = " + OperandType.OUTPUT.getShortName() + " " + output;
	}

}
