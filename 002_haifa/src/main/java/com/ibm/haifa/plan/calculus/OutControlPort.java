/*
 * Models a control output that holds at most one ControlFlowConnection. In the analysis graph its
 * predecessors are all in-control ports of its owning specification. Its only successor is the
 * destination of that connection, if there is one. Deactivating it also deactivates the
 * connection, and the call returns at once if the port is already inactive.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

import java.util.Collection;
import java.util.LinkedList;

public class OutControlPort extends UnaryControlPort<ControlFlowConnection>
{
	private static final String copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Ltd.  2010." +
			"   All Rights Reserved. The source code for this program is not published " +
			"or otherwise divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	protected OutControlPort(Specification owner, int id)
	{
		this(null, owner, id);
	}

	protected OutControlPort(SyntacticUnit syntacticUnit, Specification owner, int id)
	{
		super(syntacticUnit, owner, id);
	}

	@Override
	public void accept(PortVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public Collection<AINode> getPredecessors()
	{
		Collection<AINode> result = new LinkedList<AINode>();
		// Copies into a new list, so changing the result leaves the owner's ports untouched.
		result.addAll(getOwner().getInControlPorts());

		return result;
	}

	@Override
	public Collection<AINode> getSuccessors()
	{
		Collection<AINode> result = new LinkedList<AINode>();

		// An unconnected port has no successors, so the result is empty.
		if (connection != null) {
			result.add(connection.destination());
		}

		return result;
	}

	@Override
	public void deactivate() {
		if (!active) {
			return;
		}
		
		super.deactivate();
		
		if (connection != null) {
			connection.deactivate();
		}
	}
}
