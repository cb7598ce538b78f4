/*
 * Splits a plan into a fine slice, built from the specifications on the given source lines, and a
 * co-slice that holds the rest of the plan and calls the fine slice. execute builds the fine slice
 * first, and in doing so changes the input plan. For each cut use that lies in a strongly
 * connected component of the control graph, it adds a queue creation after the plan entry and an
 * enqueue followed by a dequeue on the first edge where control enters the slice. The co-slice is
 * then sliced from every line the fine slice lacks, plus the queue and enqueue specifications, and
 * gets a call specification spliced into one control edge.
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
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.algorithms.Restoration;
import com.ibm.haifa.plan.calculus.building.ControlPortGraph;
import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;
import com.ibm.haifa.plan.calculus.path.finder.DijkstraShortestPathGotosWeight;
import com.ibm.haifa.plan.calculus.view.PlanDotPrinter;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 
 * Extract computation - the class creates a fine slice and a co-slice based on a slicing
 *         criteria and creates necessary enqueue and dequeue function in order
 *         to keep the semantics of the program.
 */
public class ExtractComputation {

	private static final String copyright = "Acme Confidential OCO Source "
		    + "Materials \u00a9 Copyright Acme Ltd.  2010.  " 
			+ " All Rights Reserved. The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";
	
	/**
	 * The three operation names below are matched against each specification operation's
	 * toString() in getCoSliceStartingPoints, so an operation from the factory is only recognised
	 * there if it prints exactly one of these strings.
	 */
	public static String newCallToFineSliceOperationName = "fineSlice";
	public static final String dequeueOperationName = "dequeue";
	public static final String enqueueOperationName = "enqueue";
	public static final String newQueueOperationName = "new Queue()";
	/**
	 * Appended to a variable name to name its queue, so variable "x" gives "xContainer". The queue
	 * creation, enqueue and dequeue specifications all use this same port name.
	 */
	public static final String containerSuffix = "Container";
	public static final String containerType = "Queue";
	private static final boolean printDebugGraphs = false;

	/**
	 * Results of the last execute call; both are null until the fine slice and the co-slice have
	 * been computed.
	 */
	Plan coSliceResult;
	Plan fineSliceResult;

	public Plan getFineSliceResult() {
		return this.fineSliceResult;
	}
	
	public Plan getCoSliceResult() {
		return this.coSliceResult;
	}
	
	/**
	 * Computes the fine slice and then the co-slice, and stores them for the getters. The input
	 * plan and disconnectedCoSlicePorts are changed along the way. confineStart and confineEnd
	 * bound the region Confine uses to cut extra ports for the fine slice. callAtQMax picks where
	 * the co-slice calls the fine slice.
	 */
	public void execute(Plan plan,
			Collection<Integer> sliceStartingLines, 
			Collection<InDataPort> disconnectedUsed,
			ExtractComputationFactory factory, 
			Collection<InPort> disconnectedCoSlicePorts,
			int confineStart,
			int confineEnd,
			boolean callAtQMax) 
		throws IOException, InterruptedException {
		
		// Cleared first so that if slicing throws, the getters return null rather than the results
		// of an earlier run.
		this.fineSliceResult = null;
		this.coSliceResult = null;

		Plan fineSlice = createFineSlice(
				plan, sliceStartingLines, disconnectedUsed, factory, confineStart, confineEnd);
		// Must come after createFineSlice: the co-slice is keyed on the fine slice's lines, and it
		// depends on the queue and enqueue specifications that createFineSlice added to the plan.
		Plan coSlice = getCoSlice(plan, fineSlice, factory, disconnectedCoSlicePorts, callAtQMax);
		
		this.fineSliceResult = fineSlice;
		this.coSliceResult = coSlice;
		if (printDebugGraphs) {
		
		PlanDotPrinter.printGraph
		(
				"c:/temp/fineslice", 
				"pdf", 
				false, 
				true, 
				false, 
				false, 
				fineSlice,
				0, //charactersPerLabelLine,
				-1//leftDelta
		);
		PlanDotPrinter.printGraph
		(
				"c:/temp/coslice", 
				"pdf", 
				false, 
				true, 
				false, 
				false, 
				this.coSliceResult,
				0, //charactersPerLabelLine,
				-1//leftDelta
		);
		}
	}

	/**
	 * Slices the plan from every specification outside the fine slice's lines. It restores the
	 * result as a plan, splices in the call to the fine slice, and then runs PartialPlanToPlan on
	 * the co-slice.
	 */
	public Plan getCoSlice(Plan plan, Plan fineSlice,
			ExtractComputationFactory factory, 
			Collection<InPort> disconnectedPorts, boolean callAtQMax) throws IOException, InterruptedException {
		LinkedList<Integer> fineSliceLines = getLines(fineSlice);
		// This call also adds the data destinations of every dequeue specification to
		// disconnectedPorts. That must happen before the StaticDecision below is built from the
		// same collection.
		Set<Port> coSliceStartingPoints = getCoSliceStartingPoints(plan, fineSliceLines, disconnectedPorts);
		
		SlicingCriteria sc = new SlicingCriteriaImpl();
		sc.setSlicingOptions(new SlicingOptionsImpl(true, true, -1));
		DisconnectionStrategy disconnectionStrategy = new StaticDecision(disconnectedPorts);
		PlanFineSlicing slicer = new PlanFineSlicing(disconnectionStrategy);
		slicer.initialize(coSliceStartingPoints, plan, 
				SingleStepSlicer.instance(sc, true), plan.getPortCDG());
		slicer.computeUnlimitedDepthSlicePorts(true);
		// The restored plan is a separate graph from the input plan. Later edits, such as adding
		// the call, change only the co-slice.
		Plan coSlice = slicer.getRestoredPlan();
		
		// The call is added before PartialPlanToPlan runs, so the conversion sees the call's ports
		// and the uses that were disconnected for it.
		addCallToFineSlice(plan, fineSlice, factory, coSlice, callAtQMax);
		new PartialPlanToPlan().execute(coSlice);
		return coSlice;
	}

	/**
	 * Replaces one control edge of the co-slice with a call specification. The call takes as input
	 * each connected variable the fine slice's entry defines, and gives as output each connected
	 * variable its exit uses. The names collected in usedAndDefOfTheCall are then cut from every
	 * co-slice use.
	 */
	private void addCallToFineSlice(Plan plan, Plan fineSlice,
			ExtractComputationFactory factory, Plan coSlice, boolean callAtQMax) {
		Collection<String>  usedAndDefOfTheCall = new LinkedList<String>();
		
		//1. get control flow connection to add the call between them
		ControlFlowConnection coSliceConnection = null;
		// The null argument is only a starting value; getCallPosition overwrites it in both
		// branches.
		coSliceConnection = getCallPosition(plan, fineSlice, coSlice, callAtQMax, coSliceConnection);
		
		//2. disconnect coSliceConnection, create call and connect to the fine slice
		OutControlPort source = coSliceConnection.source();
		InControlPort destination = coSliceConnection.destination();
		//get syntactic units 
		Collection<SyntacticUnit> syntacticUnits = coSliceConnection.getSyntacticUnits();
		//get copy assignments
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = coSliceConnection.getCopyAssignmentsSyntacticUnits();
		// Syntactic units and copy assignments are read before the disconnect, because they belong
		// to the connection being removed.
		coSlice.disconnect(coSliceConnection);
		IOSpecification call = coSlice.createIOSpec(null, factory.createCallToFineSlice(), null);
		
		//3. add in data ports to the call
		addInDataPortsToCall(fineSlice, coSlice, usedAndDefOfTheCall, call);
		//4. add outdataports to call
		addOutDataPortsToCall(fineSlice, coSlice, usedAndDefOfTheCall, call);
		//5. connect source to call, call to destination
		coSlice.createCFlowConnection(source, call.getInControlPort());
		// Only the edge leaving the call gets the old edge's syntactic units and copy assignments.
		// The edge into the call gets none.
		ControlFlowConnection newConnection = coSlice.createCFlowConnection(call.getOutControlPort(), destination);
		//set syntactic units and copy assignment
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		
		//6. disconnect all def or used of the call in the co-slice
		disconnectAllDefOrUsedOfTheCall(coSlice, usedAndDefOfTheCall);
	}

	/**
	 * Returns the co-slice edge where the call goes. With callAtQMax it is placed near where the
	 * fine slice ends; otherwise near where it begins.
	 */
	private ControlFlowConnection getCallPosition(Plan plan, Plan fineSlice,
			Plan coSlice, boolean callAtQMax, ControlFlowConnection coSliceConnection) {
		if (callAtQMax){
			coSliceConnection = getQMaxPosition(plan, fineSlice, coSlice);
		}else {
			coSliceConnection = getQMinPosition(plan, fineSlice, coSlice);
		}
		return coSliceConnection;
	}

	/**
	 * Disconnects every co-slice input data port whose variable the call reads or writes, whatever
	 * specification owns it, so these uses lose their old sources. A port with no connection is
	 * skipped.
	 */
	private void disconnectAllDefOrUsedOfTheCall(Plan coSlice,
			Collection<String> usedAndDefOfTheCall) {
		for (Specification specification : coSlice.getAllSpecifications()) {
			for (InDataPort inDataPort : specification.getInDataPorts()) {
				if (usedAndDefOfTheCall.contains(inDataPort.getVariableName())) {
					if (inDataPort.getConnection() != null) {
						coSlice.disconnect(inDataPort.getConnection());
					}
				}
			}
		}
	}

	/**
	 * Mirrors each connected input port of the fine slice's single exit as an output port of the
	 * call, copying role, name and value descriptor. Each name is recorded in useAndDefOfTheCall.
	 */
	private void addOutDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> useAndDefOfTheCall, IOSpecification call) {
		Set<OutControlPort> exits = fineSlice.getExits();
		assert exits.size() == 1;
		ExitSpecification exit = (ExitSpecification) exits.iterator().next().getOwner();
		for (InDataPort inDataPort : exit.getInDataPorts()) {
			if (inDataPort.getConnection() != null) {
				// Names containing "(" are skipped, so for example a port named "f(a)" gets no
				// call output while "a" does.
				if (!inDataPort.getVariableName().contains("(")) {
					//for now we do not pass computations outputs			
					OutDataPort newOutDataPort = coSlice.createOutDataPort(null, call, 
							inDataPort.getRole(), inDataPort.getVariableName(), inDataPort.getValueDescriptor());
					call.addOutData(newOutDataPort);
					useAndDefOfTheCall.add(inDataPort.getVariableName());
				}
			}
		}
	}

	/**
	 * Mirrors each output port of the fine slice's single entry that has at least one connection
	 * as an input port of the call. Each name is recorded in usedAndDefOfTheCall.
	 */
	private void addInDataPortsToCall(Plan fineSlice, Plan coSlice,
			Collection<String> usedAndDefOfTheCall, IOSpecification call) {
		Set<InControlPort> entries = fineSlice.getEntries();
		assert entries.size() == 1;
		EntrySpecification entry = (EntrySpecification) entries.iterator().next().getOwner();
		for (OutDataPort outDataPort : entry.getOutDataPorts()) {
			if (!(outDataPort.getConnections().size() > 0)) continue;
			if (!outDataPort.getVariableName().contains("(")) {
				 //for now we do not pass computations
				InDataPort newInDataPort = coSlice.createInDataPort(null, call, 
						outDataPort.getRole(), outDataPort.getVariableName(), outDataPort.getValueDescriptor());
				call.addInData(newInDataPort);
				usedAndDefOfTheCall.add(outDataPort.getVariableName());
			}
		}
	}

	private ControlFlowConnection getQMaxPosition(Plan plan, Plan fineSlice,
			Plan coSlice) {
		Set<OutControlPort> fineSliceExits = fineSlice.getExits();
		assert fineSliceExits.size() == 1;
		ExitSpecification fineSliceExit = (ExitSpecification) fineSliceExits.iterator().next().getOwner();
		
		Specification predecessor = getLastSpecificationInFineSlice(
				fineSliceExit);
		assert predecessor._primaryLine() != -1;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		//find line of the corresponding spec of the predecessor in the plan
		boolean founded = false;
		int coSliceLine = -1;
		while (specifications.hasNext() && !founded) {
			Specification specification = specifications.next();
			// Matching also on class keeps out other specification kinds that share the same
			// primary line. The first match found ends the search.
			if (specification._primaryLine() == predecessor._primaryLine() && specification.getClass().equals(predecessor.getClass())) {
				assert specification.getOutControlPorts().size() == 1;
				// When the successor is the plan exit its line is -1, and getCoSlicePosition then
				// falls back to the edge entering the co-slice exit.
				Specification coSliceSpec = ((OutControlPort) specification.getOutControlPorts().iterator().next()).getConnection().destination().getOwner();
				coSliceLine = coSliceSpec._primaryLine();
				founded = true;
				assert	(coSliceLine != -1) ||
						(coSliceSpec instanceof ExitSpecification);
			}
		}
		ControlFlowConnection coSliceConnection = getCoSlicePosition(coSlice, coSliceLine);
		assert coSliceConnection != null;
		return coSliceConnection;
	}

	/**
	 * Walks backwards along incoming control edges past any chain of exit specifications. It
	 * returns the first owner that is not an exit, which is the fine slice's last real statement.
	 */
	private Specification getLastSpecificationInFineSlice(
			ExitSpecification fineSliceExit) {
		Specification predecessor = ((ControlFlowConnection) fineSliceExit.getInControlPort().getConnection()).source().getOwner();
		while(predecessor instanceof ExitSpecification) {
			predecessor = ((ControlFlowConnection)((ExitSpecification)predecessor).getInControlPort().getConnection()).source().getOwner();			
		}
		return predecessor;
	}

	private ControlFlowConnection getQMinPosition(Plan plan, Plan fineSlice,
			Plan coSlice) {
		Set<InControlPort> fineSliceEntries = fineSlice.getEntries();
		assert fineSliceEntries.size() == 1;
		EntrySpecification fineSliceEntry = (EntrySpecification) fineSliceEntries.iterator().next().getOwner();
		
		Specification successor = fineSliceEntry.getOutControlPort().getConnection().destination().getOwner(); 
		assert successor._primaryLine() != -1;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator();
		//find line of the corresponding spec of the successor in the plan
		boolean founded = false;
		int coSliceLine = -1;
		while (specifications.hasNext() && !founded) {
			Specification specification = specifications.next();
			if (specification._primaryLine() == successor._primaryLine()) {
				assert specification.getOutControlPorts().size() == 1;
				Specification coSliceSpec = ((ControlFlowConnection)specification.getInControlPorts().iterator().next().getConnection()).source().getOwner();
				coSliceLine = coSliceSpec._primaryLine();
				founded = true;
				assert	(coSliceLine != -1) ||
						(coSliceSpec instanceof EntrySpecification);
				// If the predecessor is the plan entry there is no line to match, so the edge
				// leaving the co-slice's entry is used.
				if (coSliceSpec instanceof EntrySpecification) {
					EntrySpecification coSliceEntry = (EntrySpecification) coSlice.getEntries().iterator().next().getOwner();
					return coSliceEntry.getOutControlPort().getConnection();
				}
			}
		}
		ControlFlowConnection coSliceConnection = getCoSlicePosition(coSlice, coSliceLine);
		assert coSliceConnection != null;
		return coSliceConnection;
	}

	/**
	 * For a real line, returns the incoming control connection of the first co-slice specification
	 * on that line, or null if none has it. For -1, returns the edge entering the co-slice's
	 * single exit.
	 */
	private ControlFlowConnection getCoSlicePosition(Plan coSlice,
			int coSliceLine) {
		ControlFlowConnection coSliceConnection = null;
		if (coSliceLine != -1) {
			Iterator<?> iterator = coSlice.getAllSpecifications().iterator();
			while(iterator.hasNext()) {
				Specification specification = (Specification) iterator.next();
				if (specification._primaryLine() == coSliceLine) {
					assert specification.getInControlPorts().size() == 1;
					coSliceConnection = specification.getInControlPorts().iterator().next().getConnection();
					break;
				}
			}
		}else {
			Set<OutControlPort> exits = coSlice.getExits();
			assert exits.size() == 1;
			ExitSpecification coSliceExit = (ExitSpecification) exits.iterator().next().getOwner();
			coSliceConnection = coSliceExit.getInControlPort().getConnection();
		}
		return coSliceConnection;
	}

	private Set<Port> getCoSliceStartingPoints(Plan plan,
			Collection<Integer> lines, Collection<InPort> disconnectedPorts) {
		Set<Port> coSliceStartingPoints = new HashSet<Port>();
		for (Specification specification : plan.getAllSpecifications()) {
			if ((specification._primaryLine() != -1) && (!lines.contains(specification._primaryLine())) ) {
				coSliceStartingPoints.addAll(specification.getInControlPorts());
			} else if (specification.getOperation() != null) {
				if (newQueueOperationName.equals(specification.getOperation().toString()) 
						|| enqueueOperationName.equals(specification.getOperation().toString())){
					coSliceStartingPoints.addAll(specification.getInControlPorts());
				}
				// Dequeues stay out of the co-slice: their data destinations are added to the
				// caller's disconnectedPorts, so the co-slice does not pull in the dequeue through
				// them.
				if (dequeueOperationName.equals(specification.getOperation().toString())) {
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
	 * Collects the in-control ports of every specification whose real line is in lines. A
	 * specification on line -1 is never a starting point.
	 */
	private Set<Port> getFineSliceStartingPoints(Plan plan, Collection<Integer> lines) {
		// all the fine slice lines are slicing starting points
		Set<Port> startingPoints = new HashSet<Port>();
		for (Specification specification : plan.getAllSpecifications()) {
			if ((specification._primaryLine() != -1) && (lines.contains(specification._primaryLine())) ) {
				startingPoints.addAll(specification.getInControlPorts());
			}
		}
		return startingPoints;
	}

	/**
	 * Passes a value from the co-slice to the fine slice through a queue. It adds a queue creation
	 * after the plan entry and an enqueue on the given edge, then puts a dequeue directly after
	 * the enqueue. It returns the edge leaving the dequeue.
	 */
	public ControlFlowConnection addContainer(
			ControlFlowConnection connectionForEnqueueContainer, 
			String variableName,
			OutDataPort destinationPort,
			ExtractComputationFactory factory, 
			Plan plan) {
		
		ControlFlowConnection newConnection = addContainerToCoSlice(
				variableName, destinationPort, factory, connectionForEnqueueContainer, plan);

		ControlFlowConnection dequeueNewConection = createDequeueAtFineSlice(
				variableName, factory, newConnection, plan);

		return dequeueNewConection;
	}

	/**
	 * Splits the given edge as predecessor -> dequeue -> successor, moving the edge's syntactic
	 * units and copy assignments to the edge that leaves the dequeue. The dequeue reads the
	 * container and outputs both the variable and the container.
	 */
	private ControlFlowConnection createDequeueAtFineSlice(
			String variableName, ExtractComputationFactory factory,
			ControlFlowConnection connectionForDequeueContainer, Plan plan) {
		
		Collection<SyntacticUnit> syntacticUnits = connectionForDequeueContainer.getSyntacticUnits();
		//get copy assignments
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForDequeueContainer.getCopyAssignmentsSyntacticUnits();
		OutControlPort dequeueContainerPredecessor = connectionForDequeueContainer.source();
		InControlPort dequeueContainerSuccessor = connectionForDequeueContainer.destination();
		//disconnect new fine slice from co-slice
		plan.disconnect(connectionForDequeueContainer);
		//create new spec for dequeue container
		String containerName = variableName + containerSuffix;
		//create spec.
		IOSpecification dequeueContainer = null;
		dequeueContainer = plan.createIOSpec(null, factory.createDequeueOperation(), null);
		//create in and out container port
		OutDataPort dequeueContainerOutPort = plan.createOutDataPort(null, dequeueContainer, null, containerName, null);
		InDataPort getContainerInPort = plan.createInDataPort(null, dequeueContainer, null, containerName, null);
		OutDataPort getOutPort = plan.createOutDataPort(null, dequeueContainer, null, variableName, null);
		dequeueContainer.addInData(getContainerInPort);
		dequeueContainer.addOutData(getOutPort);
		dequeueContainer.addOutData(dequeueContainerOutPort);
		//connect predecessor and successor of container to the dequeue spec.
		ControlFlowConnection newConnection = plan.createCFlowConnection(dequeueContainer.getOutControlPort(), dequeueContainerSuccessor);
		plan.createCFlowConnection(dequeueContainerPredecessor, dequeueContainer.getInControlPort());
		//set syntactic units and copy assignment
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		new PartialPlanToPlan().execute(plan);
		return newConnection;
	}

	/**
	 * Adds the queue creation at the plan start and then the enqueue on the given edge. It returns
	 * the edge leaving the enqueue, which is where the dequeue goes.
	 */
	private ControlFlowConnection addContainerToCoSlice(
			String variableName, OutDataPort destinationPort,
			ExtractComputationFactory factory, 
			ControlFlowConnection connectionForEnqueueContainer, Plan plan) {
		
		String containerName = variableName + containerSuffix;
		//create queue creation spec
		createQueueCreationSpec(plan, factory, containerName);
		//create enqueue spec
		ControlFlowConnection connection = createEnqueueAtLocation(variableName,
				destinationPort, factory, connectionForEnqueueContainer, plan);
		
		return connection;
	}

	/**
	 * Requires exactly one plan entry, which the asserts check. The new spec is spliced between
	 * the entry and its first successor.
	 */
	private void createQueueCreationSpec(Plan plan, ExtractComputationFactory factory,
			String containerName) {
		//get first location to add spec.
		Iterator<InControlPort> entries = plan.getEntries().iterator();
		assert entries.hasNext();
		EntrySpecification entrySpecification = (EntrySpecification) entries.next().getOwner();
		assert !entries.hasNext();
		//get successor of entry and disconnect
		ControlFlowConnection connection = entrySpecification.getOutControlPort().getConnection();
		InControlPort destination = connection.destination();
		plan.disconnect(connection);
		//create queue creation spec
		IOSpecification queueCreation = plan.createIOSpec(null, factory.createQueueCreationOperation(), null);
		//create outdata to the queue creation
		OutDataPort containerPort = plan.createOutDataPort(null, queueCreation, null, containerName, null);
		queueCreation.addOutData(containerPort);
		//connect entryspec to spec
		plan.createCFlowConnection(entrySpecification.getOutControlPort(), queueCreation.getInControlPort());
		//connect spec to successor
		plan.createCFlowConnection(queueCreation.getOutControlPort(), destination);
		//add out data port for all entries of the plan
		for (InControlPort inPort : plan.getEntries()) {
			Specification owner = inPort.getOwner();
			OutDataPort newPort = plan.createOutDataPort(null, owner, null, containerName, null);
			assert owner instanceof IOSpecification;
			((IOSpecification)owner).addOutData(newPort);
		} 
	
	}

	/**
	 * Splits the given edge as predecessor -> enqueue -> successor. The enqueue takes the
	 * container and the variable and outputs the container, and the old edge's units go to the
	 * edge leaving it. Every data connection from destinationPort, the original definition, is
	 * then removed.
	 */
	private ControlFlowConnection createEnqueueAtLocation(String variableName,
			OutDataPort destinationPort, ExtractComputationFactory factory,
			ControlFlowConnection connectionForEnqueueContainer, Plan plan) {
		//get syntactic units 
		Collection<SyntacticUnit> syntacticUnits = connectionForEnqueueContainer.getSyntacticUnits();
		//get copy assignments
		Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = connectionForEnqueueContainer.getCopyAssignmentsSyntacticUnits();
		OutControlPort enqueueContainerPredecessor = connectionForEnqueueContainer.source();
		InControlPort enqueueContainerSuccessor = connectionForEnqueueContainer.destination();
		//disconnect new fine slice from co-slice
		plan.disconnect(connectionForEnqueueContainer);
		//create new spec for enqueue container
		String containerName = variableName + containerSuffix;
		//create spec.
		IOSpecification enqueueContainer = null;
		enqueueContainer = plan.createIOSpec(null, factory.createEnqueueOperation(), null);
		//create in and out container port
		InDataPort enqueueContainerInPort = plan.createInDataPort(null, enqueueContainer, null, containerName, null);
		InDataPort enqueueInPort = plan.createInDataPort(null, enqueueContainer, null, variableName, null);
		enqueueContainer.addInData(enqueueContainerInPort);
		enqueueContainer.addInData(enqueueInPort);
		OutDataPort enqueueOutPort = plan.createOutDataPort(null, enqueueContainer, null, containerName, null);
		enqueueContainer.addOutData(enqueueOutPort);
		//connect spec to successor of container
		ControlFlowConnection newConnection = plan.createCFlowConnection(enqueueContainer.getOutControlPort(), enqueueContainerSuccessor);
		//set syntactic units and copy assignment
		newConnection.addSyntacticUnits(syntacticUnits);
		newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
		//connect predecessor of container to spec
		plan.createCFlowConnection(enqueueContainerPredecessor, enqueueContainer.getInControlPort());
		//disconnect all uses of the original definition
		LinkedList<Connection> connectionsToDisconnect = new LinkedList<Connection>();
		for (Connection destinationConnection : destinationPort.getConnections()) {
			connectionsToDisconnect.add(destinationConnection); 
		}
		for (Connection connectionToRemove : connectionsToDisconnect) {
			plan.disconnect(connectionToRemove);
		}
		new PartialPlanToPlan().execute(plan);
		return newConnection;
	}

	/**
	 * Computes the fine slice ports, adds queue specifications for values that must cross into the
	 * slice, and restores the ports into a new plan that is then run through PartialPlanToPlan.
	 * The input plan keeps the added queue specifications.
	 */
	public Plan createFineSlice(Plan plan, 
			Collection<Integer> sliceStartingLines, 
			Collection<InDataPort> disconnectedUsedPorts,
			ExtractComputationFactory factory, int confineStart, int confineEnd) throws IOException, InterruptedException {

		Set<Port> slicePorts = getFineSlicePorts(plan, sliceStartingLines, disconnectedUsedPorts, confineStart, confineEnd);
		// Runs after slicing because it adds each new dequeue's ports to slicePorts, and
		// Restoration then keeps them in the fine slice.
		addNewContainers(plan, factory, slicePorts, disconnectedUsedPorts);
		Restoration restoration = new Restoration();
		Pair<Plan, Collection<Port>> restoredPlan = restoration.execute(slicePorts, plan, true);
		Plan fineSlice = restoredPlan.getFirst();
		new PartialPlanToPlan().execute(fineSlice);
		return fineSlice;
	}

	/**
	 * For each definition that needs a queue, finds a shortest control path from the definition to
	 * the use that lies in the slice. It takes the first edge on that path that enters the slice
	 * and adds the container operations there.
	 */
	private void addNewContainers(Plan plan, ExtractComputationFactory factory,
			Set<Port> slicePorts, Collection<InDataPort> disconnectedUsedPorts) {
	
		Set<OutDataPort> disconnectedDefinedPorts = getSourcedThatNeedContainer(plan,
				disconnectedUsedPorts);

		for (OutDataPort disconnectedPort : disconnectedDefinedPorts) {
			ControlFlowConnection firstentryToSliceConnection = null;
			assert disconnectedPort.getConnections().size() == 1;
			for (DataFlowConnection connection : disconnectedPort.getConnections()) {
				InDataPort inDataPort = connection.destination();
				if (slicePorts.contains(inDataPort)) {
					DijkstraShortestPathGotosWeight find_connections = null;
					find_connections = new DijkstraShortestPathGotosWeight();
					// The path runs from the definition's out-control port to the out-control port
					// just before the use. The edge into the use is then appended, so the path
					// always ends at the use and holds at least one edge.
					OutControlPort defOutControlPort = ( (IOSpecification) disconnectedPort.getOwner()).getOutControlPort();
					ControlFlowConnection usedConnection = ((IOSpecification) inDataPort.getOwner()).getInControlPort().getConnection();
					OutControlPort useInControlPort = usedConnection.source();
					find_connections.calculateAllPathsFromOutControlPortToOutControlPorts(Collections.singleton(defOutControlPort), plan, useInControlPort);
					List<ControlFlowConnection> path = find_connections.getListPath(defOutControlPort, useInControlPort);
					path.add(usedConnection);
					Iterator<ControlFlowConnection> pathIterator = path.iterator();
					// find the first connection on the path that enters the slice
					while (firstentryToSliceConnection == null) {
						assert pathIterator.hasNext();
						ControlFlowConnection controlFlowConnection = pathIterator.next();
						if (firstEntranceToSlice(slicePorts, controlFlowConnection)) {
							firstentryToSliceConnection = controlFlowConnection;				
						}
					}
				}
			}
			//add container
			ControlFlowConnection newConnection = addContainer(
					firstentryToSliceConnection, 
					disconnectedPort.getVariableName(), 
					disconnectedPort,
					factory,
					plan);
			// Adding the dequeue's in-control and in-data ports makes it part of the fine slice.
			IOSpecification dequeue = (IOSpecification) newConnection.source().getOwner();
			slicePorts.add(dequeue.getInControlPort());
			slicePorts.addAll(dequeue.getInDataPorts());
		}
	}


	/**
	 * Runs the strongly connected components algorithm on the plan's control port graph. For every
	 * disconnected use whose owner's in-control port lies in a component, it collects the out-data
	 * port that feeds the use. The set removes duplicate sources.
	 */
	private Set<OutDataPort> getSourcedThatNeedContainer(Plan plan,
			Collection<InDataPort> disconnectedUsedPorts) {
		//get all sources that need dequeue in fine slice 
		Set<OutDataPort> disconnectedDefinedPorts = new HashSet<OutDataPort>();

		StronglyConnectedComponentsAlgorithm<ControlNode> stronglyConnectedComponents = new StronglyConnectedComponentsAlgorithm<ControlNode>();
		stronglyConnectedComponents.execute(new ControlPortGraph(plan));
		for (Set<ControlNode> scc : stronglyConnectedComponents.getStronglyConnectedComponents()) {
			for (InDataPort inDataPort : disconnectedUsedPorts) {
				// check whether the owner of the used port is part of this scc
				InControlPort currentNode = (InControlPort) inDataPort.getOwner().getSameFacetControlPort(inDataPort);
				if (scc.contains(currentNode)){
					disconnectedDefinedPorts.add(inDataPort.getConnection().source());
				}
			}
		}
		return disconnectedDefinedPorts;
	}

	/**
	 * For example, an edge from outside the slice into a slice port is true; an edge whose ports
	 * are both in the slice, or both outside it, is false.
	 */
	private boolean firstEntranceToSlice(Set<Port> slicePorts,
			ControlFlowConnection controlFlowConnection) {
		if (slicePorts.contains(controlFlowConnection.destination()) 
				&& !slicePorts.contains(controlFlowConnection.source())) {
			return true;			
		}
		return false;
	}
	
	/**
	 * Slices from the in-control ports of specifications on the requested lines. The disconnected
	 * uses and the ports Confine reports are cut, so slicing does not follow dependences through
	 * them.
	 */
	private Set<Port> getFineSlicePorts(Plan plan, Collection<Integer> sliceStartingLines,
			Collection<InDataPort> disconnectedUsedPorts, int confineStart, int confineEnd) {
		
		Set<InPort> disconnectedPorts = updateDisconnectedPortsForFineSlice(plan, 
				disconnectedUsedPorts, confineStart, confineEnd);
		
		Set<Port> fineSliceStartingPoints = getFineSliceStartingPoints(plan, sliceStartingLines);

		SlicingCriteria sc = new SlicingCriteriaImpl();
		// The fine slice uses the five-argument options constructor, while getCoSlice uses the
		// three-argument form.
		sc.setSlicingOptions(new SlicingOptionsImpl(true, true, -1, false, false));
		DisconnectionStrategy disconnectionStrategy = new StaticDecision(new LinkedList<InPort>(disconnectedPorts));
		PlanFineSlicing slicer = new PlanFineSlicing(disconnectionStrategy);
		slicer.initialize(fineSliceStartingPoints, plan, 
				SingleStepSlicer.instance(sc, true), plan.getPortCDG());
		slicer.computeUnlimitedDepthSlicePorts(true);
		Set<Port> slicePorts = slicer.getSlicePorts();
		return slicePorts;
	}

	/**
	 * Returns the union of the given disconnected uses and the ports Confine reports for the range
	 * from confineStart to confineEnd. The set drops any port given twice.
	 */
	private Set<InPort> updateDisconnectedPortsForFineSlice(Plan plan,
			Collection<InDataPort> disconnectedUsedPairs, 
			int confineStart, int confineEnd) {
		Set<InPort> disconnectedPorts = new HashSet<InPort>();

		for (InDataPort port : disconnectedUsedPairs) {
			disconnectedPorts.add(port);				
		}

		Confine confine = new Confine(confineStart, confineEnd);
		disconnectedPorts.addAll(confine.disconnectedPorts(plan));
		return disconnectedPorts;
	}
	
	@SuppressWarnings("unused")
	private boolean inPortHaveSyntacticUnitWithLine(InDataPort inPort, int line) {
		boolean result = false;
		for (
				Iterator<SyntacticUnit> syntacticUnits = inPort.getConnection().getSyntacticUnits().iterator(); 
				syntacticUnits.hasNext() && !result;
				) {

			SyntacticUnit syntacticUnit = syntacticUnits.next();
			for (Iterator<SourcePosition> executablePositions = syntacticUnit.executablePositions(); executablePositions.hasNext() && !result;) {
				if (executablePositions.next().getFirstLine() == line){
					result = true;
				}
			}
		}
		return result;
	}
	

	@SuppressWarnings("unused")
	private OutDataPort findDefinitionPort(Plan plan, String variableName,
			int line) {
		OutDataPort defPort = null;
		Iterator<Specification> specifications = plan.getAllSpecifications().iterator(); 
		boolean found = false;
		while (specifications.hasNext() && !found) {
			Specification specification = specifications.next();
			if ((specification instanceof IOSpecification) && specification._primaryLine() == line) {
				//search the var outport
				Iterator<OutDataPort> outPorts = specification.getOutDataPorts().iterator();
				while (outPorts.hasNext() && !found) {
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

	public LinkedList<Integer> getLines(Plan plan) {
		LinkedList<Integer> fineSliceLines = new LinkedList<Integer>();
		for (Specification specification : plan.getAllSpecifications()) {
			if ((specification._primaryLine() != -1) && (!fineSliceLines.contains(specification._primaryLine())) ) {
				fineSliceLines.add(specification._primaryLine());
			} 
		}
		return fineSliceLines;
	}
}
