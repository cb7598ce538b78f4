/*
 * A control port that can feed any number of return connections, kept in a hash set. It acts as a
 * control node for analysis. Its predecessors are the in control ports of its owning
 * specification. Its successors are the resume ports at the far end of each of its return
 * connections. ReturnConnection calls connect and disconnect to keep this set in step with its own
 * ends.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ReturnPort extends ControlPort implements ControlNode {
	private static final String copyright =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"© Copyright Example Corp.  2010.  " +
		" All Rights Reserved. " +
		"The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Package-visible, and getConnections hands out this live set, so changes through either path
	 * are shared.
	 */
	Set<ReturnConnection> returnConnections = new HashSet<ReturnConnection>();

	protected ReturnPort(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, owner, id);
	}

	protected void connect(Connection connection) {
		// Adding a connection that is already present trips the assertion; with assertions off,
		// the set simply ignores the duplicate.
		assert !returnConnections.contains(connection);
		assert connection instanceof ReturnConnection;
		returnConnections.add((ReturnConnection) connection);
	}

	/***
	 * Disconnects a single connection from this port.
	 * 
	 * @param connection
	 */
	public void disconnect(ReturnConnection connection) {
		assert returnConnections.contains(connection);
		returnConnections.remove(connection);
	}

	/***
	 * Disconnects all connections from this port.
	 */
	public void disconnectAllConnections() {
		// Clears only this side: the resume ports on the cleared connections still refer to them.
		assert returnConnections.size() > 0;
		returnConnections.clear();		
	}
	
	public Set<ReturnConnection> getConnections() {
		return returnConnections;
	}

	@Override
	public void accept(PortVisitor visitor) {
		visitor.visit(this);
	}
	
	public void removePortsFrom(BinaryRelation rel) {
		rel.remove(this);
	}

	/**
	 * Copies the owner's in control ports into a fresh list, so callers may modify the result
	 * freely.
	 */
	public Collection<AINode> getPredecessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		result.addAll(getOwner().getInControlPorts());
		return result;
	}

	public Collection<AINode> getSuccessors() {
		Collection<AINode> result = new LinkedList<AINode>();
		for (ReturnConnection cc : returnConnections) {
			// Null entries are skipped; each remaining connection adds its resume port, in the
			// set's iteration order.
			if (cc != null)
				result.add(cc.destination());
		}
		return result;
	}
}
