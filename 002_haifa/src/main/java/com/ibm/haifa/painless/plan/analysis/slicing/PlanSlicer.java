/*
 * Computes a slice of a Plan step by step and can restore a plan from it. initialize seeds the
 * accumulated slice sliceCorePorts, stores the plan and port control-dependence relation, and puts
 * every slice port into the worklist nextStep_. Each step feeds worklist ports to the
 * SingleStepSlicer visitor, and ports it reports that are not yet in the slice become both the new
 * worklist and slice members. The depth-limited and unlimited drivers repeat steps until the
 * worklist empties. Restoration then builds restoredPlan, a cache that is cleared whenever the
 * slice grows, and records a ReasonInSlice per specification.
 */
package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.DataPort;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.algorithms.Restoration;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlanSlicer {

	private static final String copyright = "IBM Confidential OCO Source Materials \u00a9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Ports reached in the last step but not yet expanded; an empty worklist means slicing is
	 * finished.
	 */
	protected Collection<Port> nextStep_;
	protected Set<Port> sliceCorePorts;
	
	/**
	 * Null means stale or never built; getRestoredPlan rebuilds it lazily.
	 */
	protected Plan restoredPlan;
	
	protected BinaryRelation portCDG = null;
	
	/**
	 * The algorithm which runs on a single broken plan instruction, and returns
	 * an added slice on top of it.
	 */
	private SingleStepSlicer theSliceAlgorithm_;

	/**
	 * Contains the plan on which this slicer works
	 */
	protected Plan slicerPlan;

	public Set<Port> getSlicePorts() {

		return this.sliceCorePorts;
	}

	public Collection<Port> getWorklist() {
		return this.nextStep_;
	}

	/**
	 * Requires initialize to have run; a rebuild always asks Restoration to complete the plan to
	 * an executable one.
	 */
	public Plan getRestoredPlan() {
		assert this.sliceCorePorts != null; // virgin slicer
		if (this.restoredPlan == null) {
			this.completePlan(true);
		}
		return restoredPlan;
	}

	public boolean isFinished() {
		return nextStep_.isEmpty();
	}

	/**
	 * Expands one worklist port. The worklist is swapped for a fresh list so that
	 * calculateOneStepSlice collects only this port's new ports. Those ports join the slice, and
	 * the old worklist minus the port is appended after them. Example: worklist [p,q] where p
	 * reaches r gives worklist [r,q], with r added to the slice.
	 */
	protected void calculateStep(Port port) {

		assert !getSlicePorts().isEmpty(); // virgin slicer?
		assert !nextStep_.isEmpty(); // finished slicer?
		assert nextStep_.contains(port);

		List<Port> slicePorts = new ArrayList<Port>();
		slicePorts.add(port);
		Iterator<Port> slice_ports = slicePorts.iterator();

		Collection<Port> savedNextStep = nextStep_;
		nextStep_ = new LinkedList<Port>();

		calculateOneStepSlice(slice_ports);

		addPortsToSlice(nextStep_);
		// Removes only the first occurrence of the port.
		savedNextStep.remove(port);
		addPortsToNextStep(savedNextStep);
	}

	protected void addPortsToNextStep(Collection<Port> savedNextStep) {
		nextStep_.addAll(savedNextStep);
	}

	private void addPortsToSlice(Collection<Port> nextStep) {
		// Only a real addition invalidates the cached restored plan.
		if (!nextStep.isEmpty()) {
			sliceCorePorts.addAll(nextStep);
			restoredPlan = null;
		}
	}

	/**
	 * Calculates the specs leading to the 'nextSlicePorts (which must be the
	 * result of a previous slice computation) and adds to them.
	 */
	protected void calculateNextStep() {
		assert !getSlicePorts().isEmpty(); // virgin slicer?
		assert !nextStep_.isEmpty(); // finished slicer?

		// Unlike calculateStep, the whole worklist is consumed in one round, like one layer of a
		// breadth-first search.
		Collection<Port> currentWorklist = nextStep_;
		Iterator<Port> slice_ports = currentWorklist.iterator();

		nextStep_ = new LinkedList<Port>();

		calculateOneStepSlice(slice_ports);

		addPortsToSlice(nextStep_);
	}

	public void changeSlicingAlgorithm(SingleStepSlicer theSliceAlgorithm) {
		assert this.portCDG != null;
		// Restarts the worklist with the entire current slice so the new algorithm re-examines
		// every slice port.
		nextStep_ = new LinkedList<Port>();
		addPortsToNextStep(this.sliceCorePorts);
		theSliceAlgorithm_ = theSliceAlgorithm;
		theSliceAlgorithm_.setControlDependences(portCDG);
	}

	public void initialize(Collection<Port> ports, Plan plan,
			SingleStepSlicer sliceAlgorithm, BinaryRelation portCDG) {

		assert ports != null;
		assert plan != null;
		assert plan.getPortCDG() != null;

		theSliceAlgorithm_ = sliceAlgorithm;

		sliceCorePorts = new HashSet<Port>(ports);

		this.slicerPlan = plan;
		// portCDG must be set before changeSlicingAlgorithm, which asserts it and hands it to the
		// algorithm.
		this.portCDG = portCDG;
		this.changeSlicingAlgorithm(sliceAlgorithm);
		
		assert this.portCDG != null; 
	}

	private void calculateOneStepSlice(Iterator<Port> slice_ports) {
		// Clearing first keeps the algorithm's slice limited to this step's ports; null ports are
		// skipped.
		theSliceAlgorithm_.resetSlice();
		while (slice_ports.hasNext()) {
			Port current = slice_ports.next();
			if (current != null)
				current.accept(theSliceAlgorithm_);
		}
		this.updateNextStep();
	}

	private void updateNextStep() {
		assert this.nextStep_ != null;
		
		Collection<Port> algorithm_slice = theSliceAlgorithm_.slice();
		Collection<Port> slice = getSlicePorts();

		// Ports already in the slice are never re-queued, so each round carries only newly reached
		// ports.
		for (Port current : algorithm_slice) {
			if (!slice.contains(current))
				addPortToNextStep(current);
		}
	}

	protected void addPortToNextStep(Port current) {
		nextStep_.add(current);
	}

	/**
	 * Computes an additional depth-limited slice. The newly computed slice port
	 * become part of the accumulated slice.
	 * 
	 * @param depth
	 *            the depth to which the next slice port must be added
	 * @param completeToPlan
	 *            whether to restore a plan from the slice afterwards
	 */
	public void computeLimitedDepthSlicePorts(int depth,
			boolean completeToPlan) {

		// depth counts rounds; with depth 2 there are at most two calculateNextStep calls, each
		// followed by completeStep, and depth 0 only performs the optional completion.
		while (depth > 0 && !isFinished()) {
			calculateNextStep(); // leading into the broken program
			this.completeStep(); // filling holes
			depth--;
		}
		if (completeToPlan)
			completePlan(true);
	}

	private void completePlan(boolean isCompleteToExecutableNeeded) {
		createRestoredPlan(isCompleteToExecutableNeeded);
	}

	protected Map<Specification, ReasonInSlice> specificationToReasonInSlice;

	private void createRestoredPlan(boolean isCompleteToExecutableNeeded) {
		Restoration restoration = new Restoration();

		// Restoration returns the new plan together with the old-plan ports it added while
		// completing the slice.
		Pair<Plan, Collection<Port>> pair = restoration.execute(
				sliceCorePorts, slicerPlan, isCompleteToExecutableNeeded);

		specificationToReasonInSlice = new HashMap<Specification, ReasonInSlice>();

		restoredPlan = pair.getFirst();
		// The ports that completion added are old-plan ports; compare their new-plan copies.
		Collection<Port> newPorts = new HashSet<Port>();
		for (Port added : pair.getSecond())
			newPorts.add(restoration.getOldToNewPorts().get(added));

		// A specification is labelled RESTORATION or CORE per in-control port, so the stored label
		// is the one for the last such port visited. Specifications without in-control ports get
		// no entry.
		for (Specification specification : restoredPlan.getAllSpecifications()) {
			for (Port port : specification.getInControlPorts())
				if (newPorts.contains(port))
					specificationToReasonInSlice.put(port.getOwner(),
							ReasonInSlice.RESTORATION);
				else
					specificationToReasonInSlice.put(port.getOwner(),
							ReasonInSlice.CORE);
		}
	}

	/**
	 * Prunes slicerPlan in place. Specifications owning no slice port are disconnected and
	 * removed. Each join in the slice loses every out data port whose corresponding in ports are
	 * not all in the slice. Removal waits until the scan of the plan's specifications is done.
	 */
	protected void removeUnnecessaryPlanElements(Collection<Port> sliceResults) {
		Collection<Specification> sliceSpecifications = getSpecificationsOfPorts(sliceResults);

		LinkedList<Specification> disconnectedSpecifications = new LinkedList<Specification>();
		LinkedList<OutDataPort> disconnectedPorts = new LinkedList<OutDataPort>();
		
		for (Specification specification : slicerPlan.getAllSpecifications()) {
			if (sliceSpecifications.contains(specification))
				if (specification instanceof JoinSpecification)
					collectJoinFromSliceWithDataElementsNotFromSlice(
							sliceResults, disconnectedPorts,
							(JoinSpecification) specification);
				else
					;
			else
				disconnectedSpecifications.add(specification);
		}
		
		for ( Specification specification : disconnectedSpecifications) {
			removeSpecification(specification);
		}
		
		disconnectDataElementsNotFromSliceFromJoinFromSlice(disconnectedPorts);
	}

	/**
	 * Iterating a toArray snapshot means disconnecting inside the loop does not alter the
	 * collection being traversed.
	 */
	private static final DataFlowConnection[] empty_dfconn = new DataFlowConnection[0];
	
	private void disconnectDataElementsNotFromSliceFromJoinFromSlice(
			Collection<OutDataPort> disconnectedPorts) {
		for (OutDataPort outDataPort : disconnectedPorts) {
			JoinSpecification join = (JoinSpecification)outDataPort.getOwner();
			
			// disconnect all connections from 'outDataPort'
			for (DataFlowConnection currentConnection : outDataPort.getConnections().toArray(empty_dfconn)) 
				if (currentConnection != null)
					slicerPlan.disconnect(currentConnection);
			
			// disconnect all incoming connected to 'outDataPort'
			for (InDataPort currentInPort :	join.getCorrespondingInDataPorts(outDataPort)) {
				if (currentInPort != null) {
					DataFlowConnection currentConnection = currentInPort.getConnection();
					if (currentConnection != null)
						slicerPlan.disconnect(currentConnection);
				}
			}
			
			// The port is dropped only after both its outgoing and incoming connections are gone.
			join.removeDataPort(outDataPort);
		}
	}

	private void collectJoinFromSliceWithDataElementsNotFromSlice(
			Collection<Port> sliceResults,
			LinkedList<OutDataPort> disconnectedPorts,
			JoinSpecification specification) {
		Collection<OutDataPort> outDataPorts = specification.getOutDataPorts();
		for (OutDataPort port : outDataPorts) {
			if (!sliceResults.containsAll(specification
					.getCorrespondingInDataPorts(port))) {
				disconnectedPorts.add(port);
			}
		}
	}

	private static final Connection[] empty_conn = new Connection[0];
	
	/**
	 * Every control and data connection on either side is disconnected before the specification
	 * leaves the plan.
	 */
	private void removeSpecification(Specification specification) {
		for (InControlPort port : specification.getInControlPorts()) 
			slicerPlan.disconnect(port.getConnection());
		
		for (OutControlPort port : specification.getOutControlPorts()) 
			slicerPlan.disconnect(port.getConnection());
		
		for (InDataPort port : specification.getInDataPorts()) 
			slicerPlan.disconnect(port.getConnection());
		
		for (OutDataPort port : specification.getOutDataPorts()) 
			for (Connection connection : port.getConnections().toArray(empty_conn)) 
				slicerPlan.disconnect(connection);
		
		slicerPlan.remove(specification);
	}

	private Collection<Specification> getSpecificationsOfPorts(
			Collection<Port> ports) {
		Set<Specification> result = new HashSet<Specification>();
		for (Port port : ports) {
			Specification owner = port.getOwner();
			result.add(owner);
		}

		return result;
	}

	/**
	 * Computes all slice ports, regardless of the depth of calculation. The
	 * newly computed slice port become part of the accumulated slice.
	 * 
	 * @param completeToPlan
	 *            whether to restore a plan from the slice afterwards
	 */
	public void computeUnlimitedDepthSlicePorts(boolean completeToPlan) {
		// Runs whole rounds until the worklist is empty, without the completeStep pass of the
		// depth-limited variant.
		while (!isFinished()) {
			calculateNextStep();
		}
		
		if (completeToPlan)
			completePlan(true);
	}

	/**
	 * Repeats passes until one pass expands no port. Each pass iterates a copy because
	 * calculateStep rebuilds the worklist.
	 */
	protected void completeStep() {
		boolean changed = true;
		while (changed) {
			changed = false;

			Collection<Port> worklist = this.getWorklist();
			Collection<Port> localWorklist = new LinkedList<Port>(worklist); 	// a copy of the original,
												// for not changing it during the iteration
			
			for (Port current : localWorklist) {
				
				if (this.shouldCcomplete(current)) {
					calculateStep(current);
					changed = true;
				}
			}
		}
	}

	/**
	 * True only for data ports owned by a TestSpecification or JoinSpecification.
	 */
	protected boolean shouldCcomplete(Port current) {
		boolean isData = current instanceof DataPort; 
		boolean result = false;
		
		if (isData)
			result = current.getOwner() instanceof TestSpecification ||
					 current.getOwner() instanceof JoinSpecification	||
					 current.getOwner() instanceof JoinSpecification;
		
		return result;
	}

	protected boolean shouldCompleteControlPaths() {
		return true;
	}

	/**
	 * slicePorts must be non-empty; its first port's owner picks the plan component, and the
	 * in-control ports of every entry specification in that component are added.
	 */
	protected void addEntry(Set<Port> slicePorts) {

		Specification aSpec = slicePorts.iterator().next().getOwner();

		int component = slicerPlan.getComponent(aSpec);

		for (Specification current : slicerPlan.getEntrySpecifications())
			if (slicerPlan.getComponent(current) == component) {
				for (Port current_port : current.getInControlPorts())
					slicePorts.add(current_port);
			}
	}

	/**
	 * Same as addEntry, but uses the in-control ports of exit specifications in the component.
	 */
	protected void addExit(Set<Port> slicePorts) {

		Specification aSpec = slicePorts.iterator().next().getOwner();

		int component = slicerPlan.getComponent(aSpec);

		for (Specification current : slicerPlan.getExitSpecifications())
			if (slicerPlan.getComponent(current) == component) {
				for (Port current_port : current.getInControlPorts())
					slicePorts.add(current_port);
			}
	}

	/**
	 * True only for an in-control port whose incoming connection comes from a specification with
	 * all its in-control ports in the slice and carries syntactic units.
	 */
	protected boolean predecessorInSliceAndConnectionIsGoto(
			Collection<Port> slicePorts, Port slicePort) {

		boolean result = false;
		if (slicePort instanceof InControlPort) {
			ControlFlowConnection connection = ((InControlPort) slicePort)
					.getConnection();
			if (connection != null)
				if (predecessorInSlice(slicePorts, connection))
					if (connectionIsGoto(result, connection))
						result = true;
		}
		return result;
	}

	/**
	 * The result depends only on the port type: true exactly for in-control ports.
	 */
	protected boolean needToCompleteControlEdges(Port slicePort,
			Collection<Port> slicePorts) {
		boolean result = false;

		if (slicePort instanceof InControlPort)
			result = true;

		return result;
	}

	protected boolean predecessorInSlice(Collection<Port> slicePorts,
			ControlFlowConnection connection) {
		// True when the source owner has no in-control ports at all.
		return slicePorts.containsAll(connection.source().getOwner()
				.getInControlPorts());
	}

	/**
	 * Returns true when the connection carries syntactic units, otherwise the passed-in value.
	 */
	protected boolean connectionIsGoto(boolean result,
			ControlFlowConnection connection) {
		Collection<SyntacticUnit> syntactic_units = connection
				.getSyntacticUnits();
		if (!syntactic_units.isEmpty())
			result = true;
		return result;
	}

	/**
	 * Valid only after a restored plan has been built, and only for specifications of
	 * restoredPlan.
	 */
	public ReasonInSlice getReason(Specification current) {
		assert specificationToReasonInSlice.containsKey(current);
		return specificationToReasonInSlice.get(current);
	}

}
