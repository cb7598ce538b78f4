/*
 * Chooses and holds a single-step slicer: a forward or backward one with data, control, or both
 * kinds of dependence, each a lazily created singleton. It also keeps the two pieces of state the
 * visits share: the control-dependence relation and the current slice set. A caller obtains an
 * instance, sets the control dependences, initializes or resets the slice, visits ports, and then
 * reads slice(). Because each instance is shared, a new initialization replaces the slice of any
 * earlier use.
 */
package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.plan.calculus.DataPort;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SingleStepSlicer extends PortVisitor {
	
	/**
	 * Null until setControlDependences is called.
	 */
	protected BinaryRelation controlDependence_;
	/**
	 * Null until initialize, resetSliceWithInitialSet or resetSlice is called, so visiting before
	 * that fails.
	 */
	protected Set<Port> theSlice_;
	
	protected SingleStepSlicer() { }
	
	/**
	 * For example, backward with data=true and control=false yields the data-only backward
	 * singleton, while data=true and control=true yields the full backward one.
	 */
	public static SingleStepSlicer instance(SlicingCriteria slicingCriteria, boolean isBackward) {
		
		assert slicingCriteria != null;
		
		SingleStepSlicer result = null;
		if (isBackward) {
			result = createBackward(
								slicingCriteria, 
								slicingCriteria.getSlicingOptions().considerDataDependences(), 
								slicingCriteria.getSlicingOptions().considerControlDependences());

		} else {
			result = createForward(
										slicingCriteria, 
										slicingCriteria.getSlicingOptions().considerDataDependences(), 
										slicingCriteria.getSlicingOptions().considerControlDependences());
		}
		
		assert result != null;

		return result;
	}
	
	public void setControlDependences(BinaryRelation controlDependences) {
		
		controlDependence_ = controlDependences;
	}
	
	private static SingleStepSlicer createBackward(SlicingCriteria slicingCriteria, boolean considerData, boolean considerControl) {
		
		SingleStepSlicer result = null;
		
		// If both flags are false, the assertion trips; with assertions disabled no branch matches
		// and null is returned.
		assert considerData || considerControl;
		
		if (isDataAndControlRequest(considerData, considerControl)) {
			result = SingleStepBackwardSlicer.instance();
		} else if (isDataOnlyRequest(considerData, considerControl)) {
			result = SingleStepDataBackwardSlicer.instance();
		} else if (isControlOnlyRequest(considerData, considerControl)) {
			result = SingleStepControlBackwardSlicer.instance();
		} else {
			assert false;
		}

		return result;
	}
	
	private static boolean isControlOnlyRequest(boolean considerData, boolean considerControl) {
		
		if ((!considerData) && considerControl) {
			return true;
		}
		
		return false;
	}

	private static boolean isDataOnlyRequest(boolean considerData, boolean considerControl) {
		
		if (considerData && (!considerControl)) {
			return true;
		}
		
		return false;
	}

	private static boolean isDataAndControlRequest(boolean considerData, boolean considerControl) {
		
		if (considerData && considerControl) {
			return true;
		}
		
		return false;
	}
	
	private static SingleStepSlicer createForward(SlicingCriteria slicingCriteria, boolean considerData, boolean considerControl) {
		
		SingleStepSlicer result = null;
		
		assert considerData || considerControl;

		if (isDataAndControlRequest(considerData, considerControl)) {
			result = SingleStepForwardSlicer.instance();
		} else if (isDataOnlyRequest(considerData, considerControl)) {
			result = SingleStepDataForwardSlicer.instance();
		} else if (isControlOnlyRequest(considerData, considerControl)) {
			result = SingleStepControlForwardSlicer.instance();
		} else {
			assert false;
		}
		
		return result;
	}

	public Set<Port> slice() { return theSlice_; }
	
	/**
	 * Copies the given set into a new HashSet, so additions during slicing leave the caller's set
	 * unchanged.
	 */
	public void resetSliceWithInitialSet(Set<Port> ports) {
		
		initialize(ports);
	}

	public void initialize(Set<Port> ports) {
		
		theSlice_ = new HashSet<Port>(ports);
	}

	/**
	 * Starts from an empty slice, discarding the previous one.
	 */
	public void resetSlice() {
		
		theSlice_ = new HashSet<Port>();
		
	}
	
	public BinaryRelation controlDependenceRelation() { return controlDependence_; }

	/**
	 * Adds each given port not already in the slice; an empty collection adds nothing.
	 */
	protected void addControlDependedPorts(Collection<Port> control_depended_ports) {
		
		if (!control_depended_ports.isEmpty()) {
			
			Iterator<Port> ports = control_depended_ports.iterator();
			
			while (ports.hasNext()) {
				
				Port in_port = ports.next();
				Specification specification = in_port.getOwner();
				
				assert specification.equals(in_port.getOwner());
				
				if (!slice().contains(in_port)) {
					addPortToSlice(in_port);
				}
			}
		}
	}

	/**
	 * Returns true only when the port was not already in the slice.
	 */
	protected boolean addPortToSlice(Port port) {
		
		return slice().add(port);
	}
	
	/**
	 * Adds the data ports on the same facet as the control port. These are asserted to be in-data
	 * ports, and the owner is asserted not to be a join.
	 */
	protected void addAllDataInPorts(InControlPort port) {
		
		assert !(port.getOwner() instanceof JoinSpecification || port.getOwner() instanceof JoinSpecification);
		Iterator<? extends DataPort> data_in_ports = port.getOwner().getSameFacetDataPorts(port).iterator();
		
		while (data_in_ports.hasNext()) {
			Port current = data_in_ports.next();
			assert current instanceof InDataPort;
			if (!slice().contains(current)) {
				addPortToSlice(current);
			}
		}
	}

	/**
	 * Uses the in-control ports of the port's owner, whatever kind of port is given.
	 */
	protected void addAllControlInPorts(Port port) {
		
		Specification specification = port.getOwner();
		
		Collection<InControlPort> control_in_ports = specification.getInControlPorts();
		
		if (!slice().containsAll(control_in_ports)) {
			addCollectionOfPortsToSlice(control_in_ports);
		}
	}
	
	/**
	 * Adds the ports without visiting them; ports already present are left as they are.
	 */
	protected void addCollectionOfPortsToSlice(Collection<? extends Port> ports) {

		for (Port port : ports) {
			slice().add(port);
		}
	}

}
