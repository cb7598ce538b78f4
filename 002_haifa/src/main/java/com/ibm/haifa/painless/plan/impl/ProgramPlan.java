/*
 * Adapts a Plan to the Program interface. Specification queries are delegated to the plan, and the
 * plan's port control-dependence graph is also exposed. The graph reference is fetched once at
 * construction and held for the life of this object.
 */
package com.ibm.haifa.painless.plan.impl;

import com.ibm.haifa.painless.plan.Program;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.building.PortCDG;

import java.util.Collection;

/**
 * Implements Program interface on a Plan.
 *
 */

public class ProgramPlan implements Program {
	
	private static final String copyright= //NON-NLS-1
		"Acme Confidential "+ //NON-NLS-1
		"OCO Source Materials "+ //NON-NLS-1
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+ //NON-NLS-1
		"The source code for this program is not published or "+ //NON-NLS-1
		"otherwise divested of its trade secrets, irrespective "+ //NON-NLS-1
		"of what has been deposited with the U.S. Copyright Office."; //NON-NLS-1
	
	final Plan plan;
	final PortCDG portCDG;
	
	public ProgramPlan(Plan plan) {
		this.plan = plan;
		portCDG = plan.getPortCDG();
	}
	
	public Collection<Specification> getAllSpecifications() {
		return plan.getAllSpecifications();
	}

	/**
	 * @return the wrapped Plan
	 */
	public Plan getPlan(){
		return plan;
	}

	public PortCDG getPortCDG() {
		return portCDG;
	}
	
	/**
	 * Passes the port to referTo on the cached graph and returns that result unchanged.
	 */
	public Collection<Port> getControlDependencePredecessors(Port port) {
		return portCDG.referTo(port);
	}
}
