/*
 * Computes one backward step of a slice over plan ports. Each visit adds to the shared slice set
 * the ports that directly affect the visited port, and those added ports are not visited in turn.
 * An in-data port pulls in its owner's in-control ports and, through its incoming connection, the
 * inputs of the source port's owner. An in-control port pulls in its owner's same-facet data
 * inputs (skipped for joins) and its control-dependence neighbours.
 */
package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.MethodCallSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;

/**
 * {@link SingleStepBackwardSlicer} is an implementation of backward single step slicing. It considers dependences
 * between the in- and out-ports of a node, as well as data and control flow connections between the ports of the plan.
 * 
 */

public class SingleStepBackwardSlicer extends SingleStepSlicer {

	/**
	 * Lazily created and then reused. Each subclass declares its own field of this name, so each
	 * keeps a separate singleton.
	 */
	static SingleStepBackwardSlicer instance_;
	
	protected SingleStepBackwardSlicer() { }
	
	static SingleStepBackwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepBackwardSlicer();
		}
		
		return instance_;
	}
	
	/**
	 * A join's in-control port brings in no data inputs; control dependences are added for every
	 * in-control port.
	 */
	public void visit(InControlPort port) {
		if (!belongToJoinSpecification(port)) {
			addAllDataInPorts(port);
		}
		addPredecessorsControlDependedPorts(port);
	}

	/**
	 * Not expected in a backward step: this trips the assertion when assertions are enabled and
	 * otherwise does nothing.
	 */
	public void visit(OutControlPort port) { assert false; }
	
	public void visit(InDataPort port) {
		addAllControlInPorts(port);
		addDataFlow(port);
	}

	public void visit(OutDataPort port) {
		addInControlPortsOfSpecification(port, port.getOwner());
		addDataInPortAffecting(port);
	}
	
	protected void addPredecessorsControlDependedPorts(Port port) {
		// Reads the relation set through setControlDependences, so that call must come before any
		// visit.
		Collection<Port> control_depended_ports = controlDependenceRelation().referTo(port);
		addControlDependedPorts(control_depended_ports);
	}

	/**
	 * True when the port's owner is a join specification.
	 */
	protected boolean belongToJoinSpecification(InControlPort port) {
		boolean result = (port.getOwner() instanceof JoinSpecification || 
				    port.getOwner() instanceof JoinSpecification);
		return result;
	}

	/**
	 * The source out-data port is visited rather than added. Its owner's in-control ports and
	 * affecting in-data ports enter the slice, while the out port itself does not. An unconnected
	 * port adds nothing.
	 */
	protected void addDataFlow(InDataPort port) {
		
		Connection connection = port.getConnection();
		
		if (connection != null) {
			Port out_data_port = connection.source();
			assert out_data_port instanceof OutDataPort;
			// Skips the visit when the source port is already part of the slice.
			if (!theSlice_.contains(out_data_port)) {
				visit((OutDataPort)out_data_port); 
			}
		}
	}

	protected void addDataInPortAffecting(OutDataPort port) {
		
		Specification owner = port.getOwner();
		
		Collection<InDataPort> in_ports;
		// A join maps each out-data port to its own corresponding inputs, not to all of them.
		if (owner instanceof JoinSpecification) {
			in_ports = ((JoinSpecification) owner).getCorrespondingInDataPorts(port);
		} else if (owner instanceof ResumeSpecification) {
			// a resume is affected by the inputs of the method call preceding it
			InControlPort icp = ((ResumeSpecification) owner).getInControlPort();
			// Follows the resume's incoming control connection back to the preceding node, which
			// is asserted to be a method call; that node's inputs are used.
			ControlFlowConnection cfc = icp.getConnection();
			Specification spec = cfc.source().getOwner();
			assert spec instanceof MethodCallSpecification;
			in_ports = spec.getInDataPorts();
		} else {
			in_ports =  owner.getInDataPorts();
		}
		
		// Adding to a set is idempotent, so this check only avoids the loop when every port is
		// already present.
		if (!theSlice_.containsAll(in_ports)) {
			addCollectionOfPortsToSlice(in_ports);
		}
		
	}
	
	protected void addInControlPortsOfSpecification(OutDataPort port, Specification specification) {
		Collection<InControlPort> in_control_ports = specification.getInControlPorts();
		if (!theSlice_.containsAll(in_control_ports)) {
			addCollectionOfPortsToSlice(in_control_ports);
		}
	}
	
	public void visit(ReturnPort port) { assert false; }

	public void visit(ResumePort port) { assert false; }
}
