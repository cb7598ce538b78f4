/*
 * Copies a Cobol control-flow plan into a new plan in which each perform reached from an entry is
 * replaced by a copy of the procedure range it calls. getInlinedPlan starts a depth-first walk
 * (build) from each entry of the original plan. Build copies each reached specification through
 * copySpec, records the copy in targetSpecMap, and then copies the incoming edge, while inline
 * splices a fresh copy of the performed range between the perform's copy and its resume point.
 * After the walk, clean rewires joins left with fewer connected inputs than their arity, and
 * PartialPlanToPlan is run over the result. Instances hold per-run state, so each call builds a
 * new inliner.
 */
package com.ibm.haifa.painless.cobol.builder;

import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.ReturnConnection;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.SingleEntrySpecification;
import com.ibm.haifa.plan.calculus.SingleExitSpecification;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;
import com.ibm.haifa.plan.calculus.view.PlanDotPrinter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * This class inlines Cobol perform ranges in a Cobol plan.
 */
public class CobolPlanInliner {
	/**
	 * Maps each original specification to its copy in inlinedPlan. A mapping is dropped once every
	 * in-control port of the copy is connected, and inline hides and restores some mappings, so
	 * reaching the same original again later yields a fresh copy; this lets a range body be copied
	 * once per perform.
	 */
	Map<Specification, Specification> targetSpecMap = new HashMap<Specification, Specification>();
	/**
	 * originalPlan is only read; inlinedPlan is the plan being built, which getInlinedPlan returns
	 * once inlinePlan has filled it.
	 */
	Plan originalPlan;
	Plan inlinedPlan;
	/**
	 * When true, graphs of the plan are printed through PlanDotPrinter before and after the walk,
	 * and each inlined perform is logged to standard output.
	 */
	private boolean DEBUG = false;

	private CobolPlanInliner(boolean b) {
		DEBUG = b;
	}

	public static Plan getInlinedPlan(Plan originalPlan) {
		return getInlinedPlan(originalPlan, false);
	}

	/**
	 * Each call uses a new inliner, since targetSpecMap and both plans are per-run state; verbose
	 * sets DEBUG.
	 */
	public static Plan getInlinedPlan(Plan originalPlan, boolean verbose) {
		CobolPlanInliner inliner = new CobolPlanInliner(verbose);
		inliner.inlinePlan(originalPlan);
		return inliner.inlinedPlan;
	}

	/**
	 * Runs three phases in order: copy-and-inline from every entry, join cleanup, then
	 * PartialPlanToPlan on the copy. The new plan reuses the original's language-specific object.
	 */
	private void inlinePlan(Plan originalPlan) {
		this.originalPlan = originalPlan;
		inlinedPlan = new Plan(originalPlan.getLanguageSpecific());
		if (DEBUG) {
			PlanDotPrinter.printGraph("D:/BRIE/plan_before_inline", "pdf",
					false, true, false, false, originalPlan, 0, -1);
			PlanDotPrinter.printGraph("D:/BRIE/plan_before_inline.html", "svg",
					false, true, false, false, originalPlan, 0, -1);
		}
		// Each entry starts its own walk with an empty set of copied joins. targetSpecMap is
		// shared across entries, so code whose mapping is still live links to the existing copy
		// instead of being copied again.
		for (InControlPort port : originalPlan.getEntries()) {
			build(port);
		}
		// Runs only after all walks, since a join is known to be under-connected only once every
		// edge has been copied.
		clean();
		if (DEBUG) {
			PlanDotPrinter.printGraph("D:/BRIE/plan_before_data", "pdf",
					false, true, false, false, inlinedPlan, 0, -1);
			PlanDotPrinter.printGraph("D:/BRIE/plan_before_data.html", "svg",
					false, true, false, false, inlinedPlan, 0, -1);
		}
		
		PartialPlanToPlan pptp = new PartialPlanToPlan();
		pptp.execute(inlinedPlan);
	}

	/**
	 * Repairs joins whose copies received fewer incoming edges than their control arity, as
	 * happens when only some original predecessors were copied in a given context. A join with one
	 * connected input is removed and its predecessor wired straight to its successor. A join with
	 * more connected inputs is replaced by a smaller join holding just those inputs.
	 */
	private void clean() {
		/*
		 * Now fix the join specs - many of them will have wrong connectivity
		 * and some might even have arity which is too high (i.e. higher than number of predecessors)
		 */
		List<Pair<JoinSpecification, Integer>> incompleteJoinSpecs = new ArrayList<Pair<JoinSpecification,Integer>>();
		for (Specification spec : inlinedPlan.getAllSpecifications()) {
			if (spec instanceof JoinSpecification) {
				JoinSpecification join = (JoinSpecification) spec;
				int connectedInputPorts = 0;
				for (InControlPort inPort : join.getInControlPorts()) {
					if (inPort.getConnection() != null) {
						connectedInputPorts++;		
					}
				}
				
				// Selects joins with exactly one connected input (even when the arity is one) or
				// fewer connected inputs than the arity. Example: arity 3 with facets 0 and 2
				// connected gives a count of 2, stored for replacement.
				if (connectedInputPorts == 1 || connectedInputPorts < join.getControlArity()) {
					incompleteJoinSpecs.add(new Pair<JoinSpecification, Integer>(join, connectedInputPorts));
				}
			}
		}
		
		// Joins are gathered first and rewired here, so creating and removing specifications
		// happens only after the scan over getAllSpecifications() is over.
		for (Pair<JoinSpecification, Integer> incompleteJoinWithArity : incompleteJoinSpecs) {
			JoinSpecification join = incompleteJoinWithArity.getFirst();
			int arity = incompleteJoinWithArity.getSecond();
			
			// Bypass case: the loop finds the single connected input and replaces the join with a
			// direct edge from that predecessor to the successor. Only the incoming edge's
			// syntactic units and copy assignments are carried over.
			if (arity == 1) {
				for (InControlPort inPort : join.getInControlPorts()) {
					if (inPort.getConnection() != null) {
						OutControlPort pred = inPort.getConnection().source();
						Collection<SyntacticUnit> syntacticUnits = inPort.getConnection().getSyntacticUnits();
						Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = inPort.getConnection().getCopyAssignmentsSyntacticUnits();

						// Each port holds one connection, so both old edges are detached before
						// pred and succ are reused for the new edge.
						inlinedPlan.disconnect((Connection) pred.getConnection());
						
						InControlPort succ = join
								.getOutControlPort().getConnection()
								.destination();
						
						inlinedPlan.disconnect((Connection) succ.getConnection());

						ControlFlowConnection newConn = inlinedPlan.createCFlowConnection(pred, succ);
						newConn.addSyntacticUnits(syntacticUnits );
						newConn.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
					}
				}
			} else {
				// Shrink case: the new join's arity equals the connected count, and it takes the
				// old join's label, data arity, syntactic units and semantics.
				assert arity < join.getControlArity();
				
				JoinSpecification newJoin  = 
					inlinedPlan.createJoin(join.getLabel(), arity, join.getDataArity());
				newJoin.addSyntacticUnits(join.getSyntacticUnits());
				newJoin.setSemantics(join.getSemantics());
				
				int facetIndex = 0;
				// Connected inputs are packed into consecutive facets in their original order:
				// with old facets 0 and 2 connected, they land on new facets 0 and 1.
				for (InControlPort inPort : join.getInControlPorts()) {
					if (inPort.getConnection() != null) {
						OutControlPort pred = inPort.getConnection().source();
						Collection<SyntacticUnit> syntacticUnits = inPort.getConnection().getSyntacticUnits();
						Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = inPort.getConnection().getCopyAssignmentsSyntacticUnits();
						
						inlinedPlan.disconnect((Connection) pred.getConnection());
						ControlFlowConnection newConn = inlinedPlan.createCFlowConnection(pred, newJoin.getInControlPort(facetIndex));
						newConn.addSyntacticUnits(syntacticUnits);
						newConn.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
						facetIndex++;
					}
				}

				// The old join's outgoing edge moves to the new join, keeping its syntactic units
				// and copy assignments.
				ControlFlowConnection succConnection = join.getOutControlPort().getConnection();
				
				Collection<SyntacticUnit> syntacticUnits = succConnection.getSyntacticUnits();
				Collection<SyntacticUnit> copyAssignmentsSyntacticUnits = succConnection.getCopyAssignmentsSyntacticUnits();
				
				inlinedPlan.disconnect(succConnection);
				
				ControlFlowConnection newConn = inlinedPlan.createCFlowConnection(newJoin.getOutControlPort(), succConnection.destination());
				newConn.addSyntacticUnits(syntacticUnits );
				newConn.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
			}			
			
			// Both cases leave the old join without its control edges, and it is then removed from
			// the plan.
			inlinedPlan.remove(join);
		}
	}

	private void build(InControlPort currentPort) {
		build(currentPort, new HashSet<JoinSpecification>());
	}

	/**
	 * Copies the specification owning currentPort if it has no live copy, walks its successors
	 * depth-first, and then copies the edge entering currentPort. Successors are built before the
	 * incoming edge, and the predecessor was mapped when its own visit began, so its copy is
	 * expected to exist here, as asserted below. A loop back to a spec that is still mapped links
	 * to that copy instead of recursing again. copiedJoins collects the original joins copied in
	 * the current context so that inline can hide and restore them.
	 */
	private void build(InControlPort currentPort, Set<JoinSpecification> copiedJoins) {
		Specification currentSpec = currentPort.getOwner();
		Specification targetSpec = targetSpecMap.get(currentSpec);
		if (targetSpec == null) {
			targetSpec = copySpec(currentSpec);
			targetSpecMap.put(currentSpec, targetSpec);
			if (currentSpec instanceof JoinSpecification) {
				copiedJoins.add((JoinSpecification) currentSpec);
			}

			// Inlining runs right after the perform is copied and before its successors are
			// walked. This way the resume copy and its mapping already exist when the walk reaches
			// it through the perform's out port.
			if (currentSpec instanceof PerformSpecification) {
				inline((PerformSpecification) currentSpec, copiedJoins);
			}

			buildSuccessors(currentSpec, copiedJoins);
		}

		// A resume spec's copy is entered from the copied range exit, which inline wires, not from
		// its original predecessor, so its incoming edge is skipped. Its successors are walked on
		// every visit, even when a copy exists, because the copy is made and mapped in inline
		// rather than above.
		if (currentSpec instanceof ResumeSpecification) {
			/*
			 * Do not visit the predecessor of a resume spec
			 */
			buildSuccessors(currentSpec, copiedJoins);
			return;
		}

		ControlFlowConnection conn = currentPort
				.getConnection();
		// A port without an incoming connection, such as a plan entry, gets no edge copied.
		if (conn != null) {
			OutControlPort sourcePort = conn.source();
			assert sourcePort != null;
			Specification sourceSpec = sourcePort.getOwner();
			assert sourceSpec != null;
			
			// Edges leaving an end-paragraph spec are never copied, and buildSuccessors also stops
			// there, so control leaving a paragraph end is not followed.
			if (sourceSpec instanceof EndParagraphSpecification) {
				return;
			}

			Specification targetSourceSpec = targetSpecMap.get(sourceSpec);
			assert targetSourceSpec != null;

			// The copy's matching ports are found by role: the single out port or the same
			// true/false branch of a test, and the single in port or the same facet of a join.
			OutControlPort targetSourcePort = findTargetSourcePort(sourcePort,
					sourceSpec, targetSourceSpec);
			assert targetSourcePort != null;

			InControlPort targetDestinationPort = findTargetDestinationPort(
					currentPort, currentSpec, targetSpec);
			assert targetDestinationPort != null;

			copyConnection(conn, targetSourcePort, targetDestinationPort);

			// Once every in-control port of the copy is wired, its mapping is dropped, so any
			// later arrival at the original creates a new copy.
			if (doneWithTargetSpec(targetSpec)) {
				targetSpecMap.remove(currentSpec);
			}
		}
	}

	/**
	 * True when every in-control port is connected; a spec with no in-control ports counts as
	 * done.
	 */
	private boolean doneWithTargetSpec(Specification targetSpec) {
		for (InControlPort inPort : targetSpec.getInControlPorts()) {
			if (inPort.getConnection() == null) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Visits the destination of each connected out-control port; end-paragraph specs are leaves of
	 * the walk.
	 */
	private void buildSuccessors(Specification currentSpec,
			Set<JoinSpecification> copiedJoins) {
		if (currentSpec instanceof EndParagraphSpecification) {
			return;
		}
		
		for (OutControlPort outControlPort : currentSpec.getOutControlPorts()) {
			ControlFlowConnection connection = outControlPort.getConnection();
			if (connection != null) {
				build(connection.destination(), copiedJoins);
			}
		}
	}

	/**
	 * Creates the same edge between the copied ports, carrying over the original's syntactic units
	 * and copy-assignment units.
	 */
	private void copyConnection(ControlFlowConnection conn,
			OutControlPort targetSourcePort,
			InControlPort targetDestinationPort) {
		ControlFlowConnection newConn = inlinedPlan.createCFlowConnection(targetSourcePort, targetDestinationPort);
		newConn.addSyntacticUnits(conn.getSyntacticUnits());
		newConn.addCopyAssignmentsSyntacticUnits(conn.getCopyAssignmentsSyntacticUnits());
	}

	/**
	 * Creates a specification of the matching kind in inlinedPlan with the original's operation,
	 * label, syntactic units and semantics, then copies its data ports. Perform and resume specs
	 * are copied as plain IO specs, and joins keep their control and data arity.
	 */
	private Specification copySpec(Specification currentSpec) {
		Object copy = null;
		if (currentSpec instanceof EntrySpecification) {
			copy = inlinedPlan.createEntry(null,  currentSpec.getOperation(),
					currentSpec.getLabel(), currentSpec.getLabel());
		} else if (currentSpec instanceof ExitSpecification) {
			copy = inlinedPlan.createExit(null, currentSpec.getOperation(), currentSpec.getLabel(), ExitSpecification.ExitType.EXIT);
		} else if (currentSpec instanceof EndParagraphSpecification) {
			copy = inlinedPlan.createEndParagraphSpec(null, 
					currentSpec.getOperation(), currentSpec.getLabel(),
					((EndParagraphSpecification) currentSpec).getParagraph());
		} else if (currentSpec instanceof PerformSpecification) {
			copy = inlinedPlan.createIOSpec(null,
					currentSpec.getOperation(), currentSpec.getLabel());
		} else if (currentSpec instanceof ResumeSpecification) {
			copy = inlinedPlan.createIOSpec(null,
					currentSpec.getOperation(), currentSpec.getLabel());
		} else if (currentSpec instanceof IOSpecification) {
			copy = inlinedPlan.createIOSpec(null,
					currentSpec.getOperation(), currentSpec.getLabel());
		} else if (currentSpec instanceof TestSpecification) {
			copy = inlinedPlan.createTest(null,
					currentSpec.getOperation(), currentSpec.getLabel());
		} else if (currentSpec instanceof JoinSpecification) {
			JoinSpecification join = (JoinSpecification) currentSpec;
			copy = inlinedPlan.createJoin(currentSpec.getLabel(), join.getControlArity(), join.getDataArity()); 
		}

		((Specification) copy).addSyntacticUnits(currentSpec.getSyntacticUnits());
		((Specification) copy).setSemantics(currentSpec.getSemantics());
		
		// For a test, only the variable name is copied onto the in data port its copy already has.
		// Other non-join kinds get a new in port for each original in port, and all of them get
		// new out ports.
		if (!(currentSpec instanceof JoinSpecification)) {
			if (currentSpec instanceof TestSpecification) {
				assert currentSpec instanceof TestSpecification;
				InDataPort currentTestVariablePort = ((TestSpecification) currentSpec).getInDataPort();
				assert copy instanceof TestSpecification;
				InDataPort targetTestVariablePort =  ((TestSpecification) copy).getInDataPort();
				targetTestVariablePort.setVariableName(currentTestVariablePort.getVariableName());
			} else {
				// copy the IN data ports that are not TEST
				for (InDataPort port : currentSpec.getInDataPorts()) {
					InDataPort newPort = copyInDataPort(inlinedPlan, (Specification) copy, port);
					((IOSpecification)copy).addInData(newPort);
				}
			}

			// copy the OUT data ports
			for (OutDataPort port : currentSpec.getOutDataPorts()) {
				OutDataPort newPort = copyOutDataPort(inlinedPlan, (Specification) copy, port);
				((IOSpecification)copy).addOutData(newPort);
			}
			
			return (Specification) copy;
		}

		JoinSpecification join = (JoinSpecification) currentSpec;
		JoinSpecification newJoin = (JoinSpecification) copy;
		
		// Join data ports are indexed by facet and data position. Each present in port goes to the
		// same facet and position on the copy, and each present out port to the same position.
		// Example: data arity 2 and control arity 3 check six in ports and two out ports, skipping
		// nulls.
		for (int data = 0; data < join.getDataArity(); data++) {
			for (int facet = 0; facet < join.getControlArity(); facet++) {
				InDataPort dataIn = join.getInDataPort(facet, data);
				
				if (dataIn != null) {
					InDataPort newIn = copyInDataPort(inlinedPlan, newJoin, dataIn);
					newJoin.addInDataPort(facet, data, newIn);
				}
			}
			
			OutDataPort dataOut = join.getOutDataPort(data);
			if (dataOut != null) {
				OutDataPort newOut = copyOutDataPort(inlinedPlan, newJoin, dataOut);
				newJoin.addOutDataPort(data, newOut);
			}
		}
		
		return (Specification) copy;
	}
	
	/**
	 * Builds a port on newSpec with the same role, variable name, value descriptor, known value
	 * and syntactic units; the caller attaches it to the spec.
	 */
	private OutDataPort copyOutDataPort(Plan result, Specification newSpec, OutDataPort port) {
		OutDataPort newPort = result.createOutDataPort(null, newSpec, port.getRole(), port.getVariableName(), port.getValueDescriptor());
		newPort.addKnownValue(port.getKnownValue());
		newPort.addSyntacticUnits(port.getSyntacticUnits());
		return newPort;
	}

	/**
	 * Same as copyOutDataPort, for an in data port.
	 */
	private InDataPort copyInDataPort(Plan result, Specification newSpec, InDataPort port) {
		InDataPort newPort = result.createInDataPort(null, newSpec, port.getRole(), port.getVariableName(), port.getValueDescriptor());
		newPort.addKnownValue(port.getKnownValue());
		newPort.addSyntacticUnits(port.getSyntacticUnits());
		return newPort;
	}

	/**
	 * Picks the copy's out port that matches sourcePort: the only one of a single-exit spec, or
	 * else the true or false port of a test, chosen by comparing sourcePort with the original
	 * test's ports by identity.
	 */
	private OutControlPort findTargetSourcePort(
			OutControlPort sourcePort, Specification sourceSpec,
			Specification targetSourceSpec) {
		OutControlPort targetSourcePort;
		if (targetSourceSpec instanceof SingleExitSpecification) {
			targetSourcePort = ((SingleExitSpecification) targetSourceSpec)
					.getOutControlPort();
		} else {
			assert targetSourceSpec instanceof TestSpecification;
			assert sourceSpec instanceof TestSpecification;

			TestSpecification sourceTestSpec = (TestSpecification) sourceSpec;
			if (sourceTestSpec.getTrueOutControlPort() == sourcePort) {
				targetSourcePort = ((TestSpecification) targetSourceSpec)
						.getTrueOutControlPort();
			} else {
				assert sourceTestSpec.getFalseOutControlPort() == sourcePort;
				targetSourcePort = ((TestSpecification) targetSourceSpec)
						.getFalseOutControlPort();
			}
		}
		return targetSourcePort;
	}

	/**
	 * Picks the copy's in port that matches currentPort: the only one of a single-entry spec, or
	 * else the join input at the same facet index as in the original join.
	 */
	private InControlPort findTargetDestinationPort(InControlPort currentPort,
			Specification currentSpec, Specification targetSpec) {
		InControlPort targetDestinationPort = null;
		
		if (targetSpec instanceof SingleEntrySpecification) {
			targetDestinationPort = ((SingleEntrySpecification) targetSpec)
					.getInControlPort();
		} else {
			assert currentSpec instanceof JoinSpecification;
			assert targetSpec instanceof JoinSpecification;

			JoinSpecification destinationJoinSpec = (JoinSpecification) currentSpec;
			int currentFacetIndex = destinationJoinSpec
					.getInputFacetIndex(currentPort);
			targetDestinationPort = ((JoinSpecification) targetSpec)
					.getInControlPort(currentFacetIndex);
		}
		
		return targetDestinationPort;
	}

	Stack<Collection<SyntacticUnit>> performSyntacticUnitsStack = new Stack<Collection<SyntacticUnit>>();
	/**
	 * Splices a copy of the procedure range called by a perform between the perform's copy and the
	 * copy of its resume spec. The perform's out edge in the copy points to a fresh copy of the
	 * range entry, the range exit copy is wired to the resume copy, and a nested build then copies
	 * the body. The joins of the calling context are hidden during that build, so joins shared
	 * with the caller are copied afresh inside the range; they are restored afterwards.
	 */
	private void inline(PerformSpecification call, Set<JoinSpecification> copiedJoins) {
		// Keep pointers to joins added to stop at, but delete them from the map
		// as we want them copies
		Map<JoinSpecification, JoinSpecification> targetJoinMap = storeSelectedJoinMapping(copiedJoins);
		removeMappedJoins(copiedJoins);

		if (DEBUG) {
			System.out.println("inlining perform " + call);
		}
		assert targetSpecMap.get(call) instanceof IOSpecification;
		// The perform's copy was made by copySpec as an IO spec and mapped by build before it
		// called inline.
		IOSpecification targetCall = (IOSpecification) targetSpecMap.get(call);

		// Find stuff
		OutControlPort caller = call.getCallPort();
		// The call port leads into the performed range, while the ordinary out port falls through
		// to the resume spec that continues the caller.
		OutControlPort outControlPort = call.getOutControlPort();

		ResumeSpecification resumeSpec = (ResumeSpecification) outControlPort.getConnection()
				.destination().getOwner();

		InControlPort procEntry = caller.getConnection().destination();
		// If the range starts at a join, the spec after that join is used as the range entry.
		procEntry = skipEntryJoin(procEntry);

		Specification procEntrySpec = procEntry.getOwner();
		assert procEntrySpec instanceof SingleEntrySpecification;
		Specification targetProcEntrySpec = copySpec(procEntrySpec);
		assert procEntrySpec instanceof SingleEntrySpecification;
		targetSpecMap.put(procEntrySpec, targetProcEntrySpec);
		assert targetProcEntrySpec instanceof SingleEntrySpecification;
		InControlPort targetProcEntry = ((SingleEntrySpecification) targetProcEntrySpec).getInControlPort();
		ControlFlowConnection fallThroughConnection = outControlPort
				.getConnection();

		// Here we have the IN port of the procedure range being called
		// Create a connection from entry to next proc node ('target'
		// node)
		InControlPort callerFallThroughDestination = fallThroughConnection.destination();
		
		// The perform's copy takes the fall-through edge's units but points to the range entry
		// copy, and the perform's own syntactic units are added to that edge.
		copyConnection(fallThroughConnection, targetCall.getOutControlPort(), targetProcEntry);
		targetCall.getOutControlPort().getConnection().addSyntacticUnits(call.getSyntacticUnits());

		ResumePort resumePort = resumeSpec.getResumePort();
		ReturnConnection returnConnection = resumePort
				.getConnection();

		ReturnPort procExit = returnConnection.source();
		Specification procExitSpec = procExit.getOwner();

		assert callerFallThroughDestination == resumeSpec.getInControlPort();
		// Range entry, exit and resume are copied and mapped before the body is walked, so later
		// builds link to these copies when they reach them instead of making their own.
		Specification targetProcExitSpec = copySpec(procExitSpec);
		assert procExitSpec instanceof SingleExitSpecification;
		targetSpecMap.put(procExitSpec, targetProcExitSpec);
		assert targetProcExitSpec instanceof SingleExitSpecification;
		
		OutControlPort targetProcExit = ((SingleExitSpecification) targetProcExitSpec).getOutControlPort();

		assert resumeSpec instanceof SingleEntrySpecification;
		Specification targetResumeSpec = copySpec(resumeSpec);
		assert targetResumeSpec instanceof SingleEntrySpecification;
		targetSpecMap.put(resumeSpec, targetResumeSpec);
		InControlPort targetCallerFallThroughDestination = ((SingleEntrySpecification) targetResumeSpec).getInControlPort();

		// Here we have the Return port of the procedure range being called
		// Create a connection from this return port to next Caller node ('target'
		// node)
		ControlFlowConnection newConn = inlinedPlan.createCFlowConnection(targetProcExit, targetCallerFallThroughDestination);
		newConn.addSyntacticUnits(returnConnection.getSyntacticUnits());

		// Have all pieces of the puzzle, start building the perform range
		// (proc definition)
		Set<JoinSpecification> inlinedJoins = new HashSet<JoinSpecification>();
		// The body walk starts after the entry spec with a fresh join set. Because procEntrySpec
		// is mapped, that build also creates the edge from the entry copy.
		build(procEntrySpec.getFallThroughPort().getConnection().destination(), inlinedJoins);

		if (DEBUG) {
			System.out.println("done inlining perform " + call);
		}
		
		// Remove proc entry and return mappings
		targetSpecMap.remove(procEntrySpec);
		// Entry and exit mappings are dropped so another perform of the same range makes new
		// copies; the resume mapping is kept for the perform's successor walk.
		targetSpecMap.remove(procExitSpec);
		
		// Remove joins that were added, and restore the joins we had planned
		// to stop at
		removeMappedJoins(inlinedJoins);
		// Joins copied in the body are forgotten and the caller's join mappings come back, so
		// after the perform the caller's walk links to its own join copies.
		restoreSelectedJoinMapping(targetJoinMap);
	}

	private void restoreSelectedJoinMapping(
			Map<JoinSpecification, JoinSpecification> targetJoinMap) {
		for (JoinSpecification mappedJoin : targetJoinMap.keySet()) {
			targetSpecMap.put(mappedJoin, targetJoinMap.get(mappedJoin));
		}
	}

	/**
	 * Snapshots the current copy of each given join. A join without a live mapping is stored with
	 * a null copy, which still reads as unmapped once it is restored.
	 */
	private Map<JoinSpecification, JoinSpecification> storeSelectedJoinMapping(
			Set<JoinSpecification> selectedJoins) {
		HashMap<JoinSpecification, JoinSpecification> targetJoinMap = new HashMap<JoinSpecification, JoinSpecification>();
		for (JoinSpecification selectedJoin : selectedJoins) {
			targetJoinMap.put(selectedJoin, (JoinSpecification) targetSpecMap.get(selectedJoin));
		}
		return targetJoinMap;
	}

	private void removeMappedJoins(Set<JoinSpecification> joinsToRemove) {
		for (JoinSpecification joinToRemove : joinsToRemove) {
			targetSpecMap.remove(joinToRemove);
		}
	}

	/**
	 * Only one leading join is skipped; the result is the destination of that join's fall-through
	 * edge.
	 */
	private InControlPort skipEntryJoin(InControlPort procEntry) {
		if (procEntry.getOwner() instanceof JoinSpecification) {
			procEntry = procEntry.getOwner().getFallThroughPort().getConnection().destination();
		}
		return procEntry;
	}
}
