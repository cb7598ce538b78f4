/*
 * Splits a plan into a fine slice and a co-slice, then splices a call to the fine slice into the
 * co-slice. The fine slice holds what is reached backward from chosen starting lines while chosen
 * data dependences are cut; the co-slice holds what is reached backward from every other line.
 * execute builds the fine slice first, derives the co-slice from the lines the fine slice does not
 * cover, and stores both in fields read through the getters. A cut definition is carried by a
 * queue: a queue creation after the plan entry, then an enqueue and a dequeue on the control edge
 * before the nearest slice use. Both slices come from PlanFineSlicing with a StaticDecision
 * listing the in-ports to cut, and each result is normalized with PartialPlanToPlan.
 */
package com.ibm.haifa.painless.plan.transformations;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.plan.analysis.slicing.SingleStepSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.DisconnectionStrategy;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.PlanFineSlicing;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.StaticDecision;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.impl.SliceFromPosition;
import com.ibm.haifa.painless.slicer.impl.SlicingCriteriaImpl;
import com.ibm.haifa.painless.slicer.impl.SlicingOptionsImpl;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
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
import com.ibm.haifa.plan.calculus.algorithms.Restoration;
import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;
import com.ibm.haifa.plan.calculus.path.finder.DijkstraShortestPathGotosWeight;
import com.ibm.haifa.plan.calculus.view.PlanDotPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * Holds the two plans built by the latest execute call; the fields are the only state shared
 * between calls.
 */
public class OldExtractComputationOld {
	private static final String copyright = "Example Confidential OCO Source Materials " +
		  "\u00a9 Copyright Example Corp.  2010.   All Rights Reserved. "+
		  "The source code for this program is not published or otherwise "+
		  "divested of its trade secrets, irrespective of what has been "+
		  "deposited with the U.S. Copyright Office.";
	
	public static String newCallToFineSliceOperationName = "fineSlice";
	
	
	/**
	 * Queue specifications are recognized by comparing an operation's toString() with these names,
	 * so the factory's operations must print exactly this text.
	 */
	public static final String dequeueOperationName = "dequeue";
	public static final String enqueueOperationName = "enqueue";
	public static final String newQueueOperationName = "new Queue()";
	/**
	 * Appended to a variable name to name its queue variable, so "sum" is carried in
	 * "sumContainer".
	 */
	public static final String containerSuffix = "Container";
	public static final String containerType = "Queue";
	
	/**
	 * Both are null until execute finishes, and again while a later execute runs.
	 */
	Plan coSliceResult;
	Plan fineSliceResult;

	public Plan getFineSliceResult() {
		return fineSliceResult;
	}

	public Plan getCoSliceResult() {
		return coSliceResult;
	}

	/**
	 * callAtQMax chooses where the call goes in the co-slice: true anchors it on the fine slice's
	 * last statement, false on its first. disconnectedCoSlicePorts is mutated: the consumers of
	 * every dequeue in the plan are added to it.
	 */
	public void execute(Plan plan, 
			Collection<Integer> sliceStartingLines,
			Collection<Pair<Integer, String>> disconnectedDefinedPairs,
			Collection<Pair<Integer, String>> disconnectedUsedPairs,
			ExtractComputationFactory factory,
			Collection<InPort> disconnectedCoSlicePorts, int confineStart,
			int confineEnd, boolean callAtQMax) throws IOException, InterruptedException {

		// Cleared first, so an exception from either slicing step leaves both getters returning
		// null rather than results from an earlier call.
		fineSliceResult = null;
		coSliceResult = null;
		// ======================================================================
		//         create fine-slice
		// ======================================================================

		Plan fineSlice = createFineSlice(plan, sliceStartingLines, disconnectedUsedPairs, disconnectedDefinedPairs, factory, confineStart, confineEnd);
		
		// ======================================================================
		//         create co-slice
		// ======================================================================

		// the co-slice is basically the plan minus the fine slice

		Plan coSlice = getCoSlice(plan, fineSlice, factory, disconnectedCoSlicePorts, callAtQMax);

		// Set only after both slices succeed, so the two results always come from the same call.
		fineSliceResult = fineSlice;
		coSliceResult = coSlice;
	}

	/**
	 * Starting points are the in-control ports of every specification on a line outside the fine
	 * slice, plus the queue creations and enqueues. The sliced plan is restored, given the call to
	 * the fine slice, and then normalized.
	 */
	public Plan getCoSlice(Plan plan, Plan fineSlice, ExtractComputationFactory factory, Collection<InPort> disconnectedPorts, boolean callAtQMax)
	throws IOException, InterruptedException {
		LinkedList<Integer> fineSliceLines = getLines(fineSlice);
		// Must run before the StaticDecision is built, because it adds the dequeue consumers to
		// disconnectedPorts.
		Set<Port> coSliceStartingPoints = getCoSliceStartingPoints(plan, fineSliceLines, disconnectedPorts);
		
		SlicingCriteria sc = new SlicingCriteriaImpl();
		sc.setSlicingOptions(new SlicingOptionsImpl(
				true,//considerControl
				true,//considerData
				-1//depth
		));

		DisconnectionStrategy disconnectionStrategy = new StaticDecision(disconnectedPorts);

		PlanFineSlicing slicer = new PlanFineSlicing(disconnectionStrategy);
		// Slices over the same plan the fine slice was cut from, so the enqueues and dequeues that
		// createFineSlice inserted are present here.
		slicer.initialize(coSliceStartingPoints, plan, SingleStepSlicer.instance(sc, true), plan.getPortCDG());
		slicer.computeUnlimitedDepthSlicePorts(true);

		Plan coSlice = slicer.getRestoredPlan();
		
		// The call is spliced in before PartialPlanToPlan runs, so normalization sees the finished
		// co-slice.
		addCallToFineSlice(plan, fineSlice, factory, coSlice, callAtQMax);

		// Writes PDF renderings of the co-slice and the fine slice to fixed file locations on
		// every call.
		PlanDotPrinter.printGraph("c:/coslice", "pdf", false, true, false, false, coSlice, 0, -1);
		PlanDotPrinter.printGraph("c:/fineslice", "pdf", false, true, false, false, fineSlice, 0, -1);

		new PartialPlanToPlan().execute(coSlice);
		
		return coSlice;
	}
	
	/**
	 * Replaces one control edge of the co-slice with source -> call -> destination. The call's
	 * in-data ports mirror the fine slice's connected entry outputs, and its out-data ports mirror
	 * the fine slice's connected exit inputs. Every name added becomes a variable whose existing
	 * co-slice data edges are then cut.
	 */
	private void addCallToFineSlice(Plan plan, Plan fineSlice, ExtractComputationFactory factory, Plan coSlice, boolean callAtQMax) {

		Collection<String> usedAndDefOfTheCall = new LinkedList<String>();
		ControlFlowConnection coSliceConnection = null;
		coSliceConnection = getCallPosition
		(plan, fineSlice, coSlice, callAtQMax,coSliceConnection);
		
		OutControlPort source = coSliceConnection.source();
		InControlPort destination = coSliceConnection.destination();
		
		// Read before the edge is disconnected and reattached to the edge leaving the call, so the
		// source text stays with the same successor.
		Collection<SyntacticUnit> syntacticUnits = coSliceConnection.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = coSliceConnection.getCopyAssignmentsSyntacticUnits();
		
		coSlice.disconnect(coSliceConnection);

		// Created without an explicit position. Its in- and out-data ports are added after this
		// point.
		IOSpecification call = coSlice.createIOSpec(null, factory.createCallToFineSlice(), null);

		addInDataPortsToCall(fineSlice, coSlice, usedAndDefOfTheCall, call);

		addOutDataPortsToCall(fineSlice, coSlice, usedAndDefOfTheCall, call);

		coSlice.createCFlowConnection(source, call.getInControlPort());
		ControlFlowConnection newConnection = coSlice.createCFlowConnection(call.getOutControlPort(), destination);
		
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		
		// Runs last so it sees every variable name that the two port loops collected.
		disconnectAllDefOrUsedOfTheCall(coSlice, usedAndDefOfTheCall);
	}

	/**
	 * The incoming connection argument is ignored; the result comes only from the chosen Q-max or
	 * Q-min search.
	 */
	private ControlFlowConnection getCallPosition(Plan plan, Plan fineSlice,
			Plan coSlice, boolean callAtQMax,
			ControlFlowConnection coSliceConnection) {
		if(callAtQMax){
			coSliceConnection = getQMaxPosition(plan, fineSlice, coSlice);
		}else{
			coSliceConnection = getQMinPosition(plan, fineSlice, coSlice);
		}
		return coSliceConnection;
	}

	/**
	 * Matches by variable name alone, across every specification of the co-slice. In-ports without
	 * a connection are skipped.
	 */
	private void disconnectAllDefOrUsedOfTheCall(Plan coSlice,
			Collection<String> usedAndDefOfTheCall) {
		for (Specification specification : coSlice.getAllSpecifications()) {
			for (InDataPort inDataPort : specification.getInDataPorts()) {
				if(usedAndDefOfTheCall.contains(inDataPort.getVariableName()) && inDataPort.getConnection() != null){
					coSlice.disconnect(inDataPort.getConnection());
				}
			}
		}
	}

	/**
	 * Relies on the fine slice having exactly one exit. An out-port is created only for exit
	 * inputs that have a connection and whose name has no "(". For example, connected inputs "x"
	 * and "f(y)" yield a single call output, "x".
	 */
	private void addOutDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> usedAndDefOfTheCall, IOSpecification call) {
		Set<OutControlPort> exits = fineSlice.getExits();
		assert exits.size() == 1;
		ExitSpecification exit = (ExitSpecification) exits.iterator().next().getOwner();
		for (InDataPort inDataPort : exit.getInDataPorts()) {
			if(inDataPort.getConnection() != null && !inDataPort.getVariableName().contains("(")){
				OutDataPort newOutDataPort = coSlice.createOutDataPort(null, call, inDataPort.getRole(), inDataPort.getVariableName(), inDataPort.getValueDescriptor());
				call.addOutData(newOutDataPort);
				usedAndDefOfTheCall.add(inDataPort.getVariableName());
			}
		}
	}

	/**
	 * Relies on exactly one entry. An in-port is created only for entry outputs with at least one
	 * connection and whose name has no "(". The names are also recorded for the later
	 * disconnection.
	 */
	private void addInDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> usedAndDefOfTheCall, IOSpecification call) {
		Set<InControlPort> entries = fineSlice.getEntries();
		assert entries.size() == 1;
		EntrySpecification entry = (EntrySpecification) entries.iterator().next().getOwner();
		for (OutDataPort outDataPort : entry.getOutDataPorts()) {
			if (outDataPort.getConnections().size() > 0  && !outDataPort.getVariableName().contains("(")){
				InDataPort newInDataPort = coSlice.createInDataPort(null, call, outDataPort.getRole(), outDataPort.getVariableName(), outDataPort.getValueDescriptor());
				call.addInData(newInDataPort);
				usedAndDefOfTheCall.add(outDataPort.getVariableName());
			}
		}
	}

	private ControlFlowConnection getQMaxPosition(Plan plan, Plan fineSlice, Plan coSlice) {
		
		Set<OutControlPort> fineSliceExits = fineSlice.getExits();
		assert fineSliceExits.size() == 1;
		ExitSpecification fineSliceExit = (ExitSpecification) fineSliceExits.iterator().next().getOwner();
		
		Specification predecessor = fineSliceExit.getInControlPort().getConnection().source().getOwner();
		assert predecessor._primaryLine() != -1;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		boolean founded = false;
		// Stays -1 if no match is found or the next specification has no line; getCoSlicePosition
		// then returns the co-slice's exit edge.
		int coSliceLine = -1;
		while(specifications.hasNext() && !founded){
			Specification specification = specifications.next();
			if(specification._primaryLine() == predecessor._primaryLine() && specification.getClass().equals(predecessor.getClass()) ){
				assert specification.getOutControlPorts().size() == 1;
				Specification coSliceSpec = specification.getOutControlPorts().iterator().next().getConnection().destination().getOwner(); 
				coSliceLine = coSliceSpec._primaryLine();
				founded = true;
				assert (coSliceLine != -1 || (coSliceSpec instanceof ExitSpecification));
			}
		}
		
		ControlFlowConnection coSliceConnection = getCoSlicePosition(coSlice, coSliceLine);
		assert coSliceConnection != null;
		return coSliceConnection;
	}

	/**
	 * Takes the specification after the fine slice's entry, finds the first original-plan
	 * specification on that line (of any class), and reads the line of whatever feeds its first
	 * incoming control edge. The co-slice edge entering that line is used. A line of -1 means the
	 * predecessor has no line, so the entry-based placement below applies.
	 */
	private ControlFlowConnection getQMinPosition(Plan plan, Plan fineSlice, Plan coSlice) {
		
		Set<InControlPort> fineSliceEntries = fineSlice.getEntries();
		assert fineSliceEntries.size() == 1;
		EntrySpecification fineSliceEntry = (EntrySpecification) fineSliceEntries.iterator().next().getOwner();
		
		Specification successor = fineSliceEntry.getOutControlPort().getConnection().destination().getOwner();
		assert successor._primaryLine() != -1;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		boolean founded = false;
		int coSliceLine = -1;
		while(specifications.hasNext() && !founded){
			Specification specification = specifications.next();
			if(specification._primaryLine() == successor._primaryLine() ){
				assert specification.getOutControlPorts().size() == 1;
				Specification coSliceSpec = specification.getInControlPorts().iterator().next().getConnection().source().getOwner(); 
				coSliceLine = coSliceSpec._primaryLine();
				founded = true;
				assert (coSliceLine != -1 || !(coSliceSpec instanceof ExitSpecification));
			}
		}
		
		ControlFlowConnection coSliceConnection;
		if(coSliceLine != -1){
			coSliceConnection = getCoSlicePosition(coSlice, coSliceLine);
		}else{
			// The fine slice starts at the first statement, so the call goes right after the
			// co-slice entry and its queue creations.
			Set<InControlPort> coSliceEntries = coSlice.getEntries();
			assert coSliceEntries.size() == 1;
			EntrySpecification coSliceEntry = (EntrySpecification) coSliceEntries.iterator().next().getOwner();
			coSliceConnection = coSliceEntry.getOutControlPort().getConnection();
			Specification next = coSliceConnection.destination().getOwner();
			// Advances one edge per consecutive queue creation and stops at the first
			// specification whose operation is null or prints differently.
			while(next.getOperation() != null && newQueueOperationName.equals(next.getOperation().toString())){
				coSliceConnection = ((IOSpecification) next).getOutControlPort().getConnection();
				next = coSliceConnection.destination().getOwner();
			}
		}
		assert coSliceConnection != null;
		return coSliceConnection;
	}

	/**
	 * With a real line, returns the incoming control edge of the first co-slice specification on
	 * that line, or null if none is on it. With -1, returns the edge entering the single co-slice
	 * exit.
	 */
	private ControlFlowConnection getCoSlicePosition(Plan coSlice,
			int coSliceLine) {
		ControlFlowConnection coSliceConnection = null;
		if(coSliceLine != -1){
			for (Specification specification : coSlice.getAllSpecifications()) {
				if(specification._primaryLine() == coSliceLine){
					assert specification.getInControlPorts().size() == 1;
					coSliceConnection = specification.getInControlPorts().iterator().next().getConnection();
					break;
				}
			}
		}else{
			Set<OutControlPort> exits = coSlice.getExits();
			assert exits.size() == 1;
			ExitSpecification coSliceExit = (ExitSpecification) exits.iterator().next().getOwner();
			coSliceConnection = coSliceExit.getInControlPort().getConnection();
		}
		return coSliceConnection;
	}

	/**
	 * The first branch ends with continue, so the operation checks below apply only to
	 * specifications with line -1 or on a fine-slice line. disconnectedPorts is the caller's
	 * collection and is extended here.
	 */
	private Set<Port> getCoSliceStartingPoints(Plan plan, Collection<Integer> lines, Collection<InPort> disconnectedPorts) {
		Set<Port> coSliceStartingPoints = new HashSet<Port>();
		for (Specification specification : plan.getAllSpecifications()) {
			// every line outside the fine slice starts the co-slice
			if (specification._primaryLine() != -1 && !lines.contains(specification._primaryLine()))
			{
				coSliceStartingPoints.addAll(specification.getInControlPorts());
				continue;
			}
			if(specification.getOperation() != null){
				if(newQueueOperationName.equals(specification.getOperation().toString()) || 
						enqueueOperationName.equals(specification.getOperation().toString())){
					coSliceStartingPoints.addAll(specification.getInControlPorts());
				}
				// Cutting every data consumer of a dequeue keeps the co-slice from reaching back
				// through the dequeue into the fine slice's side.
				if(dequeueOperationName.equals(specification.getOperation().toString())){
					Collection<OutDataPort> outDataPorts = specification.getOutDataPorts();
					for (OutDataPort outDataPort : outDataPorts) {
						for (DataFlowConnection dataFlowConnection : outDataPort.getConnections()) { 
							disconnectedPorts.add(dataFlowConnection.destination());
						}
					}
				}
			}
		}
		return coSliceStartingPoints;
	}

	/**
	 * The in-control ports of every specification whose primary line is listed. Several
	 * specifications on one line all contribute, and the set drops repeats.
	 */
	private Set<Port> getFineSliceStartingPoints(Plan plan, Collection<Integer> lines) {
		Set<Port> startingPoints = new HashSet<Port>();
		for (Specification specification : plan.getAllSpecifications()) {
			if (specification._primaryLine() != -1 &&
					lines.contains(specification._primaryLine()))
			{
				startingPoints.addAll(specification.getInControlPorts());
			} 
		}
		return startingPoints;
	}

	/**
	 * Walks data flow backward through chains of joins, breadth first. Each polled connection is
	 * appended to the result. If its source belongs to a JoinSpecification, the connections
	 * feeding that join's corresponding in-ports are queued unless already in the result. A null
	 * target yields an empty collection.
	 */
	private Collection<DataFlowConnection> collectAllDataSourcesAcrossMaximalJoinBlock(DataFlowConnection dataFlowTarget) {
		Collection<DataFlowConnection> result = new ArrayList<DataFlowConnection>();
		Queue<DataFlowConnection> worklist = new LinkedList<DataFlowConnection>();
		
		if (dataFlowTarget != null) {
			worklist.add(dataFlowTarget);
		}
		
		while (!worklist.isEmpty()) {
			// the first element is part of the join.  Get all its data sources
			DataFlowConnection connection = worklist.poll();
			OutDataPort source = connection.source();
			Specification sourceSpecification = source.getOwner();
			
			if (sourceSpecification instanceof JoinSpecification) {
				JoinSpecification sourceJoin = (JoinSpecification) sourceSpecification;
				for (InDataPort joinInDataPort : sourceJoin.getCorrespondingInDataPorts(source)) {
					DataFlowConnection joinConnection = joinInDataPort.getConnection();
					
					// we want existing connections that did not participate
					// in the join yet
					if (joinConnection != null && !result.contains(joinConnection)) {
						worklist.add(joinConnection);
					}
				}
			}
			
			result.add(connection);
		}
		return result;
	}
	
	
	
	/**
	 * Inserts enqueue and then dequeue on the given control edge and returns the edge leaving the
	 * dequeue; callers read the dequeue from that edge's source. For variable "sum" the plan gains
	 * a queue creation defining "sumContainer", an enqueue reading "sumContainer" and "sum", and a
	 * dequeue defining "sum" again.
	 */
	public ControlFlowConnection addContainer(ControlFlowConnection connectionForEnqueueContainer, String variableName,int line, ExtractComputationFactory factory, Plan plan){
	
		ControlFlowConnection newConnection = addContainerToCoSlice(variableName, line, factory,
				connectionForEnqueueContainer, plan);
		
		ControlFlowConnection dequeueNewConection = createDequeueAtFineSlice(variableName, factory,
				newConnection, plan);

		return dequeueNewConection;
		
	}

	/**
	 * The dequeue reads the container and defines both the variable and the container again. It
	 * takes the place of the given edge, with the edge's syntactic units moved to the edge after
	 * it.
	 */
	private ControlFlowConnection createDequeueAtFineSlice(String variableName,
			ExtractComputationFactory factory,
			ControlFlowConnection connectionForDequeueContainer, Plan plan) {
//		create dequeue in fine slice
		Collection<SyntacticUnit> syntacticUnits = connectionForDequeueContainer.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForDequeueContainer.getCopyAssignmentsSyntacticUnits();
		
		OutControlPort dequeueContainerPredecessor = connectionForDequeueContainer.source();
		InControlPort dequeueContainerSuccessor = connectionForDequeueContainer.destination();
		
		// The edge's endpoints and syntactic units are captured above, because nothing is read
		// from the edge after it is disconnected.
		plan.disconnect(connectionForDequeueContainer);
		
		String containerName = variableName + containerSuffix;
		
		IOSpecification dequeueContainer = null;
		dequeueContainer = plan.createIOSpec(null, factory.createDequeueOperation(), null);

		OutDataPort dequeueContainerOutPort = plan.createOutDataPort(null,  dequeueContainer, null, containerName, null);
		InDataPort getContainerInPort = plan.createInDataPort(null,  dequeueContainer, null, containerName, null);
		OutDataPort getOutPort = plan.createOutDataPort(null,  dequeueContainer, null, variableName, null);

		dequeueContainer.addInData(getContainerInPort);
		dequeueContainer.addOutData(getOutPort);
		dequeueContainer.addOutData(dequeueContainerOutPort);
		
		ControlFlowConnection newConnection = plan.createCFlowConnection(dequeueContainer.getOutControlPort(), dequeueContainerSuccessor);
		plan.createCFlowConnection(dequeueContainerPredecessor, dequeueContainer.getInControlPort());
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		// The whole plan is normalized after each insertion, not just the new specification.
		new PartialPlanToPlan().execute(plan);
		return newConnection;
	}

	/**
	 * The queue creation must come first: it is inserted on the entry's outgoing edge, while the
	 * enqueue goes on the edge the caller supplies.
	 */
	private ControlFlowConnection addContainerToCoSlice(String variableName,int line, ExtractComputationFactory factory,
			ControlFlowConnection connectionForEnqueueContainer, Plan plan) {
		String containerName = variableName + containerSuffix;
		
		createQueueCreationSpec(plan, factory, containerName);
		
		ControlFlowConnection connection = createEnqueueAtLocation(variableName, line, factory, connectionForEnqueueContainer, plan);		
		
		return connection;
	}

	/**
	 * Asserts a single entry, then rewires entry -> old successor into entry -> queue creation ->
	 * old successor. Each entry specification also gets an out-data port carrying the container
	 * name.
	 */
	private void createQueueCreationSpec(Plan plan, ExtractComputationFactory factory, String containerName) {
		//create queue creation in coSlice
		Iterator<InControlPort> entries = plan.getEntries().iterator();
		assert entries.hasNext();
		EntrySpecification entrySpecification = (EntrySpecification)entries.next().getOwner();
		assert !entries.hasNext();

		ControlFlowConnection connection = entrySpecification.getOutControlPort().getConnection();
		
		InControlPort destination = connection.destination();
		plan.disconnect(connection);

		IOSpecification queueCreation = plan.createIOSpec(null, factory.createQueueCreationOperation(), null);
		OutDataPort containerPort = plan.createOutDataPort(null, queueCreation, null, containerName, null);
		queueCreation.addOutData(containerPort);
		
		plan.createCFlowConnection(entrySpecification.getOutControlPort(), queueCreation.getInControlPort());
		plan.createCFlowConnection(queueCreation.getOutControlPort(), destination);
		
		for (InControlPort inPort : plan.getEntries()) {
			Specification owner = inPort.getOwner();
			OutDataPort newPort = plan.createOutDataPort(null, owner, null, containerName, null);
			assert owner instanceof IOSpecification;
			((IOSpecification)owner).addOutData(newPort);
		}
	}

	/**
	 * Puts the enqueue in place of the given edge, moving the edge's syntactic units to the edge
	 * after the enqueue. It then cuts every outgoing data edge of the variable's definition on the
	 * given line, so its consumers no longer read that definition.
	 */
	private ControlFlowConnection createEnqueueAtLocation(String variableName,
			int line, ExtractComputationFactory factory,
			ControlFlowConnection connectionForEnqueueContainer, Plan plan) {
		//create enqueue in coSlice
		Collection<SyntacticUnit> syntacticUnits = connectionForEnqueueContainer.getSyntacticUnits();
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForEnqueueContainer.getCopyAssignmentsSyntacticUnits();
		
		OutControlPort enqueueContainerPredecessor = connectionForEnqueueContainer.source();
		InControlPort enqueueContainerSuccessor = connectionForEnqueueContainer.destination();
		plan.disconnect(connectionForEnqueueContainer);
		
		String containerName = variableName + containerSuffix;
		IOSpecification enqueueContainer = plan.createIOSpec(null, factory.createEnqueueOperation(), null);

		InDataPort enqueueContainerInPort = plan.createInDataPort(null,  enqueueContainer, null, containerName, null);
		InDataPort enqueueInPort = plan.createInDataPort(null,  enqueueContainer, null, variableName, null);

		enqueueContainer.addInData(enqueueContainerInPort);
		enqueueContainer.addInData(enqueueInPort);
	
		OutDataPort enqueueOutPort = plan.createOutDataPort(null,  enqueueContainer, null, containerName, null); 
		enqueueContainer.addOutData(enqueueOutPort);
		
		ControlFlowConnection newConnection = plan.createCFlowConnection(enqueueContainer.getOutControlPort(), enqueueContainerSuccessor);
		
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		
		plan.createCFlowConnection(enqueueContainerPredecessor, enqueueContainer.getInControlPort());
		
		// Found by name and primary line through findDefinitionPort, which returns the first
		// matching out-port or null.
		OutDataPort destinationPort = findDefinitionPort(plan, variableName, line);
		
		// The connections are copied into a separate list before disconnecting, so removal does
		// not happen while iterating the port's own connection collection.
		LinkedList<Connection> connectionsToDisconnect = new LinkedList<Connection>();
		for (Connection connection : destinationPort.getConnections()) {
			connectionsToDisconnect.add(connection);
		}
		for (Connection connection : connectionsToDisconnect) {
			plan.disconnect(connection);
		}
		
		new PartialPlanToPlan().execute(plan);
		return newConnection;
	}
	
	/**
	 * Returns the first in-data port named variableName on an IOSpecification whose primary line
	 * equals line, searched in getAllSpecifications order. With assertions off, a miss returns
	 * null.
	 */
	public InDataPort getDisconnectedVariableSpecification(int line, String variableName, Plan plan){
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		InDataPort result = null;
		boolean founded = false;
		while(specifications.hasNext() && !founded){
			Specification specification = specifications.next();
			if(specification instanceof IOSpecification && specification._primaryLine() == line){
				Iterator<InDataPort> inPorts = specification.getInDataPorts().iterator();
				while(inPorts.hasNext() && !founded){
					InDataPort inPort = inPorts.next();
					if(variableName.equals(inPort.getVariableName())){
						result = inPort;
						founded = true;
					}
				}
			}
		}
		assert result != null;
		return result;
	}

	/**
	 * Returns the lines of secondPlan with the fine-slice lines removed. Because each element is
	 * an Integer, LinkedList.remove(Object) drops that value rather than the element at that
	 * index.
	 */
	private LinkedList<Integer> getCoSliceStartingLines(LinkedList<Integer> fineSliceLines,	Plan secondPlan) {
		LinkedList<Integer> planLines = getLines(secondPlan);
		for (Integer integer : fineSliceLines) {
			assert planLines.contains(integer);
			planLines.remove(integer);
		}
		return planLines;
	}

	/**
	 * Builds the cut set and the starting points, slices, and then gives each cut definition a
	 * queue. The dequeue's ports are added to the slice ports, so restoration keeps the dequeue in
	 * the fine slice.
	 */
	public Plan createFineSlice(Plan plan,
			Collection<Integer> sliceStartingLines,
			Collection<Pair<Integer, String>> disconnectedUsedPairs, 
			Collection<Pair<Integer, String>> disconnectedDefinedPairs, 
			ExtractComputationFactory factory, int confineStart, int confineEnd)
			throws IOException, InterruptedException {
		
		// Filled by updateDisconnectedPortsForFineSlice with the definition ports of
		// disconnectedDefinedPairs.
		Set<OutDataPort> disconnectedDefinedPorts = new HashSet<OutDataPort>();
		Set<InPort> disconnectedPorts = updateDisconnectedPortsForFineSlice(plan, disconnectedUsedPairs, disconnectedDefinedPairs,disconnectedDefinedPorts, confineStart, confineEnd);
		
		Set<Port> fineSliceStartingPoints = getFineSliceStartingPoints(plan, sliceStartingLines);
		
		SlicingCriteria sc = new SlicingCriteriaImpl();
		sc.setSlicingOptions(new SlicingOptionsImpl(
				true,//considerControl
				true,//considerData
				-1,//depth
				false,
				false
				));

		DisconnectionStrategy disconnectionStrategy = new StaticDecision(new LinkedList<InPort>(disconnectedPorts));

		PlanFineSlicing slicer = new PlanFineSlicing(disconnectionStrategy);
		slicer.initialize(fineSliceStartingPoints, plan, SingleStepSlicer.instance(sc, true), plan.getPortCDG());
		slicer.computeUnlimitedDepthSlicePorts(false);
		
		// This set is extended inside the loop below and then handed to Restoration.
		Set<Port> slicePorts = slicer.getSlicePorts();
		
		// For each slice in-data port fed by this definition, finds a shortest control path from
		// the definition to the use. The path is followed by the use's incoming edge, and the
		// first edge whose destination is a slice port is taken. A later matching in-port
		// overwrites the choice, so the last match wins.
		for(OutDataPort outDataPort: disconnectedDefinedPorts){
			ControlFlowConnection use = null;
			for(Port slicePort : slicePorts){
				if(slicePort instanceof InDataPort){
					InDataPort inDataPort = (InDataPort)slicePort;
					
					DataFlowConnection connection = inDataPort.getConnection();
					
					if(connection.source().equals(outDataPort)){
						DijkstraShortestPathGotosWeight find_connections = null;
						find_connections = new DijkstraShortestPathGotosWeight();
						
						LinkedList<OutControlPort> defOutControlPort = new LinkedList<OutControlPort>();
						defOutControlPort.add(((IOSpecification)outDataPort.getOwner()).getOutControlPort());
						
						ControlFlowConnection usedConnection = ((IOSpecification)inDataPort.getOwner()).getInControlPort().getConnection();
						OutControlPort useInControlPort = usedConnection.source();
						// Paths are computed from the definition's out-control port to the
						// out-control port that feeds the use's incoming edge. That edge is
						// appended afterwards, so the path ends at the use.
						find_connections.calculateAllPathsFromOutControlPortToOutControlPorts(defOutControlPort, plan, useInControlPort);
						List<ControlFlowConnection> path = find_connections.getListPath(defOutControlPort.iterator().next(), useInControlPort);
						
						path.add(usedConnection);
						for(ControlFlowConnection controlFlowConnection: path){
							if(slicePorts.contains(controlFlowConnection.destination())){
								use = controlFlowConnection;//the closest line in which the variable is used
								break;
							}
						}
					}
				}
			}
			
			IOSpecification surce = (IOSpecification) outDataPort.getOwner();
			ControlFlowConnection newConnection = addContainer(use, outDataPort.getVariableName(), surce._primaryLine(), factory, plan);
			
			// addContainer returns the edge leaving the dequeue, so its source owner is the
			// dequeue.
			IOSpecification dequeue = (IOSpecification) newConnection.source().getOwner();

			slicePorts.add(dequeue.getInControlPort());
			slicePorts.addAll(dequeue.getInDataPorts());
		}
		
		Restoration restoration = new Restoration();
		// Restoration rebuilds a plan from the kept ports; only the plan half of the returned pair
		// is used.
		Pair<Plan, Collection<Port>> restoredPlan = restoration.execute(slicePorts, plan, true);
		Plan fineSlice = restoredPlan.getFirst();
		new PartialPlanToPlan().execute(fineSlice);
		return fineSlice;
	}

	/**
	 * For each defined pair (line, name), records the definition port and cuts every in-port it
	 * feeds. For each used pair, cuts only the first matching in-port. Every port that Confine
	 * reports for the confine range is cut as well.
	 */
	private Set<InPort> updateDisconnectedPortsForFineSlice(Plan plan,
			Collection<Pair<Integer, String>> disconnectedUsedPairs,
			Collection<Pair<Integer, String>> disconnectedDefinedPairs, Set<OutDataPort> disconnectedDefinedPorts, 
			int confineStart, int confineEnd) {
		Set<InPort> disconnectedPorts = new HashSet<InPort>();
		
		for (Pair<Integer, String> pair : disconnectedDefinedPairs) {
			OutDataPort destinationPort = findDefinitionPort(plan, pair.getSecond(), pair.getFirst());
			assert (destinationPort != null);
			disconnectedDefinedPorts.add(destinationPort);
			for (DataFlowConnection connection : destinationPort.getConnections()) {
				disconnectedPorts.add(connection.destination());
			}
		}

		
		for (Pair<Integer, String> disconnectedUsedPair : disconnectedUsedPairs) {
			Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
			boolean found = false;
			while(specifications.hasNext() && !found){
				Specification specification = specifications.next();
				Iterator<InDataPort> inDataPorts = specification.getInDataPorts().iterator();
				while(inDataPorts.hasNext() && !found){
					InDataPort inPort = inDataPorts.next();
					// An in-port matches by name plus either its owner's primary line or the lines
					// of its connection's syntactic units. The owner check short-circuits, so the
					// syntactic units are read only when the owner's line differs.
					if(disconnectedUsedPair.getSecond().equals(inPort.getVariableName())&&
							(inPort.getOwner()._primaryLine() == disconnectedUsedPair.getFirst() ||
							inPortHaveSyntacticUnitWithLine(inPort, disconnectedUsedPair.getFirst()))
					){
						found = true;
						disconnectedPorts.add(inPort);
					}
				}
			}
		}
		
		Confine confine = new Confine(confineStart, confineEnd);
		disconnectedPorts.addAll(confine.disconnectedPorts(plan));
		return disconnectedPorts;
	}
	
	/**
	 * True if any executable position of any syntactic unit on the port's incoming connection
	 * begins on the given line. Only first lines are compared, and the connection is read without
	 * a null check.
	 */
	private boolean inPortHaveSyntacticUnitWithLine(InDataPort inPort,
			int line) {
		boolean result = false;
		Iterator<SyntacticUnit> syntacticUnits = inPort.getConnection().getSyntacticUnits().iterator();
		while(syntacticUnits.hasNext() && !result){
			SyntacticUnit syntacticUnit = syntacticUnits.next();
			Iterator<SourcePosition> executablePositions = syntacticUnit.executablePositions();
			while(executablePositions.hasNext() && !result){
				if(executablePositions.next().getFirstLine() == line){
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Searches IOSpecifications on the given primary line, in getAllSpecifications order, for an
	 * out-port with the given name. It returns the first hit, or null when there is none.
	 */
	private OutDataPort findDefinitionPort(Plan plan, String variableName, int line) {
		OutDataPort defPort = null;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		boolean found = false;
		while(specifications.hasNext() && !found){
			Specification specification = specifications.next();
			if(specification instanceof IOSpecification && specification._primaryLine() == line){
				Iterator<OutDataPort> outPorts = specification.getOutDataPorts().iterator();
				while(outPorts.hasNext() && !found){
					OutDataPort outPort = outPorts.next();
					if(variableName.equals(outPort.getVariableName())){
						found = true;
						defPort = outPort;
					}
				}
			}
		}
		return defPort;
	}
	
	/**
	 * Distinct primary lines in order of first appearance, excluding -1. The contains check keeps
	 * a line shared by several specifications from being listed twice.
	 */
	public LinkedList<Integer> getLines(Plan plan) {
		LinkedList<Integer> fineSliceLines = new LinkedList<Integer>();
		for (Specification specification : plan.getAllSpecifications()) {
			
			if (specification._primaryLine() != -1 &&
					!fineSliceLines.contains(specification._primaryLine()))
			{
				fineSliceLines.add(specification._primaryLine());
			}
		}
		return fineSliceLines;
	}

	/**
	 * Adds one SliceFromPosition per line, with both column arguments -1, and sets the options
	 * from the given flags and depth.
	 */
	private SlicingCriteria createSlicingCriteria(
			int depth,
			boolean considerControl,
			boolean considerData,
			Collection<Integer> sliceStartingLines) {
		SlicingCriteria sc = new SlicingCriteriaImpl();
		
		for(Integer integer : sliceStartingLines){
			int line = integer;
			sc.addCriterion(new SliceFromPosition(new SourcePosition(line, -1, -1)));

		}
		
		sc.setSlicingOptions(new SlicingOptionsImpl(
				considerControl,//considerControl
				considerData,//considerData
				depth,//depth
				false,
				false
		));
		return sc;
	}

	public Collection<Pair<Pair<Integer, Integer>, IOSpecification>> getAllContainerSpecifications(Plan plan, String operationCode) {
		Collection<Pair<Pair<Integer, Integer>, IOSpecification>> result = new LinkedList<Pair<Pair<Integer, Integer>, IOSpecification>>();
		
		for (Specification specification : plan.getAllSpecifications()) {
			Operation operation = specification.getOperation();
			if(operation != null){
				String shortText = operation.shortText(0, null, true);
				if(shortText != null){
					if(shortText.startsWith(operationCode)){
						int startLine = getPreviousLine(specification);
						int endLine = getNextLine(specification);
						assert specification instanceof IOSpecification;
						result.add(new Pair<Pair<Integer,Integer>, IOSpecification>(new Pair<Integer, Integer>(startLine, endLine), (IOSpecification)specification));
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Follows the single outgoing control edge until it reaches a specification whose primary line
	 * is not -1, 1900 or 1901, and returns that line.
	 */
	private int getNextLine(Specification specification) {
		int endLine;
		Specification current = specification;

		while(current._primaryLine() == -1 || current._primaryLine() == 1901 || current._primaryLine() == 1900){
			Collection<OutControlPort> outControlPorts = current.getOutControlPorts();
			assert outControlPorts.size() == 1;
			current = outControlPorts.iterator().next().getConnection().destination().getOwner(); 
		}
		endLine = current._primaryLine();
		
		return endLine;
	}
	
	/**
	 * Mirrors getNextLine backward, following the single incoming control edge to its source.
	 */
	private int getPreviousLine(Specification specification) {
		int startLine;
		
		Specification current = specification;
		
		while(current._primaryLine() == -1 || current._primaryLine() == 1901 || current._primaryLine() == 1900){
			Collection<InControlPort> inControlPorts = current.getInControlPorts();
			assert inControlPorts.size() == 1;
			current = ((ControlFlowConnection)inControlPorts.iterator().next().getConnection()).source().getOwner(); 
		}
		startLine = current._primaryLine();
		
		return startLine;
	}
	

}
