/*
 * Represents the point where control comes back after a call. The constructor asks the plan to
 * create this specification's single resume port. The call is found by walking back from the in
 * control port's connection to the specification that owns its source. The return data port is
 * then the one out data port whose variable name is not among that call's parameter names, found
 * once and cached.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

public class ResumeSpecification extends IOSpecification {
	private static final String copyright =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"© Copyright Example Corp.  2010.  " +
		" All Rights Reserved. " +
		"The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	private ResumePort resumePort;
	
	private OutDataPort returnDataPort = null;
	
	ResumeSpecification(SyntacticUnit syntacticUnit, Plan plan,
			Operation operation, String label, int id) {
		super(syntacticUnit, plan, operation, label, id);
		// The resume port is created once here with no syntactic unit, and the getter only ever
		// returns this instance.
		this.resumePort = plan.createResumePort(null, this);		
	}

	public ResumePort getResumePort(){return resumePort;}

	public void accept(PlanVisitor visitor) {
		visitor.visitResumeSpec(this);		
	}

	/**
	 * Reports side effects unconditionally, without consulting semantics or ports as the base
	 * class does.
	 */
	public boolean hasSideEffects() {return true;}
	
	public CallSpecification getCall(){
		ControlFlowConnection inConnection = getInControlPort().getConnection();
		assert inConnection != null;
		// The in control connection's source must belong to a CallSpecification, or the cast
		// throws ClassCastException; with assertions off, an unconnected port fails with a
		// NullPointerException instead.
		CallSpecification spec = (CallSpecification)inConnection.source().getOwner();
		return spec;		
	}
	
	// The return data port is the out data port that is not one of the call's parameters.
	public OutDataPort getReturnDataPort() {
		// The result is cached; if no out data port qualifies, the field stays null and the search
		// runs again on the next call.
		if(returnDataPort == null) {
			for(OutDataPort current : getOutDataPorts()) {
				CallSpecification call = getCall();
				assert call instanceof MethodCallSpecification;
				// For a call with parameters a and b and out data ports named a, b and r, only r
				// is missing from the parameter names, so r becomes the return data port.
				if(!((MethodCallSpecification)call).parametersNames.contains(current.getVariableName())) {
					assert returnDataPort == null;
					returnDataPort = current;
				}
			}
		}
		return returnDataPort;
	}
}
