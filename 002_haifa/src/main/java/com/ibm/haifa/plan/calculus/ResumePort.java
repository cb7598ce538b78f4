/*
 * Acts as a control node in analysis graphs that starts a path inside its owner. It reports no
 * predecessors, and the owner's out-control ports as its successors.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Control port through which control resumes in its owner; it has no
 * predecessors and leads to the out-control ports of the owner.
 */
public class ResumePort extends UnaryControlPort<ReturnConnection> {
	
	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Builds the port without a syntactic unit; only code in this package can use it.
	 */
	ResumePort(Specification owner, int id) {
		super(owner, id);
	}

	public ResumePort(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, owner, id);
	}

	@Override
	public void accept(PortVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Collection<AINode> getPredecessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		// A new empty list is made on each call, so callers may add to it.
		return result;
	}

	@Override
	public Collection<AINode> getSuccessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		// The owner's ports are read at call time, so ports added to the owner later are included.
		// The returned list is separate from the owner's collection.
		result.addAll(getOwner().getOutControlPorts());
		return result;
	}
}
