package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.plan.calculus.building.BinaryRelation;

public abstract class Connection extends PlanElement {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	protected Connection(SyntacticUnit syntacticUnit, int id) {
		super(syntacticUnit, id);
	}
	/* Get the origin port of this connection. */
	public abstract Port source();

	/* Get the destination port of the connection.*/
	public abstract Port destination();

	/* connect this connection between its source and destination.
	 * The source and destination are specified at initialization.
	 */
	abstract protected void connect();

	/* disconnect the connection, for removal (or temporary removal) from the program graph.
	 */
	public abstract void disconnect();

	/* return the plan that contains this program flow element.
	 * Normally, it should be the plan that owns the source port of the connection.
	 * Thus, this method is provided as a short hand for connection.source().getPlan().
	 */
	@Override
	public Plan getPlan() {
		// Relies on source() being non-null, including for subclasses.
		return source().getPlan();
	}

	@Override
	public String toString() {
		// Calls toString on both endpoints, so a null endpoint throws.
		return getClass().getSimpleName()+":"+source().toString()+"->"+destination().toString();
	}

	/**
	 * Connections own no ports, so nothing is removed. ControlPort overrides this to remove
	 * itself.
	 */
	@Override
	public void removePortsFrom(BinaryRelation relation) {
	}
}
