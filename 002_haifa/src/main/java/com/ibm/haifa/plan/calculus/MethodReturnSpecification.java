/*
 * Models a method return node. At construction it asks the plan for one ReturnPort that it owns,
 * and it exposes that port through getReturnPort. Visitors are dispatched to
 * visitReturnSpecification, so return nodes are handled apart from other IOSpecifications.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

public class MethodReturnSpecification extends IOSpecification implements ReturnSpecification{
	private static final String copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Ltd.  2010." +
			"   All Rights Reserved. The source code for this program is not published " +
			"or otherwise divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	private ReturnPort returnPort;
	
	protected MethodReturnSpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation, String label, int id) {
		super(syntacticUnit, plan, operation, label, id);
		returnPort = plan.createReturnPort(null, this);		
	}

	@Override
	public ReturnPort getReturnPort() {
		return returnPort;
	}

	@Override
	public void accept(PlanVisitor visitor) {		
		visitor.visitReturnSpecification(this);		
	}
}
