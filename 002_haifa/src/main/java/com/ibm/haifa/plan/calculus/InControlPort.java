/*
 * Models the control input of a plan node, holding at most one incoming control-flow connection.
 * As an analysis node, its predecessor is that connection's source and its successors are every
 * out control port of its owner.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

import java.util.Collection;
import java.util.LinkedList;

public class InControlPort extends UnaryControlPort<ControlFlowConnection>
		implements InPort {

	InControlPort(Specification owner, int id) {
		this(null, owner, id);
	}

	InControlPort(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, owner, id);
	}

	@Override
	public void accept(PortVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public Collection<AINode> getPredecessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		// An unconnected port has no predecessors and yields an empty list.
		if (connection !=null)
			result.add(connection.source());
		return result;
	}

	@Override
	public Collection<AINode> getSuccessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		result.addAll(getOwner().getOutControlPorts());
		return result;
	}
	
	@Override
	public void deactivate() {
		// The active check makes repeat calls return at once; deactivating this port then
		// deactivates its owner as well.
		if (!active) return;
		super.deactivate();
		owner.deactivate();
	}
}
