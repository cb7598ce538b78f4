/*
 * Models a call step in a plan. Besides the ports an IOSpecification gets, each instance creates
 * one extra out-control port, the call port, through the plan during construction.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Corresponds to a call to a specific Operation with specified (possibly
 * opaque, by an opposite to Operations) Value objects as operands, in a Plan
 */
public class PerformSpecification extends IOSpecification implements CallSpecification {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private OutControlPort callPort;
	
	protected PerformSpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation, String label, int id) {
		super(syntacticUnit, plan, operation, label, id);
		// The call port is made with no syntactic unit and is owned by this specification, so it
		// exists as soon as the constructor returns.
		callPort = plan.createOutControlPort(null, this);
	}

	public OutControlPort getCallPort() {
		return callPort;
	}

	public void accept(PlanVisitor visitor) {
		visitor.visitPerformSpec(this);
	}

	/**
	 * The list holds only the port from getOutControlPort, and the call port is reached only
	 * through getCallPort. A fresh list is built on each call.
	 */
	public Collection<OutControlPort> getOutControlPorts() {
		Collection<OutControlPort> result = new LinkedList<OutControlPort>();
		result.add(getOutControlPort());
		return result;
	}
	
}
