/*
 * Models a data input of a plan node, holding at most one incoming data-flow connection. When a
 * new known value arrives, work is queued on the owning plan's agenda: the owner's semantics is
 * told about the value, and a test owner deactivates the branch the value rules out.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.noticers.Noticer;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;

public class InDataPort extends DataPort implements InPort {

	protected DataFlowConnection connection = null;

	protected InDataPort(SyntacticUnit syntacticUnit, Specification owner,
			String role, String variableName,
			ValueDescriptor valueDescriptor, int id) {
		super(syntacticUnit, owner, role, variableName, valueDescriptor, id);
	}

	@Override
	public void accept(PortVisitor visitor) {
		visitor.visit(this);
	}

	protected void connect(Connection connection) {
		// The cast requires that only data-flow connections are passed in.
		this.connection = (DataFlowConnection) connection;
	}

	void disconnect() {
		this.connection = null;
	}

	public DataFlowConnection getConnection() {
		return connection;
	}

	@Override public void addKnownValue(final KnownValue knownValue) {
		// A null value, or one equal to the current value, is dropped, so no noticer is queued for
		// nothing.
		if (knownValue == null || knownValue.equals(this.knownValue)) {
			return;
		}
		super.addKnownValue(knownValue);
		Semantics semantics = owner.getSemantics();
		if (semantics != null)
			owner.getOwner().getAgenda().enqueueNoticer("data-flow", new Noticer() { public void run() { owner.getSemantics().noticeNewKnownValue(InDataPort.this); }});
		// Test owners are handled through the agenda: false deactivates the true branch, true the
		// false branch, and a value that is neither deactivates nothing. Join owners are told at
		// once, without queuing.
		if (owner instanceof TestSpecification)
			owner.getOwner().getAgenda().enqueueNoticer("data-flow", new Noticer() { public void run() {
				if (getKnownValue().isFalse())
					((TestSpecification) owner).getTrueOutControlPort()
							.deactivate();
				else if (getKnownValue().isTrue())
					((TestSpecification) owner).getFalseOutControlPort()
							.deactivate();
			}});
		else if (owner instanceof JoinSpecification)
			((JoinSpecification)owner).handleNewKnownValue(this);
	}

}
