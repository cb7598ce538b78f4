package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.TestSpecification;

import java.util.Collection;
import java.util.Iterator;

/**
 * {@link SingleStepForwardSlicer} is an implementation of forward single step slicing. It considers dependences 
 * between the in and out-ports of a node as well as data and control flow connections between the ports of the plan. 
 *
 */

public class SingleStepForwardSlicer extends SingleStepSlicer {

	/**
	 * Shared lazily created instance. The protected constructor lets the data-only and
	 * control-only variants extend this class.
	 */
	static SingleStepForwardSlicer instance_;
	
	protected SingleStepForwardSlicer() { }
	
	static SingleStepForwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepForwardSlicer();
		}
		
		return instance_;
	}

	/**
	 * Control-dependent ports are added only when a test owns the port. Every in-data port of the
	 * owner is added in all cases.
	 */
	public void visit(InControlPort port) {
		
		// 'true' iff port belongs to some TestSpecification 
		if (belongToTestSpecification(port)) {
			addSuccessorsControlDependentPorts(port);
		}
		
		Collection<InDataPort> inDataPorts = port.getOwner().getInDataPorts();
		for (Iterator<InDataPort> iterator = inDataPorts.iterator(); iterator.hasNext();) {
			InDataPort inDataPort = iterator.next();
			if (!slice().contains(inDataPort)) {
				addPortToSlice(inDataPort);
			}
		}
	}

	/**
	 * Forward control spreads only through the control dependences of tests, so out-control ports
	 * add nothing.
	 */
	public void visit(OutControlPort port) { }
	
	public void visit(InDataPort port) {
		addAllControlInPorts(port);
		// A test is treated as a single node; its out-data ports are not followed.
		if (!(port.getOwner() instanceof TestSpecification))
			addDataOutPortAffectedBy(port);
	}
	
	/**
	 * Every connection leaving this port is followed. Destinations are added, not visited, so this
	 * is one hop.
	 */
	public void visit(OutDataPort port) {
		addDataFlow(port);
	}
	
	/**
	 * Precondition (asserted): the port is owned by a test. Ports owned by joins are never added
	 * here.
	 */
	protected void addSuccessorsControlDependentPorts(Port port) {
		
		assert (port != null && port.getOwner() instanceof TestSpecification);
		Collection<Port> control_dependent_ports = controlDependenceRelation().referTo(port);
		Iterator<Port> ports = control_dependent_ports.iterator();
		
		while (ports.hasNext()) {
			
			Port in_port = ports.next();
			
			if (!slice().contains(in_port)) {
				if (!(in_port.getOwner() instanceof JoinSpecification)) // ports of joins are skipped
					addPortToSlice(in_port);
			}
		}
	}

	protected boolean belongToTestSpecification(InControlPort port) {
		
		return (port.getOwner() instanceof TestSpecification);
	}

	protected void addDataFlow(OutDataPort port) {
		
		Collection<DataFlowConnection> connections = port.getConnections();
		
		// A null collection is treated as having no connections.
		if (connections != null) {
			for (Connection connection : connections) {
				Port in_data_port = connection.destination();
				assert in_data_port instanceof InDataPort;
				if (!slice().contains(in_data_port)) {
					addPortToSlice((InDataPort)in_data_port);
				}
			}
		}
	}

	/**
	 * Visits the out-data ports of the owning specification that are affected by the given in-data port:
	 * the corresponding out-data port for a join, all out-data ports otherwise.
	 * 
	 * @param port InDataPort
	 */
	protected void addDataOutPortAffectedBy(InDataPort port) {
		
		Specification owner = port.getOwner();
		Collection<OutDataPort> outDataPorts;
		
		if (owner instanceof JoinSpecification) {
			OutDataPort outDataPort = ((JoinSpecification) owner).getCorrespondingOutDataPort(port);
			// For a join only the one corresponding out-port is followed. It is visited directly,
			// so its data-flow destinations join the slice in this step.
			if (!slice().contains(outDataPort))
				visit(outDataPort);
		}
		else {
			outDataPorts =  owner.getOutDataPorts();
			// The check is all-or-nothing: if any out-data port is missing from the slice, all of
			// them are visited.
			if (!slice().containsAll(outDataPorts)) {
				Iterator<OutDataPort> iterator = outDataPorts.iterator();
				while (iterator.hasNext()) {
					visit(iterator.next());
				}
			}
		}
	}
	
	public void visit(ReturnPort port) { assert false; }

	public void visit(ResumePort port) { assert false; }
	
}
