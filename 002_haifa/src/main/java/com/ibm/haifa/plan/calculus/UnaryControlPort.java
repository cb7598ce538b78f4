/*
 * Holds at most one connection, of the type given by the generic parameter. connect replaces any
 * existing connection, and disconnect clears it. The constructor sets the inherited predecessors,
 * successors, transformer, out and in fields to null.
 */
package com.ibm.haifa.plan.calculus;

/**
 * This class serves as a base for control ports with a single connection.
 *
 */
public abstract class UnaryControlPort<ConnectionType> extends ControlPort implements ControlNode {
	private static final String copyright =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"© Copyright Example Corp.  2010.  " +
		" All Rights Reserved. " +
		"The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	protected ConnectionType connection = null;

	UnaryControlPort(Specification owner, int id) {
		this(null, owner, id);
	}


	UnaryControlPort(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, owner, id);
		// These inherited fields are left null for every unary port, so any code that reads them
		// must handle null.
		predecessors = null;
		successors = null;
		transformer = null;
		out = null;
		in = null;
	}
	
	
	@SuppressWarnings("unchecked")
	public void connect(Connection connection){
		// Erasure means the cast is not checked here, so a connection of the wrong kind fails only
		// when getConnection's result is used as ConnectionType.
		this.connection = (ConnectionType) connection;
	}
	
	public void disconnect() {
		// Disconnecting an unconnected port trips the assertion; with assertions off, it just
		// leaves the field null.
		assert connection != null;
		
		connection = null;
	
	}

	public ConnectionType getConnection(){
		return connection;
	}
	
}
