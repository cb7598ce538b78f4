/*
 * Splits a plan into a fine slice grown from the given start ports and a co-slice holding the rest
 * of the computation, then adds a call to the fine slice inside the co-slice. execute runs
 * createFineSlice first: it slices the original plan, cutting at the given disconnected uses and
 * at the ports the confine range yields. For values carried around a loop into the slice, it
 * inserts enqueue and dequeue nodes into the original plan, then restores the slice into its own
 * plan together with an old-to-new port map. getCoSlice then uses that map to choose co-slice
 * start points, slices again and, if a factory is given, splices in the call at the Qmax or Qmin
 * position. The original plan and the co-slice disconnection collection are both changed along the
 * way, so the fine slice must be built before the co-slice.
 */
package com.ibm.haifa.painless.plan.transformations;

import com.ibm.haifa.painless.dominate.StronglyConnectedComponentsAlgorithm;
import com.ibm.haifa.painless.plan.analysis.slicing.SingleStepSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.DisconnectionStrategy;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.PlanFineSlicing;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.StaticDecision;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.impl.SlicingCriteriaImpl;
import com.ibm.haifa.painless.slicer.impl.SlicingOptionsImpl;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.ControlNode;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.algorithms.Restoration;
import com.ibm.haifa.plan.calculus.building.ControlPortGraph;
import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;
import com.ibm.haifa.plan.calculus.path.finder.DijkstraShortestPathGotosWeight;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtractComputation {

	public static String newCallToFineSliceOperationName = "fineSlice";
	/**
	 * Operation names below are matched against an operation's text in getCoSliceStartingPoints;
	 * the suffix forms container port names, e.g. variable "x" gives "xContainer".
	 */
	public static final String dequeueOperationName = "dequeue";
	public static final String enqueueOperationName = "enqueue";
	public static final String newQueueOperationName = "new Queue()";
	public static final String containerSuffix = "Container";
	public static final String containerType = "Queue";
	

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 


	/**
	 * Both results are null until execute finishes; execute clears them first.
	 */
	Plan coSliceResult;
	Plan fineSliceResult;
	public Plan getFineSliceResult() {
		return fineSliceResult;
	}

	public Plan getCoSliceResult() {
		return coSliceResult;
	}

	public void execute(Plan originalPlan,
			Collection<Port> fineSliceStartPoints,
			Collection<InDataPort> disconnectedUsedPorts,
			ExtractComputationFactory ahoFactory,
			Collection<InPort> disconnectedCoSlicePorts,
			int confineStart, int confineEnd, boolean callAtQMax)
	throws IOException, InterruptedException {

		// Cleared up front so that if either slicing step throws, the getters return null rather
		// than the results of an earlier run.
		fineSliceResult = null;
		coSliceResult = null;

		Pair<Plan, Map<Port, Port>> createFineSliceResult = createFineSlice(
				originalPlan,
				fineSliceStartPoints, 
				disconnectedUsedPorts, 
				ahoFactory, 
				confineStart, 
				confineEnd);
		// Kept in a local that shadows the field; the fields are assigned only after both steps
		// have returned.
		Plan coSliceResult = getCoSlice(originalPlan, 
				createFineSliceResult, 
				ahoFactory, 
				disconnectedCoSlicePorts, 
				callAtQMax);

		this.fineSliceResult = createFineSliceResult.getFirst();
		this.coSliceResult = coSliceResult;
	}

	/**
	 * Chooses start points from original specifications outside the fine slice, slices the
	 * original plan from them with the co-slice disconnections and restores that slice as a plan.
	 * If a factory is given, it splices a call to the fine slice into that plan.
	 * createFineSliceResult must come from createFineSlice on the same original plan, because its
	 * port map is keyed by original ports.
	 */
	public Plan getCoSlice(Plan originalPlan,
			Pair<Plan, Map<Port, Port>> createFineSliceResult,
			ExtractComputationFactory ahoFactory,
			Collection<InPort> disconnectedCoSlicePorts, boolean callAtQMax) throws IOException, InterruptedException {
		// This call may add ports to disconnectedCoSlicePorts (uses of dequeue outputs) before
		// they are handed to the disconnection strategy below.
		Set<Port> coSliceStartPoints = getCoSliceStartingPoints(originalPlan, createFineSliceResult, disconnectedCoSlicePorts);
		Plan coSlice = null;
		// With no start points, the result is an empty plan and no call is inserted.
		if ( coSliceStartPoints.size() > 0 ) {
			SlicingCriteria sc = new SlicingCriteriaImpl();
			sc.setSlicingOptions(new SlicingOptionsImpl(true, 
					true, 
					-1));

			DisconnectionStrategy disconnectionStrategy = new StaticDecision(disconnectedCoSlicePorts);


			PlanFineSlicing slicer = new PlanFineSlicing(	disconnectionStrategy);
			slicer.initialize(coSliceStartPoints, 
					originalPlan, 
					SingleStepSlicer.instance(sc, true),
					originalPlan.getPortCDG());
			slicer.computeUnlimitedDepthSlicePorts(true);
			coSlice = slicer.getRestoredPlan();
			// Without a factory the co-slice is returned without any link to the fine slice.
			if (ahoFactory != null) {
				addCallToFineSlice(originalPlan, createFineSliceResult,
						ahoFactory, coSlice, callAtQMax);
			}
			// Run after the call is spliced in, so the plan completion also covers the new call
			// node and its ports.
			new PartialPlanToPlan().execute(coSlice);
		} else {
			coSlice = new Plan();

		}
		return coSlice;
	}

	/**
	 * Replaces one control edge of the co-slice with source → call → destination. The call's
	 * inputs are the fine slice's entry definitions and its outputs are the fine slice's exit
	 * uses. All co-slice data edges into uses of those variable names are then cut.
	 */
	private void addCallToFineSlice(Plan originalPlan,
			Pair<Plan, Map<Port, Port>> createFineSliceResult,
			ExtractComputationFactory ahoFactory, Plan coSlice, boolean callAtQMax) {
		// Filled by the two port-adding helpers with every variable name the call reads or writes;
		// a name can appear twice, which is harmless because it is only used for contains checks.
		Collection<String> usedAndDefOfTheCall = new LinkedList<String>();
		//		 add a call from coSlice to fineSlice
		// select the call position (Qmax or Qmin) on originalPlan
//		Qmax Position
//		1.	Find the last specification in fine slice
//		2.	Find the location of this specification in originalPlan
//		3.	Put the call to fineSlice in the matching location at the coSlice
		ControlFlowConnection coSliceConnection = null;
		// The null passed in is ignored; the chosen edge is returned.
		coSliceConnection = getCallPosition(originalPlan, createFineSliceResult,
				coSlice, callAtQMax, coSliceConnection);
		//		Split the coSliceConnecting
		OutControlPort source = coSliceConnection.source();
		InControlPort destination = coSliceConnection.destination();
		// Syntactic units are read before the edge is disconnected so they can be moved onto the
		// edge that leaves the call.
		Collection<SyntacticUnit> syntacticUnits = coSliceConnection.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = coSliceConnection.getCopyAssignmentsSyntacticUnits();
		coSlice.disconnect(coSliceConnection);
		// The call is placed in the component that owns the old edge's destination.
		IOSpecification call = coSlice.createIOSpecInComponent(null,
				ahoFactory.createCallToFineSlice(null),
				null, 
				coSlice.getComponent(destination.getOwner()));
		//		For this call, connect the input data ports that are used in fine slice
		addInDataPortsToCall(createFineSliceResult.getFirst(), coSlice,
				usedAndDefOfTheCall, call);
		//		For this call, connect the output data ports that are defined in fine slice
		addOutDataPortsToCall(createFineSliceResult.getFirst(), coSlice,
				usedAndDefOfTheCall, call);
		//		This call is between source and destination
		coSlice.createCFlowConnection(source, call.getInControlPort());
		// The old edge's units go on the edge after the call, so the source text tied to the
		// original edge stays just before the destination.
		ControlFlowConnection newConnection = coSlice.createCFlowConnection(call.getOutControlPort(), destination);
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);

		//		Delete all usages of defs that are used in this call

		disconnectAllDefOrUsedOfTheCall(coSlice, usedAndDefOfTheCall);
	}

	/**
	 * Selects Qmax (after the fine slice's last specification) or Qmin (before its first) and
	 * returns the co-slice edge where the call goes.
	 */
	private ControlFlowConnection getCallPosition(Plan originalPlan,
			Pair<Plan, Map<Port, Port>> createFineSliceResult, Plan coSlice,
			boolean callAtQMax, ControlFlowConnection coSliceConnection) {
		if (callAtQMax){
			coSliceConnection =  getQMaxPosition(originalPlan, createFineSliceResult, coSlice);
		} else {
			coSliceConnection =  getQMinPosition(originalPlan, createFineSliceResult, coSlice);

		}
		return coSliceConnection;
	}

	/**
	 * Matching is by variable name, not by port, so every in-data edge in the co-slice that reads
	 * a name the call uses or defines is disconnected. The call's own new ports have no
	 * connections yet and are not affected.
	 */
	private void disconnectAllDefOrUsedOfTheCall(Plan coSlice,
			Collection<String> usedAndDefOfTheCall) {
		for (Specification specification : coSlice.getAllSpecifications()) {
			for(InDataPort inDataPort : specification.getInDataPorts()){
				if ( usedAndDefOfTheCall.contains(inDataPort.getVariableName())){
					if ( inDataPort.getConnection() != null) {
						coSlice.disconnect(inDataPort.getConnection());

					}
				}
			}

		}
	}

	/**
	 * Each connected in-data port of the fine slice's exit stands for a value the fine slice
	 * defines and passes on. The call gets an out-data port with the same role, name and value
	 * descriptor. Names containing an opening parenthesis are skipped.
	 */
	private void addOutDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> usedAndDefOfTheCall, IOSpecification call) {
		Set<OutControlPort> exits = fineSlice.getExits();
		// Only one exit is expected; if assertions are off, the first exit in iteration order is
		// used.
		assert exits.size() == 1;
		ExitSpecification exit = (ExitSpecification)exits.iterator().next().getOwner();
		for(InDataPort inDataPort : exit.getInDataPorts()){
			if ( inDataPort.getConnection() != null && ! inDataPort.getVariableName().contains("(") ) {
				OutDataPort newOutDataPort = coSlice.createOutDataPort(null,
						call,
						inDataPort.getRole(),
						inDataPort.getVariableName(),
						inDataPort.getValueDescriptor());
				call.addOutData(newOutDataPort );

				usedAndDefOfTheCall.add(inDataPort.getVariableName());
			}

		}
	}

	/**
	 * Mirrors addOutDataPortsToCall on the entry side: each entry out-data port with at least one
	 * connection is a value the fine slice reads, and it becomes an in-data port of the call.
	 */
	private void addInDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> usedAndDefOfTheCall, IOSpecification call) {
		Set<InControlPort> entries = fineSlice.getEntries();
		assert entries.size() == 1;
		EntrySpecification entry = (EntrySpecification)entries.iterator().next().getOwner();
		for(OutDataPort outDataPort : entry.getOutDataPorts()){
			if ( outDataPort.getConnections().size() > 0 && ! outDataPort.getVariableName().contains("(")) {
				InDataPort newInDataPort = coSlice.createInDataPort(null,
						call,
						outDataPort.getRole(),
						outDataPort.getVariableName(),
						outDataPort.getValueDescriptor());
				call.addInData(newInDataPort );

				usedAndDefOfTheCall.add(outDataPort.getVariableName());
			}

		}
	}

	/**
	 * Finds the fine slice's last real specification, locates the original specification whose out
	 * control port maps to it, and takes the primary line of that original specification's control
	 * successor. getCoSlicePosition then finds the edge into the co-slice specification on that
	 * line. If the successor is an exit (line -1), the co-slice exit's incoming edge is used.
	 */
	private ControlFlowConnection getQMaxPosition(Plan originalPlan, Pair<Plan, Map<Port, Port>> createFineSliceResult, Plan coSlice) {
		Set<OutControlPort> fineSliceExits = createFineSliceResult.getFirst().getExits();
		assert fineSliceExits.size() == 1;
		ExitSpecification fineSliceExit = 
			(ExitSpecification)fineSliceExits.iterator().next().getOwner();

		OutControlPort lastPortInFineSlice = getLastSpecificationInFineSlice(fineSliceExit);

		//		Get the position of lastPortInFineSlice on the original plan 
		Iterator<Specification> specifications = originalPlan.getAllSpecifications().iterator();
		boolean founded = false;
		int coSliceLine =	-1;
		while (specifications.hasNext() && ! founded) {
			Specification specification = specifications.next();
			// Test specifications are skipped, so only specifications read through a single out
			// control port are compared.
			if (specification instanceof TestSpecification) 
				continue;
			OutControlPort outPort =
				specification.getOutControlPorts().iterator().next();
			// The map goes from original ports to fine-slice ports, so a hit means this original
			// specification was restored into the fine slice.
			if ( createFineSliceResult.getSecond().containsKey(outPort)){
				if ( createFineSliceResult.getSecond().get(outPort).equals(lastPortInFineSlice)){
					assert specification.getOutControlPorts().size() == 1;
					Specification coSliceSpec = specification.getOutControlPorts().iterator().next().getConnection().destination().getOwner();
					coSliceLine = coSliceSpec._primaryLine();
					founded = true;
					assert coSliceLine != -1 || (coSliceSpec instanceof ExitSpecification) ;
				}
			}
		}

		//		Return the same location at the coSlice
		ControlFlowConnection coSliceConnection = 
			getCoSlicePosition(coSlice, coSliceLine);
		assert coSliceConnection != null;
		return coSliceConnection;
	}

	/**
	 * Starts at the control source of the exit's incoming edge and keeps stepping back while that
	 * source belongs to another exit. It returns the out control port of the first non-exit
	 * specification found.
	 */
	private OutControlPort getLastSpecificationInFineSlice(
			ExitSpecification fineSliceExit) {
		ControlFlowConnection outControlPortConnection = 
			fineSliceExit.getInControlPort().getConnection();
		OutControlPort predecessor = outControlPortConnection.source();
		while (true) {
			if ( predecessor.getOwner() instanceof ExitSpecification){
				ExitSpecification exit = (ExitSpecification)predecessor.getOwner();
				outControlPortConnection = 
					exit.getInControlPort().getConnection();
				predecessor = outControlPortConnection.source();

			}
			else
				break;
		}
		return predecessor;
	}

	/**
	 * Starts from the specification right after the fine slice's entry and finds the first
	 * original specification on the same primary line. It takes the line of that specification's
	 * control predecessor, and the call is placed on the co-slice edge into the specification with
	 * that line.
	 */
	private ControlFlowConnection getQMinPosition(Plan originalPlan, Pair<Plan, Map<Port, Port>> createFineSliceResult, Plan coSlice) {
		// Qmin Position
		//		1.	Find the first specification after the entry of fineSlice
		//		2.	Find the specification with the same line in originalPlan
		//		3.	Use the line of its predecessor to locate the call at the coSlice

		Set<InControlPort> fineSliceEntries = createFineSliceResult.getFirst().getEntries();
		assert fineSliceEntries.size() == 1;
		EntrySpecification fineSliceEntry = 
			(EntrySpecification)fineSliceEntries.iterator().next().getOwner();

		ControlFlowConnection outControlPortConnection = 
			fineSliceEntry.getOutControlPort().getConnection();
		Specification successor = outControlPortConnection.destination().getOwner();

		//		Get the position of successor on the original plan 
		assert successor._primaryLine() != -1;
		Iterator<Specification> specifications = originalPlan.getAllSpecifications().iterator();
		boolean founded = false;
		int coSliceLine =	-1;
		while (specifications.hasNext() && ! founded) {
			Specification specification = specifications.next();
			// Matching is by source line only, so when several specifications share the line, the
			// first in iteration order is used.
			if ( specification._primaryLine() == successor._primaryLine()){
				assert specification.getOutControlPorts().size() == 1;
				Specification coSliceSpec = 
					specification.getInControlPorts().iterator().next().getConnection().source().getOwner();
				coSliceLine = coSliceSpec._primaryLine();
				founded = true;
				assert coSliceLine != -1 || (coSliceSpec instanceof EntrySpecification) ;
				// If the predecessor is the entry, the call goes directly after the co-slice
				// entry, on its outgoing edge.
				if (coSliceSpec instanceof EntrySpecification) {
					EntrySpecification coSliceEntry = (EntrySpecification) coSlice.getEntries().iterator().next().getOwner();
					return coSliceEntry.getOutControlPort().getConnection();
				}
			}
		}

		//		Return the same location at the coSlice
		ControlFlowConnection coSliceConnection = 
			getCoSlicePosition(coSlice, coSliceLine);
		assert coSliceConnection != null;
		return coSliceConnection;
	}


	/**
	 * For a line other than -1, returns the incoming control edge of the first co-slice
	 * specification on that line, or null if none has it. For -1, returns the edge into the
	 * co-slice's single exit.
	 */
	private ControlFlowConnection getCoSlicePosition(Plan coSlice, int coSliceLine){
		ControlFlowConnection coSliceConnection = null;
		if ( coSliceLine != -1) {
			for (Specification specification : coSlice.getAllSpecifications()) {
				if (specification._primaryLine() == coSliceLine){
					assert specification.getInControlPorts().size() == 1;
					coSliceConnection = specification.getInControlPorts().iterator().next().getConnection();
					break;
				}
			}

		} else {
			Set<OutControlPort> exits = coSlice.getExits();
			assert exits.size() == 1;
			ExitSpecification coSliceExit = (ExitSpecification)exits.iterator().next().getOwner();
			coSliceConnection = coSliceExit.getInControlPort().getConnection();

		}
		return coSliceConnection;
	}

	/**
	 * A specification becomes a start point through its in control ports when it is not a join,
	 * exit, null or dummy operation and its first in control port is not in the fine slice.
	 * Excluded specifications still count if their operation text contains the queue-creation or
	 * enqueue name. An exact dequeue match adds every data consumer of its outputs to
	 * disconnectedPorts, which changes the caller's collection.
	 */
	private Set<Port> getCoSliceStartingPoints(Plan originalPlan,
			Pair<Plan, Map<Port, Port>> createFineSliceResult, Collection<InPort> disconnectedPorts) {
		Set<Port> coSliceStartingPoints = new HashSet<Port>();
		for (Specification specification : originalPlan.getAllSpecifications()) {
			// Only the first in control port is checked against the map, so a join counts as in
			// the fine slice if that one port was restored.
			if ( specification instanceof JoinSpecification ||  
					createFineSliceResult.getSecond().containsKey(specification.getInControlPorts().iterator().next()) ||
					specification instanceof ExitSpecification || 
					specification.getOperation() == null ||
					specification.getOperation().isDummy()  ) {
				if ( specification.getOperation() != null) {
					if (specification.getOperation().toString().contains(newQueueOperationName) ||
							specification.getOperation().toString().contains(enqueueOperationName) ) {
						coSliceStartingPoints.addAll(specification.getInControlPorts());	
					}
					if (dequeueOperationName.equals(specification.getOperation().toString())) {
						Collection<OutDataPort> outDataPorts = specification.getOutDataPorts();
						for (OutDataPort outDataPort : outDataPorts) {
							for (DataFlowConnection dataFlowConnection : outDataPort.getConnections()) {
								disconnectedPorts.add(dataFlowConnection.destination());

							}

						}
					}
				}
			} else {
				coSliceStartingPoints.addAll(specification.getInControlPorts());
			}
		}
		// Every exit's in control ports are added whatever the checks above decided, so the set is
		// empty only when the plan has no exit specifications and nothing else qualifies.
		for (Specification exit : originalPlan.getExitSpecifications()) {
			coSliceStartingPoints.addAll(exit.getInControlPorts());
		}
		return coSliceStartingPoints;
	}


	/**
	 * Puts an enqueue on the given edge, then a dequeue on the edge leaving the enqueue, giving
	 * predecessor → enqueue → dequeue → successor. It returns the edge leaving the dequeue, whose
	 * source is the dequeue node.
	 */
	public ControlFlowConnection addContainer(
			ControlFlowConnection connectionForEnqueueContainer,
			String variableName, OutDataPort destinationPort,
			ExtractComputationFactory ahoFactory, Plan originalPlan) {
		ControlFlowConnection newConnection = addContainerToCoSlice(variableName, destinationPort, ahoFactory, connectionForEnqueueContainer, originalPlan);
		ControlFlowConnection dequeueNewConection = createDequeueAtFineSlice(variableName, ahoFactory, newConnection, originalPlan);
		return dequeueNewConection;

	}

	/**
	 * Splits the given edge around a dequeue node. It reads variable + "Container" and outputs the
	 * variable and the container again; the new ports have null roles and value descriptors. The
	 * edge's syntactic units move to the edge leaving the dequeue.
	 */
	private ControlFlowConnection createDequeueAtFineSlice(String variableName,
			ExtractComputationFactory ahoFactory,
			ControlFlowConnection connectionForDequeueContainer, Plan originalPlan) {
		Collection<SyntacticUnit> syntacticUnits = connectionForDequeueContainer.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForDequeueContainer.getCopyAssignmentsSyntacticUnits();
		OutControlPort dequeueContainerPredecessor = connectionForDequeueContainer.source();
		InControlPort dequeueContainerSuccessor = connectionForDequeueContainer.destination();
		// The old edge is disconnected first because its two endpoints are reconnected through the
		// dequeue below.
		originalPlan.disconnect(connectionForDequeueContainer);
		String containerName = variableName + containerSuffix;
		IOSpecification dequeueContainer = null;
		dequeueContainer = originalPlan.createIOSpecInComponent(null, 
				ahoFactory.createDequeueOperation(variableName), 
				null, 
				originalPlan.getComponent(dequeueContainerPredecessor.getOwner()));
		OutDataPort dequeueContainerOutPort = originalPlan.createOutDataPort(null, dequeueContainer, null, containerName, null);

		InDataPort getContainerInPort = originalPlan.createInDataPort(null, dequeueContainer, null, containerName, null);
		OutDataPort getOutPort = originalPlan.createOutDataPort(null, dequeueContainer, null, variableName, null);
		dequeueContainer.addInData(getContainerInPort);
		dequeueContainer.addOutData(getOutPort);
		dequeueContainer.addOutData(dequeueContainerOutPort);
		ControlFlowConnection newConnection = originalPlan.createCFlowConnection(dequeueContainer.getOutControlPort(), dequeueContainerSuccessor);
		originalPlan.createCFlowConnection(dequeueContainerPredecessor, dequeueContainer.getInControlPort());
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		// Run on the whole original plan after each insertion, so it runs once per container
		// added.
		new PartialPlanToPlan().execute(originalPlan);

		return newConnection;
	}

	/**
	 * Delegates to createEnqueueAtLocation and returns the edge that leaves the new enqueue node.
	 */
	private ControlFlowConnection addContainerToCoSlice(String variableName,
			OutDataPort destinationPort,
			ExtractComputationFactory ahoFactory,
			ControlFlowConnection connectionForEnqueueContainer,
			Plan originalPlan) {
		String containerName = variableName + containerSuffix;

		ControlFlowConnection connection = createEnqueueAtLocation(
				variableName, destinationPort, ahoFactory,
				connectionForEnqueueContainer, originalPlan);
		return connection;
	}

	/**
	 * Puts a queue-creation node between the single entry and its successor, giving it an out-data
	 * port named containerName. It then adds a port with the same name to each entry owner, which
	 * must be an IOSpecification.
	 */
	private void createQueueCreationSpec(Plan originalPlan,
			ExtractComputationFactory ahoFactory, String containerName) {
		Iterator<InControlPort> entries = originalPlan.getEntries().iterator();
		assert  entries.hasNext();
		EntrySpecification entrySpecification = (EntrySpecification)entries.next().getOwner();
		assert  ! entries.hasNext();

		ControlFlowConnection connection = entrySpecification.getOutControlPort().getConnection();
		InControlPort destination = connection.destination();
		originalPlan.disconnect(connection);
		IOSpecification queueCreation = originalPlan.createIOSpec(null, 
				ahoFactory.createQueueCreationOperation(null), 
				null);
		OutDataPort containerPort = originalPlan.createOutDataPort(null, queueCreation, null, containerName, null);
		queueCreation.addOutData(containerPort);
		originalPlan.createCFlowConnection(entrySpecification.getOutControlPort(), queueCreation.getInControlPort());
		originalPlan.createCFlowConnection(queueCreation.getOutControlPort(), destination);

		for (InControlPort inPort : originalPlan.getEntries()) {
			Specification owner = inPort.getOwner();
			OutDataPort newPort = originalPlan.createOutDataPort(null, owner, null, containerName, null); 
			assert owner instanceof IOSpecification ;
			((IOSpecification)owner).addOutData(newPort);
		}

	}

	/**
	 * Splits the given edge around an enqueue node that reads the container and the variable and
	 * outputs the container. It then cuts every data connection leaving destinationPort, so the
	 * definition no longer feeds its uses directly.
	 */
	private ControlFlowConnection createEnqueueAtLocation(String variableName,
			OutDataPort destinationPort,
			ExtractComputationFactory ahoFactory,
			ControlFlowConnection connectionForEnqueueContainer,
			Plan originalPlan) {
		Collection<SyntacticUnit> syntacticUnits = connectionForEnqueueContainer.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForEnqueueContainer.getCopyAssignmentsSyntacticUnits();
		OutControlPort enqueueContainerPredecessor = connectionForEnqueueContainer.source();
		InControlPort enqueueContainerSuccessor = connectionForEnqueueContainer.destination();
		originalPlan.disconnect(connectionForEnqueueContainer);
		String containerName = variableName + containerSuffix;
		IOSpecification enqueueContainer = originalPlan.createIOSpecInComponent(null, 
				ahoFactory.createEnqueueOperation(variableName), 
				null, 
				originalPlan.getComponent(enqueueContainerPredecessor.getOwner()));
		InDataPort enqueueContainerInPort = originalPlan.createInDataPort(null, enqueueContainer, null, containerName, null);
		InDataPort enqueueInPort = originalPlan.createInDataPort(null, enqueueContainer, null, variableName, null);
		enqueueContainer.addInData(enqueueContainerInPort);
		enqueueContainer.addInData(enqueueInPort);
		OutDataPort enqueueOutPort = originalPlan.createOutDataPort(null, enqueueContainer, null, containerName, null);
		enqueueContainer.addOutData(enqueueOutPort);
		ControlFlowConnection newConnection = originalPlan.createCFlowConnection(enqueueContainer.getOutControlPort(), enqueueContainerSuccessor);
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		originalPlan.createCFlowConnection(enqueueContainerPredecessor, enqueueContainer.getInControlPort());
		// Connections are collected into a separate list first, so the loop does not walk the
		// port's own connection collection while disconnect runs.
		LinkedList<Connection> connectionsToDisconnect = new LinkedList<Connection>();
		for (Connection connection : destinationPort.getConnections()) {
			connectionsToDisconnect.add(connection);
		}
		for (Connection connection : connectionsToDisconnect) {
			originalPlan.disconnect(connection);
		}
		new PartialPlanToPlan().execute(originalPlan);

		return newConnection;
	}

	/**
	 * Computes slice ports from the start points, adds queue containers for loop-carried values
	 * and adds the dequeue ports to the slice. It then restores those ports into a new plan. The
	 * returned map goes from original-plan ports to fine-slice ports, and getCoSlice relies on it.
	 */
	public Pair<Plan, Map<Port, Port>> createFineSlice(Plan originalPlan,
			Collection<Port> fineSliceStartPoints, 
			Collection<InDataPort> disconnectedUsedPorts, 
			ExtractComputationFactory ahoFactory,
			int confineStart, int confineEnd) throws IOException, InterruptedException {
		// compute the fine slice ports and restore them into a sub-plan
		Set<Port> slicePorts = getFineSlicePorts(originalPlan, 
				fineSliceStartPoints, 
				disconnectedUsedPorts, confineStart, confineEnd);
		// Containers are added after the slice ports are known, because the insertion points are
		// chosen from slicePorts, and this call also adds each dequeue to that set before
		// restoration.
		addNewContainers(originalPlan, ahoFactory, slicePorts,
				disconnectedUsedPorts);
		Restoration restoration = new Restoration();
		Pair<Plan, Collection<Port>> restoredPlan = restoration.execute(slicePorts, originalPlan, true);
		Map<Port, Port> oldToNewPorts = restoration.getOldToNewPorts();

		Plan fineSlice = restoredPlan.getFirst();	
		fineSlice = new PartialPlanToPlan().execute(fineSlice);

		return new Pair<Plan, Map<Port, Port>>(fineSlice, oldToNewPorts);
	}

	/**
	 * For each loop-carried definition it finds the control edge where flow from the definition
	 * first enters the slice on the way to a sliced use, and puts the enqueue/dequeue pair there.
	 * Example: for definition D → A → U with U in the slice and A not, the second branch picks the
	 * edge A → U. If A were in the slice, it would pick D → A.
	 */
	private void addNewContainers(Plan originalPlan,
			ExtractComputationFactory ahoFactory, Set<Port> slicePorts,
			Collection<InDataPort> disconnectedUsedPorts) {
		Set<OutDataPort> disconnectedDefinedPorts = getSourcedThatNeedContainer(
				originalPlan, disconnectedUsedPorts);

		for (OutDataPort disconnectedPort : disconnectedDefinedPorts) {
			// Reset for each definition; if several sliced uses each pick an edge, the one
			// processed last is used.
			ControlFlowConnection firstentryToSliceConnection = null;
			for (DataFlowConnection connection : disconnectedPort.getConnections()) {
				InDataPort inDataPort = connection.destination();
				// Only uses whose control port of the same facet is in the slice matter here.
				if (slicePorts.contains(inDataPort.getOwner().getSameFacetControlPort(inDataPort))) {
					DijkstraShortestPathGotosWeight find_connections = new DijkstraShortestPathGotosWeight();
					Collection<OutControlPort> outControlPorts = disconnectedPort.getOwner().getOutControlPorts();
					assert outControlPorts.size() == 1;
					OutControlPort defOutControlPort = outControlPorts.iterator().next();
					ControlFlowConnection usedConnection = getConnection(inDataPort);
					InControlPort useInControlPort =  usedConnection.destination();
					if ( usedConnection.source().equals(defOutControlPort)) {
						firstentryToSliceConnection = usedConnection;
					} else {
						if (usedConnection.source().getOwner().getInControlPorts().iterator().next().getConnection().source().equals(defOutControlPort)) {
							InControlPort port = usedConnection.source().getOwner().getInControlPorts().iterator().next();
							if (slicePorts.contains(port)) {
								firstentryToSliceConnection = usedConnection.source().getOwner().getInControlPorts().iterator().next().getConnection();
							} else
								firstentryToSliceConnection = usedConnection;
						} else {
							// In the general case it finds the shortest control path from the
							// definition to the use's predecessor and adds the use's own edge at
							// the end. The first edge whose destination is in the slice and whose
							// source is not becomes the insertion point.
							find_connections.calculateAllPathsFromOutControlPortToOutControlPorts(Collections.singleton(defOutControlPort), 
									originalPlan, useInControlPort.getConnection().source());

							List<ControlFlowConnection> path = 
								find_connections.getListPath(useInControlPort.getConnection().source(), defOutControlPort);
							path.add(usedConnection);
							Iterator<ControlFlowConnection> pathIterator = path.iterator();
							// Relies on the path containing such a crossing edge; the assert
							// checks this only when assertions are on.
							while (firstentryToSliceConnection == null) {
								assert pathIterator.hasNext();
								ControlFlowConnection controlFlowConnection = pathIterator.next();
								if (firstEntranceToSlice(slicePorts, controlFlowConnection)) {
									firstentryToSliceConnection = controlFlowConnection;
								} 
							}
						}
					}


				}
			}
			assert firstentryToSliceConnection != null;
			ControlFlowConnection newConnection = addContainer(firstentryToSliceConnection, disconnectedPort.getVariableName(), disconnectedPort, ahoFactory, originalPlan);
			// The cast holds because addContainer returns the edge leaving the dequeue.
			IOSpecification dequeue = (IOSpecification)newConnection.source().getOwner();
			// Only the dequeue is added to the slice, so restoration keeps it in the fine slice
			// while the enqueue stays in the original plan for the co-slice.
			slicePorts.add(dequeue.getInControlPort());
			slicePorts.addAll(dequeue.getInDataPorts());
		}
	}

	/**
	 * A join has one in control port per facet, so the one on the data port's facet is used; other
	 * owners are treated as IOSpecifications with a single in control port.
	 */
	private ControlFlowConnection getConnection(InDataPort inDataPort) {
		if (inDataPort.getOwner() instanceof JoinSpecification  )
			return ((InControlPort)inDataPort.getOwner().getSameFacetControlPort(inDataPort)).getConnection();

		return ((IOSpecification)inDataPort.getOwner()).getInControlPort().getConnection();
	}

	/**
	 * Computes strongly connected components of the control port graph. A disconnected use
	 * qualifies when its control port and its definition's control port lie in the same component,
	 * for example a variable set at the end of a loop body and read at the loop top. A definition
	 * made before the loop is outside that component and gets no container. The result is a set,
	 * so a definition shared by several uses appears once.
	 */
	private Set<OutDataPort> getSourcedThatNeedContainer(
			Plan originalPlan, Collection<InDataPort> disconnectedUsedPorts) {
		Set<OutDataPort> disconnectedDefinedPorts = new HashSet<OutDataPort>();

		StronglyConnectedComponentsAlgorithm<ControlNode> stronglyConnectedComponents = new StronglyConnectedComponentsAlgorithm<ControlNode>();
		stronglyConnectedComponents.execute(new ControlPortGraph(originalPlan));
		for (Set<ControlNode> scc : stronglyConnectedComponents.getStronglyConnectedComponents()) {
			for (InDataPort inDataPort : disconnectedUsedPorts) {
				if (inDataPort != null) {
					InControlPort currentNode = (InControlPort)inDataPort.getOwner().getSameFacetControlPort(inDataPort);
					if ( scc.contains(currentNode)) {
						// Assumes every non-null disconnected use still has its incoming data
						// connection at this point.
						OutDataPort source = inDataPort.getConnection().source();
						OutControlPort controlsource = (OutControlPort) source.getOwner().getSameFacetControlPort(source);
						if ( scc.contains(controlsource)) {
							disconnectedDefinedPorts.add(inDataPort.getConnection().source());
						}
					}
				}
			}
		}
		return disconnectedDefinedPorts;
	}

	/**
	 * True only for an edge that crosses into the slice: the destination is a slice port and the
	 * source is not.
	 */
	private boolean firstEntranceToSlice(Set<Port> slicePorts,
			ControlFlowConnection controlFlowConnection) {
		if (slicePorts.contains(controlFlowConnection.destination()) && ! slicePorts.contains(controlFlowConnection.source()) )
			return true;
		return false;
	}

	/**
	 * Cuts the given uses plus the confine-range ports, then slices from the start points without
	 * a depth limit and returns the raw slice ports, not a restored plan.
	 */
	private Set<Port> getFineSlicePorts(
			Plan originalPlan, 
			Collection<Port> fineSliceStartingPoints,
			Collection<InDataPort> disconnectedUsedPorts, int confineStart, int confineEnd) {
		Set<InPort> disconnectedPorts = updateDisconnectedPortsForFineSlice(originalPlan, 
				disconnectedUsedPorts, confineStart, confineEnd);

		SlicingCriteria sc = new SlicingCriteriaImpl();
		sc.setSlicingOptions(new SlicingOptionsImpl(true, 
				true, 
				-1, 
				false, 
				false));		

		DisconnectionStrategy disconnectionStrategy = new StaticDecision(new LinkedList<InPort>(disconnectedPorts));


		PlanFineSlicing slicer = new PlanFineSlicing(	disconnectionStrategy);
		slicer.initialize(fineSliceStartingPoints, originalPlan, 
				SingleStepSlicer.instance(sc, true),
				originalPlan.getPortCDG());
		slicer.computeUnlimitedDepthSlicePorts(true);

		Set<Port> slicePorts = slicer.getSlicePorts();
		return slicePorts;
	}

	/**
	 * Returns the union of the given uses and the ports that Confine reports for the line range;
	 * the set removes duplicates.
	 */
	private Set<InPort> updateDisconnectedPortsForFineSlice(Plan originalPlan,
			Collection<InDataPort> disconnectedUsedPairs, int confineStart, int confineEnd) {
		Set<InPort> disconnectedPorts = new HashSet<InPort>();
		for (InDataPort port : disconnectedUsedPairs) {
			disconnectedPorts.add(port);
		}
		Confine confine = new Confine(confineStart, confineEnd);
		disconnectedPorts.addAll(confine.disconnectedPorts(originalPlan));
		return disconnectedPorts;
	}

	/**
	 * Scans the executable positions of every syntactic unit on the port's incoming connection and
	 * stops at the first one whose first line equals line.
	 */
	private boolean inPortHaveSyntacticUnitWithLine(InDataPort inPort, int line) {
		boolean result = false;
		Iterator<SyntacticUnit> syntacticUnits = inPort.getConnection().getSyntacticUnits().iterator();
		while (syntacticUnits.hasNext() && ! result){
			SyntacticUnit syntacticUnit = syntacticUnits.next();
			Iterator<SourcePosition> executablePositions = syntacticUnit.executablePositions();
			while (executablePositions.hasNext() && ! result) {
				if ( executablePositions.next().getFirstLine() == line){
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first out-data port named variableName on an IOSpecification whose primary line
	 * equals line, or null when there is none.
	 */
	private OutDataPort findDefinitionPort(Plan originalPlan,
			String variableName, int line) {
		OutDataPort defPort = null;
		Iterator<Specification> specifications = originalPlan.getAllSpecifications().iterator();

		boolean found = false;
		while (specifications.hasNext() && ! found) {
			Specification specification = specifications.next();
			if (specification instanceof IOSpecification)
				if( specification._primaryLine() == line) {
					Iterator<OutDataPort> outPorts = specification.getOutDataPorts().iterator();
					while (outPorts.hasNext() && ! found){
						OutDataPort outPort = outPorts.next();
						if (variableName.equals(outPort.getVariableName())) {
							found = true;
							defPort = outPort;
						}
					}
				}
		}
		return defPort;

	}

	/**
	 * Collects the distinct primary lines of the slice's specifications in iteration order,
	 * skipping -1; the contains check on the list makes this quadratic in the number of
	 * specifications.
	 */
	public LinkedList<Integer> getLines(Plan fineSlice){
		LinkedList<Integer> fineSliceLines = new LinkedList<Integer>();
		for (Specification specification : fineSlice.getAllSpecifications()) {
			if ( specification._primaryLine() != -1 &&
					! fineSliceLines.contains(specification._primaryLine())) {
				fineSliceLines.add(specification._primaryLine());
			}
		}
		return fineSliceLines;
	}

}
