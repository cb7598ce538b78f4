package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

/**
 * Port is provider/receptor of something to/from Specification being owner of
 * this Port.  Vary kinds of Ports differ by kind of shared resource they use
 * for communication between Specifications.  So, control input/output port
 * uses control resource, data input/output port used data resource and so on
 * 
 * @see Specification
 */
public abstract class Port extends PlanElement {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void setOwner(Specification owner) {
		this.owner = owner;
	}

	/**
	 * Attaches the given connection to this port
	 * 
	 * @param connection -- connection of suitable kind
	 */
	protected abstract void connect(Connection connection);

	/**
	 * Returns owner of this Port
	 *
	 * @return owner of this Port
	 */
	public Specification getOwner() {
		return owner;
	}

	/**
	 * Returns the plan of the owner of this port
	 *
	 * @return the plan of the owner of this port
	 */
	public Plan getPlan() {
		// Requires a non-null owner, as does toString.
		return owner.getPlan();
	}
	
	public abstract void accept(PortVisitor visitor);

	protected Specification owner;
	
	protected Port(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, id);
		this.owner = owner;
	}

	public String toString() {
		return getClass().getSimpleName() + "#" + getId() + " of " + owner.toString();
	}
}
