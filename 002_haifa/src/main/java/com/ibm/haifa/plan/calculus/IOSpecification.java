/*
 * Models a plan node with one control entry and one control exit, plus ordered lists of input and
 * output data ports. The constructor has the plan create both control ports, and data ports are
 * attached afterwards with addInData and addOutData. Lookups split ports into an in facet (in
 * control port plus in data ports) and an out facet. The node also serves as a variable
 * environment, reading known values from its input ports by variable name.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.values.Environment;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class IOSpecification extends Specification
		implements
			SingleEntrySpecification,
			SingleExitSpecification,
			Environment {

	protected InControlPort inControlPort;
	protected OutControlPort outControlPort;
	protected ArrayList<InDataPort> inDataPorts;
	protected ArrayList<OutDataPort> outDataPorts;

	protected IOSpecification(SyntacticUnit syntacticUnit, Plan plan,
			Operation operation, String label, int id) {
		super(syntacticUnit, operation, label, id, plan);
		// Both control ports are created by the plan with a null first argument and this node as
		// owner.
		this.inControlPort = plan.createInControlPort(null, this);
		this.outControlPort = plan.createOutControlPort(null, this);
		this.inDataPorts = new ArrayList<InDataPort>();
		this.outDataPorts = new ArrayList<OutDataPort>();
	}

	public void addInData(InDataPort inPort) {
		assert inPort != null;
		this.inDataPorts.add(inPort);
	}

	public void addOutData(OutDataPort outPort) {
		assert outPort != null;
		this.outDataPorts.add(outPort);
	}

	@Override
	public void accept(PlanVisitor visitor) {
		visitor.visitIOSpec(this);
	}

	/**
	 * Control ports are compared with equals, and data ports by list membership, which also uses
	 * equals.
	 */
	public boolean containsPort(Port port) {
		boolean result = false;
		result = (this.inControlPort.equals(port))
				|| (this.outControlPort.equals(port))
				|| (this.inDataPorts.contains(port))
				|| (this.outDataPorts.contains(port));
		return result;
	}

	/**
	 * A port on the input side maps to the in control port and one on the output side to the out
	 * control port; a port not on this node yields null, or fails with assertions on.
	 */
	public ControlPort getSameFacetControlPort(Port port) {
		ControlPort result = null;
		if ((this.inControlPort.equals(port))
				|| (this.inDataPorts.contains(port))) {
			result = this.inControlPort;
		} else if ((this.outControlPort.equals(port))
				|| (this.outDataPorts.contains(port))) {
			result = this.outControlPort;
		} else {
			assert false;
		}
		return result;
	}

	/**
	 * Returns the live list of the matching facet, not a copy, so changes to the result change
	 * this node.
	 */
	public Collection<? extends DataPort> getSameFacetDataPorts(Port port) {
		Collection<? extends DataPort> result = null;
		if ((this.inControlPort.equals(port))
				|| (this.inDataPorts.contains(port))) {
			result = this.inDataPorts;
		} else if ((this.outControlPort.equals(port))
				|| (this.outDataPorts.contains(port))) {
			result = this.outDataPorts;
		} else {
			assert false;
		}
		return result;
	}

	public InControlPort getInControlPort() {
		return inControlPort;
	}

	/**
	 * Singleton views let callers treat this node like a node with several control ports.
	 */
	public Collection<InControlPort> getInControlPorts() {
		return Collections.<InControlPort> singleton(inControlPort);
	}

	public Collection<InDataPort> getInDataPorts() {
		return inDataPorts;
	}

	public OutControlPort getOutControlPort() {
		return outControlPort;
	}

	public Collection<OutControlPort> getOutControlPorts() {
		return Collections.<OutControlPort> singleton(outControlPort);
	}

	public Collection<OutDataPort> getOutDataPorts() {
		// Returns the internal list itself, after checking that it holds no null port.
		assert !outDataPorts.contains(null);
		return outDataPorts;
	}

	/**
	 * Normal completion leaves through the single out control port.
	 */
	@Override
	public OutControlPort getFallThroughPort() {
		return getOutControlPort();
	}

	/**
	 * Linear search that returns the first port with a matching role, or null; a null role
	 * argument throws.
	 */
	public InDataPort getInputRole(String inputRole) {
		for (InDataPort dataPort : inDataPorts)
			if (inputRole.equals(dataPort.getRole()))
				return dataPort;
		return null;
	}

	public OutDataPort getOutputRole(String outputRole) {
		for (OutDataPort dataPort : outDataPorts)
			if (outputRole.equals(dataPort.getRole()))
				return dataPort;
		return null;
	}

	/**
	 * Same first-match search by variable name; ports whose variable name is null never match.
	 */
	public InDataPort getInputVariable(String name) {
		for (InDataPort dataPort : inDataPorts)
			if (name.equals(dataPort.getVariableName()))
				return dataPort;
		return null;
	}

	public OutDataPort getOutputVariable(String name) {
		for (OutDataPort dataPort : outDataPorts)
			if (name.equals(dataPort.getVariableName()))
				return dataPort;
		return null;
	}

	/**
	 * True when no output data port has a connection, including when there are no output data
	 * ports at all.
	 */
	public boolean isOutDataDisconnected() {
		for (OutDataPort dataPort : getOutDataPorts())
			if (0 != dataPort.getConnections().size())
				return false;
		return true;
	}

	@Override
	public void removePortsFrom(BinaryRelation relation) {
		relation.remove(inControlPort);
		relation.remove(outControlPort);
	}

	public Collection<InDataPort> getCorrespondingInDataPorts(
			OutDataPort outPort) {
		return null;
	}

	@Override
	public void removeOutDataPort(OutDataPort port) {
		// An output port may be removed only after all of its connections are gone.
		assert port.getConnections().size() == 0;
		outDataPorts.remove(port);
	}

	@Override
	public KnownValue valueOf(String name) {
		InDataPort port = getInputVariable(name);
		if (port == null) return null;
		return port.getKnownValue();
	}

	public void deactivate() {
		// The active check makes repeat calls return at once; deactivation then spreads to the out
		// control port.
		if (!active) return;
		super.deactivate();
		outControlPort.deactivate();
	}
	
	public void setInactive() {
		// Marks only this node inactive and leaves the out control port alone.
		super.deactivate();
	}
}
