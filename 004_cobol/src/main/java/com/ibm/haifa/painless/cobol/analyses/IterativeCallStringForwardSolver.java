package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.analyses.domains.InterProceduralPathFinderLattice;
import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.solver.IterativeForwardSolver;
import com.ibm.haifa.painless.solver.analysisFramework.util.AFUtilities;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.ReturnPort;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * This class serves as an IterativeForward Solver when the analysis requires
 * call-strings. The difference between these two implementations is that the
 * call-string solver will maintain a regular flow-graph for the intraprocudural
 * edges, but will have an interprocedural visit method that will create edges
 * between nodes that are related. The interprocedural edges are created in
 * addition to the regular edges.
 * 
 */
public class IterativeCallStringForwardSolver extends IterativeForwardSolver {

	private final static String copyright = "Examplesoft Confidential OCO Source Materials "
			+ "\u00A9 Copyright Examplesoft Corp.  2010.   "
			+ "All Rights Reserved. The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright "
			+ "Office.";

	private AnalysisProgressMonitor monitor;

	public IterativeCallStringForwardSolver() {
		// The default constructor uses UnstoppableMonitor.instance; the monitor is polled once per
		// node visit in solve.
		monitor = UnstoppableMonitor.instance;
	}

	public IterativeCallStringForwardSolver(AnalysisProgressMonitor monitor) {
		this.monitor = monitor;
	}

	/**
	 * Computes a solution to the problem defined by the set of nodes using the
	 * compiler (which includes the state semi-lattice and the state
	 * transformers). This solver traverses the flow graph to determine the
	 * order in which nodes are processed and uses the compiler's initial
	 * state.
	 * 
	 * @param nodes
	 *            the set of nodes that comprise the flow graph
	 * @param entryNodes
	 *            the set of all nodes in 'nodes' that have no predecessors in
	 *            the flow graph
	 * @param compiler
	 *            the compiler that generates state transformers for the nodes
	 *            in 'nodes' and provides the initial state.
	 * @return the solution -- a mapping from nodes to the respective states
	 *         that hold before and after the nodes
	 */
	@Override
	public FnSolution solve(Collection<? extends AINode> nodes,
			Collection<? extends AINode> entryNodes,
			FnAbstractCompiler compiler) {
		assert (compiler != null);

		// Must be set before dfsVisit, which compiles every node's transformer through this field.
		this.compiler = compiler;

		FnState initial_state = compiler.initialState();
		FnStateSemiLattice lattice = compiler.getSemiLattice();

		assert nodes != null;
		assert (entryNodes.size() > 0);
		assert lattice != null;

		// Create a traversal order of the nodes according to DFS,
		// starting from the entry nodes.
		List<AINode> order = dfsVisit(nodes, entryNodes, initial_state);

		// The initial state is the state at entry to all nodes
		// that have no predecessors in the flow graph
		for (AINode rr : entryNodes) {
			rr.setIn(initial_state);
			FnStateTransformer transformer = rr.getTransformer();
			if (transformer != null) {
				rr.setOut(transformer.applyTo(initial_state));
			} else
				rr.setOut(initial_state);
		}

		// All colors for dfs traversal are cleared
		AFUtilities.setColor(nodes, 0);

		// This is the fixed-point iteration
		// Each node is visited, the state at entry is computed,
		// the state transformer for the nodes is applied,
		// and the output state is computed.
		boolean modified = true;
		// Full passes over the DFS order repeat until one pass changes no state, so termination
		// depends on the joined states stabilising.
		while (modified) {
			modified = false;

			ListIterator<AINode> iter = order.listIterator();
			while (iter.hasNext()) {
				// Cancellation throws out of solve and leaves node states partially computed.
				if (monitor.isCanceled()) {
					throw new AnalysisCanceledException();
				}

				AINode rr = iter.next();

				if (rr instanceof OutControlPort) {
					OutControlPort out = (OutControlPort) rr;
					if (out.getOwner() instanceof PerformSpecification) {
						PerformSpecification ps = (PerformSpecification) out
								.getOwner();
						if (rr.equals(ps.getOutControlPort())) {
							// All data has already been propagated from the
							// OutControlPort to the CallPort, so there is
							// nothing to do with this node
							continue;
						}
					}
				}
				if (rr instanceof OutControlPort) {
					OutControlPort out = (OutControlPort) rr;
					if (out.getOwner() instanceof EndParagraphSpecification) {
						// All data has already been propagated from the
						// OutControlPort to the ReturnPort, so there is
						// nothing to do with this node
						continue;
					}
				}

				// --- Compute the state before the current node ----
				Collection<AINode> preds = getCurrentNodePredecessors(rr);
				FnState currState = getNewInStateOfCurrentNode(lattice, rr,
						preds);

				// ---- applying state transformer ----
				// if the current state is null it means there are no
				// changes to the state of this node
				if (rr instanceof InControlPort) {
					InControlPort port = (InControlPort) rr;

					// An EndParagraph InControlPort bypasses the regular update: its out-state is
					// never set here, and the StackPoper's results are joined straight into the
					// in-states of the nodes it names.
					if (port.getOwner() instanceof EndParagraphSpecification) {
						FnStateTransformer transformer = rr.getTransformer();
						assert transformer instanceof InterProceduralPathFinderLattice.StackPoper;
						// The result is not used; the next states are read from the transformer
						// after this call, so the call must come first.
						transformer.applyTo(rr.getIn());
						Set<Pair<AINode, InterProceduralPathFinderLattice.Element>> nextNodesAndStates = ((InterProceduralPathFinderLattice.StackPoper) transformer)
								.getNextNodesAndStates();

						Iterator<Pair<AINode, ?>> iterator = (Iterator) nextNodesAndStates
								.iterator();

						while (iterator.hasNext()) {
							Pair<AINode, FnState> pair = (Pair<AINode, FnState>) iterator
									.next();
							AINode node = pair.getFirst();
							FnState nodeNewState = pair.getSecond();
							assert nodeNewState != null;
							// A target seen for the first time takes the new state as it is.
							// Otherwise it is updated only when the join grows its in-state, so
							// unchanged targets do not keep the loop running.
							if (node.getIn()!=null) {
								nodeNewState = lattice.join(nodeNewState, node.getIn());
								if (!lattice.equal(node.getIn(), nodeNewState)) {
									node.setIn(nodeNewState);
									// The returned flag is ignored because modified is set to true
									// right after.
									updateNode(lattice, node, modified);
									modified = true;
								}
							} else {
								node.setIn(nodeNewState);
								updateNode(lattice, node, modified);
								modified = true;
							}
							
						}
						continue;
					}
				}
				// end of applying a state transformer
				
				if (currState != null) {
					rr.setIn(currState);
					// Apply the state transformer
					modified = updateNode(lattice, rr, modified);
				}
			}
		}
		return createReturn(nodes);
	}

	/**
	 * Applies the node's transformer to its in-state and joins the result
	 * into its out-state. Returns true if the out-state changed or if
	 * 'modified' was already true.
	 */
	@SuppressWarnings("unchecked")
	private boolean updateNode(FnStateSemiLattice lattice, AINode rr, boolean modified) {
		FnStateTransformer transformer = rr.getTransformer();
		assert transformer != null;
		FnState newState = transformer.applyTo(rr.getIn());
		assert newState != null;

		// Joining with the old out-state means the out-state never shrinks across passes.
		newState = lattice.join(newState, rr.getOut());

		// Change is detected here with equals, whereas the EndParagraph targets above use
		// lattice.equal.
		if (!newState.equals(rr.getOut())) {
			rr.setOut(newState);
			modified = true;
		}
		return modified;
	}

	/**
	 * The predecessor of an OutControlPort of a ResumeSpecification is its
	 * ResumePort; all other nodes use their regular predecessors.
	 */
	private Collection<AINode> getCurrentNodePredecessors(AINode rr) {
		Collection<AINode> preds;
		// Resume out ports take their state only from the resume port, not from their regular
		// predecessors.
		if (outControlPortOfResumeSpecification(rr)) {
			preds = new LinkedList<AINode>();

			preds.add(((ResumeSpecification) ((ControlPort) rr)
					.getOwner()).getResumePort());

		} else {
			preds = rr.getPredecessors(); // all other nodes
		}
		return preds;
	}

	private boolean outControlPortOfResumeSpecification(AINode rr) {
		if (((ControlPort) rr) instanceof OutControlPort) {
			if ((((ControlPort) rr).getOwner() instanceof ResumeSpecification)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This is the overall method that computes the state at the beginning of
	 * the node.
	 */
	private FnState getNewInStateOfCurrentNode(FnStateSemiLattice lattice,
			AINode rr, Collection<AINode> preds) {
		// Returns null when the in-state did not change. Entry-owned and ResumeSpecification-owned
		// nodes without predecessors return their current in-state instead, so their transformer
		// is reapplied on every pass.
		FnState currState = null;

		FnState oldState = rr.getIn();
		if (hasPredecessors(preds)) {
			// -- calculate the join of the predecessor's states
			FnState tempState = getCurrentStateFromPredecessors(lattice, preds,
					currState);

			// -- if the join of predecessors is not equal to the current state
			// -- it means a new state has to be calculated and continue the
			// fixed-point
			tempState = lattice.join(tempState, oldState);
			assert tempState != null;
			if (!tempState.equals(oldState)) {
				currState = tempState;
				// The in-state is already stored here, before the caller applies the transformer.
				rr.setIn(currState);
			}

		} else if (isSartNode(rr)) {
			currState = oldState;
		} else if (hasInterProceduralPredecessor(rr)) {
			currState = rr.getIn();
		}
		return currState;
	}

	private boolean isSartNode(AINode rr) {
		// Assumes every node is a ControlPort.
		return ((ControlPort) rr).getOwner() instanceof EntrySpecification;
	}

	private boolean hasInterProceduralPredecessor(AINode rr) {
		return ((ControlPort) rr).getOwner() instanceof ResumeSpecification;
	}

	/**
	 * Calculate the join of all predecessor's states.
	 */
	private FnState getCurrentStateFromPredecessors(FnStateSemiLattice lattice,
			Collection<AINode> preds, FnState currState) {
		// Start with the first predecessor.
		Iterator<AINode> iter = preds.iterator();
		// With no predecessors the passed-in currState is returned unchanged.
		if (iter.hasNext()) {
			AINode pred = iter.next();
			currState = pred.getOut();
			while (iter.hasNext()) {
				pred = iter.next();
				FnState predState = pred.getOut();
				// Join with each one of the other predecessors.
				currState = lattice.join(currState, predState);
			}
			assert currState != null;
		}
		return currState;
	}

	private boolean hasPredecessors(Collection<AINode> preds) {
		return (preds != null && preds.size() > 0);
	}

	protected List<AINode> dfsVisit(Collection<? extends AINode> nodes,
			Collection<? extends AINode> entryNodes, FnState state) {

		LinkedList<AINode> dfsOrder = new LinkedList<AINode>();
		LinkedList<AINode> worklist = new LinkedList<AINode>();

		// Initialize nodes and set colors (0 = not yet visited)
		assert state != null;
		// Every node gets its transformer and initial in and out states here, even nodes never
		// reached from the entries. Those nodes stay out of the order and keep these states.
		for (AINode current : nodes) {
			current.setColor(0);
			current.setTransformer(compiler.compile(current));
			current.setIn(state);
			current.setOut(current.getTransformer().applyTo(state));
		}

		// Put all entry nodes on the stack and mark them as visited (1).
		for (AINode r : entryNodes) {
			worklist.add(r);
			dfsOrder.add(r);
			r.setColor(1);
		}

		while (!worklist.isEmpty()) {
			// The worklist is used as a stack, since successors are pushed on the front, while
			// dfsOrder records nodes in the order they are first discovered.
			AINode rr = worklist.removeFirst();
			Collection<AINode> succLst = getSuccessors(rr);
			if (rr instanceof InControlPort) {
				// An EndParagraph InControlPort also leads to its return port and to every
				// destination of that port's connections, so the resume side is placed in the
				// order.
				if (((ControlPort)rr).getOwner() instanceof EndParagraphSpecification) {
					EndParagraphSpecification eps = (EndParagraphSpecification) ((ControlPort)rr).getOwner();
					ReturnPort returnPort = eps.getReturnPort();
					((Collection) succLst).add(returnPort);
					for (Connection connection : returnPort.getConnections()) {
						succLst.add((AINode) connection.destination());
					}
				}
			}
			if (succLst != null) {
				Iterator<AINode> itr = succLst.iterator();
				while (itr.hasNext()) {
					AINode succ = itr.next();
					// Color 1 marks a node already placed in the order, so each node appears in it
					// once.
					if (succ != null && succ.getColor() == 0) {
						// Put succ on the stack
						worklist.addFirst(succ);
						dfsOrder.addLast(succ);
						succ.setColor(1);
					}
				}
			}
		}
		return dfsOrder;
	}

	private Collection<AINode> getSuccessors(AINode rr) {

		Collection<AINode> successorsList = new LinkedList<AINode>();
		// A Perform's InControlPort lists its call port before its regular successors.
		if (((ControlPort) rr).getOwner() instanceof PerformSpecification
				&& rr instanceof InControlPort) {
			successorsList = new LinkedList<AINode>();
			successorsList.add(((PerformSpecification) ((ControlPort) rr)
					.getOwner()).getCallPort());
		}

		successorsList.addAll(rr.getSuccessors());
		return successorsList;

	}
}
