/*
 * Holds the sending side of data flow: one output port can feed any number of DataFlowConnections,
 * kept in a set that connect fills and disconnect empties. When a new known value arrives, the
 * port stores it and queues a noticer on the agenda of its owner's owner. That noticer later
 * passes the port's value to each connected destination port.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.noticers.Noticer;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

import java.util.HashSet;
import java.util.Set;

/**
 * Output port of data within Plan.
 * 
 */
public class OutDataPort extends DataPort {
	
	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Duplicates collapse because this is a set, and getConnections hands out this same set rather
	 * than a copy.
	 */
	protected Set<DataFlowConnection> dataFlowConnections =
		new HashSet<DataFlowConnection>();
	
	protected OutDataPort(SyntacticUnit syntacticUnit, Specification owner,
			String role, String variableName, ValueDescriptor valueDescriptor,
			int id) {
		super(syntacticUnit, owner, role, variableName, valueDescriptor, id);
	}

	public void accept(PortVisitor visitor) {
		visitor.visit(this);
	}

	public boolean isConstant() {
		boolean result = false;
		// Without a value descriptor the port is treated as non-constant.
		if (valueDescriptor != null) {
			result = valueDescriptor.isConstant();
		}
		return result;
	}

	protected void connect(Connection connection)
	{
		// Any connection that is not a DataFlowConnection fails here with a ClassCastException.
		dataFlowConnections.add((DataFlowConnection)connection);
	}
	
	void disconnect(Connection connection)
	{
		dataFlowConnections.remove(connection);
	}

	/**
	 * Returns the data flow connections from this outport.
	 */
	public Set<DataFlowConnection> getConnections() {
		return dataFlowConnections;
	}

	@Override
	public void addKnownValue(KnownValue knownValue) {
		// A null value, or one equal to the current known value, is dropped. Nothing is stored or
		// queued, so propagation stops at this port.
		if (knownValue != null && !knownValue.equals(this.knownValue)) {
			super.addKnownValue(knownValue);
			owner.getOwner().getAgenda().enqueueNoticer(
					"data-flow", new Noticer() {
						public void run() {
							for (DataFlowConnection conn : OutDataPort.this.dataFlowConnections) {
								// The value is read when the noticer runs, not when it was queued.
								// Destinations therefore get whatever the port holds at that time,
								// which may be newer than the value that queued the noticer.
								conn.destination().addKnownValue(OutDataPort.this.getKnownValue());
							}
						}
					}
			);
		}
	}

}
