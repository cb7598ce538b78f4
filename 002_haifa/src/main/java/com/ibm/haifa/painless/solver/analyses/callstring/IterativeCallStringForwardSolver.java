package com.ibm.haifa.painless.solver.analyses.callstring;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.AnalysisCanceledException;
import com.ibm.haifa.painless.solver.analyses.AnalysisProgressMonitor;
import com.ibm.haifa.painless.solver.analyses.UnstoppableMonitor;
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
 * Forward solver that repeats passes over the nodes in DFS discovery order until no state changes,
 * with calls and returns handled through paragraph specifications. Every node must be a
 * ControlPort, because several helpers cast without checking.
 */
public class IterativeCallStringForwardSolver extends IterativeForwardSolver {

	private static final String 
	copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private AnalysisProgressMonitor monitor;

	public IterativeCallStringForwardSolver() {
		monitor = UnstoppableMonitor.instance;
	}
	
	public IterativeCallStringForwardSolver(AnalysisProgressMonitor monitor) {
		this.monitor = monitor;
	}
	

	@Override
	public FnSolution solve(Collection<? extends AINode> nodes,
			Collection<? extends AINode> entryNodes, FnAbstractCompiler compiler) {
		assert compiler != null;

		this.compiler = compiler;
		FnState initial_state = compiler.initialState();
		FnStateSemiLattice semiLattice = compiler.getSemiLattice();

		// Since we want to determine the inFlow at a node by its
		// predecessors, we need to know their *out* state, and this
		// requires a dfs (pre-order) visit
		assert nodes != null;

		// Nodes that cannot be reached from an entry node still get initial states, but the main
		// loop never visits them.
		assert entryNodes.size() > 0;
		assert semiLattice != null;

		// compile the transformers, initialize the states of all nodes and
		// compute the DFS order
		List<AINode> dfsOrder = dfsVisit(nodes, entryNodes, initial_state);

		// Initializing out states of all entry nodes to the initial state
		for (AINode entryNode : entryNodes) {
			entryNode.setIn(initial_state);
			FnStateTransformer entryNodeTransformer = entryNode.getTransformer();

			if (entryNodeTransformer != null) {
				entryNode.setOut(entryNodeTransformer.applyTo(initial_state));
			}

			else {
				entryNode.setOut(initial_state);// if transformer equals null
				// the out state should be the
				// initial state.
			}

		}

		// dfsVisit leaves every node it reached colored 1, so colors are reset to white here.
		AFUtilities.setColor(nodes, 0);

		boolean iterateCond = true;

		// Stops after a pass that changes no state. States only grow through join, so termination
		// relies on the lattice having no infinite ascending chains.
		while (iterateCond) {
			iterateCond = false;
			ListIterator<AINode> nodeIter = dfsOrder.listIterator();
			while (nodeIter.hasNext()) {
				// Checked once per node, so a cancel takes effect in the middle of a pass.
				if (monitor.isCanceled()) {
					throw new AnalysisCanceledException();
				}
				// next node in DFS order
				AINode currNode = nodeIter.next();

				// skipping the outPort of PerformSpecification
				if (currNode instanceof OutControlPort
						&& ((OutControlPort) currNode).getOwner() instanceof PerformSpecification
						&& currNode.equals(((PerformSpecification) ((OutControlPort) currNode)
								.getOwner()).getOutControlPort())) {

					// This port is never recomputed from its predecessors. Its states change only
					// at initialization or in the pop step below.
					continue;
				}

				if (currNode instanceof OutControlPort
						&& ((OutControlPort) currNode).getOwner() instanceof EndParagraphSpecification) {
					// Same as above: only initialization or the pop step sets this port's states.
					continue;
				}

				Collection<AINode> predecessors = getCurrentNodePredecessors(currNode);
				// joining in states of current node's predecessors.
				FnState currState = getNewInStateOfCurrentNode(semiLattice, currNode, predecessors);

				// the inPort of endParagraphSpecification creates the new
				// states from the element's stack
				if (currNode instanceof InControlPort
						&& ((InControlPort) currNode).getOwner() instanceof EndParagraphSpecification) {

					// The pop runs on the stored in state; the next nodes and their states are
					// then read back from the popper.
					FnStateTransformer currNodeTransformer = currNode
							.getTransformer();
					assert currNodeTransformer instanceof CallStringLattice.StackPoper;

					// pop from stack and create the return states
					currNodeTransformer.applyTo(currNode.getIn());

					Set<Pair<AINode, CallStringLattice.Element>> nextNodesAndStates = ((CallStringLattice.StackPoper) currNodeTransformer)
							.getNextNodesAndStates();

					for (Pair<AINode, CallStringLattice.Element> pair : nextNodesAndStates) {
						AINode node = pair.getFirst();
						FnState nodeNewState = pair.getSecond();
						assert nodeNewState != null;

						if (node.getIn() != null) {
							// Joining with the existing in lets several returns into the same node
							// accumulate. The node is updated, and another pass forced, only when
							// its in grows.
							nodeNewState = semiLattice.join(nodeNewState, node.getIn());

							if (!semiLattice.equal(node.getIn(), nodeNewState)) {
								node.setIn(nodeNewState);
								updateNode(semiLattice, node,
										iterateCond);
								// updateNode's result is ignored here because the changed in state
								// already requires another pass.
								iterateCond = true;
							}

						} else {
							node.setIn(nodeNewState);
							updateNode(semiLattice, node,
									iterateCond);
							iterateCond = true;
						}
					}

					// don't update the node's out port, so go to next node
					continue;
				}

				// the state of current node has been modified
				if (currState != null) {
					// set new state
					currNode.setIn(currState);
					// update out state of node
					iterateCond = updateNode(semiLattice, currNode,
							iterateCond);

				}

			} // while(nodeIter.hasNext())

		} // while(iterateCond)

		return createReturn(nodes);

	}

	/**
	 * The out state is joined with the previous out, so it never shrinks. Returns true if out
	 * changed; otherwise returns iterateCond unchanged.
	 */
	private boolean updateNode(FnStateSemiLattice semiLattice,
			AINode node, boolean iterateCond) {
		// update out
		FnStateTransformer transformer = node.getTransformer();
		assert transformer != null;

		FnState newState = transformer.applyTo(node.getIn());
		assert newState != null;

		newState = semiLattice.join(newState, node.getOut());

		if (!newState.equals(node.getOut())) {
			node.setOut(newState);
			iterateCond = true;
		}
		return iterateCond;
	}

	private Collection<AINode> getCurrentNodePredecessors(AINode currNode) {
		Collection<AINode> predecessors;

		// outPort of ResumeSpecification has one predecessor only - resumePort
		if (outControlPortOfResumeSpecification(currNode)) {
			predecessors = new LinkedList<AINode>();
			// Any other predecessors of this port are ignored.
			predecessors.add(((ResumeSpecification) ((ControlPort) currNode)
					.getOwner()).getResumePort());

		} else {
			predecessors = currNode.getPredecessors();
		}
		return predecessors;
	}

	private boolean outControlPortOfResumeSpecification(AINode currNode) {

		if ((((ControlPort) currNode) instanceof OutControlPort)
				&& (((ControlPort) currNode).getOwner() instanceof ResumeSpecification)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns null when the in state did not grow, which tells the caller to skip the node. When
	 * it grew, the new in is stored here. Start nodes, and resume ports with no predecessors,
	 * return their current in, so their out is recomputed on every pass.
	 */
	private FnState getNewInStateOfCurrentNode(
			FnStateSemiLattice semiLattice, AINode currNode,
			Collection<AINode> predecessors) {

		FnState currState = null;

		// old state of current node
		FnState oldState = currNode.getIn();

		if (hasPredecessors(predecessors)) {
			// currState is still null, so the predecessors are not joined with anything extra.
			FnState tempState = getCurrentStateFromPredecessors(semiLattice,
					predecessors, currState); // not
			// joining
			// with the
			// current
			// state.
			tempState = semiLattice.join(tempState, oldState);

			assert tempState != null;

			if (!tempState.equals(oldState)) {
				currState = tempState;
				// set new state
				currNode.setIn(currState);

			}
		}
		// if current node is start node, keep its in state
		else if (isSartNode(currNode)) {
			currState = oldState;
		}
		// port of a resume specification, reached from a paragraph end
		else if (hasInterProceduralPredecessor(currNode)) {
			currState = currNode.getIn();
		}

		return currState;
	}

	private boolean isSartNode(AINode currNode) {
		return ((ControlPort) currNode).getOwner() instanceof EntrySpecification;

	}

	private boolean hasInterProceduralPredecessor(AINode currNode) {
		return ((ControlPort) currNode).getOwner() instanceof ResumeSpecification;

	}

	/**
	 * Joins the out states of all predecessors. With no predecessors it returns currState
	 * unchanged, which is null from its only caller.
	 */
	private FnState getCurrentStateFromPredecessors(
			FnStateSemiLattice semiLattice,
			Collection<AINode> predecessors, FnState currState) {
		Iterator predIter = predecessors.iterator();
		if (predIter.hasNext()) {
			currState = ((AINode) predIter.next()).getOut();

			while (predIter.hasNext()) {
				AINode node = (AINode) predIter.next();
				FnState predState = node.getOut();
				currState = semiLattice.join(currState, predState);
			}

			assert currState != null;
		}

		return currState;
	}

	private boolean hasPredecessors(Collection<AINode> predecessors) {
		if (predecessors != null && predecessors.size() > 0)
			return true;

		else
			return false;
	}

	@Override
	protected List<AINode> dfsVisit(Collection<? extends AINode> nodes,
			Collection<? extends AINode> entryNodes, FnState state) {
		// Colors: 0 means not yet discovered, 1 means discovered.
		LinkedList<AINode> dfsOrder = new LinkedList<AINode>();
		LinkedList<AINode> workList = new LinkedList<AINode>();
		assert state != null;

		// set color to be white (0) and add transformer\initial in\out state of
		// each node
		for (AINode current : nodes) {
			current.setColor(0);
			current.setTransformer(compiler.compile(current));
			// Every node, reachable or not, starts with in = state and out = its transformer
			// applied to state. compile must return a non-null transformer.
			current.setIn(state);
			current.setOut(current.getTransformer().applyTo(state));
		}

		for (AINode entryNode : entryNodes) {
			workList.add(entryNode);
			dfsOrder.add(entryNode);
			entryNode.setColor(1);
		}

		while (!workList.isEmpty()) {
			// Taking from the front while pushing to the front makes this a stack. Nodes are
			// recorded when discovered, not when expanded.
			AINode node = workList.removeFirst();
			Collection<AINode> succLst = getSuccessors(node);

			// return port of paragraph call
			if (node instanceof InControlPort
					&& ((InControlPort) node).getOwner() instanceof EndParagraphSpecification) {
				ReturnPort returnPort = ((EndParagraphSpecification) ((InControlPort) node)
						.getOwner()).getReturnPort();
				// succLst is a fresh list, so these additions leave the node's own successors
				// untouched. Adding the return port and its destinations puts nodes reached only
				// by a return into the order.
				succLst.add(returnPort);

				for (Connection connection : returnPort.getConnections()) {
					succLst.add((AINode) connection.destination());
				}

			}

			// push all white successors into work list
			if (succLst != null) {
				for (Iterator succIter = succLst.iterator(); succIter.hasNext();) {
					AINode succNode = (AINode) succIter.next();

					if ((succNode != null) && (succNode.getColor() == 0)) {
						workList.addFirst(succNode); // push as first to result
						// in DFS order
						dfsOrder.addLast(succNode);
						succNode.setColor(1);
					}
				}
			}// if (succLst != null)
		}// DFS

		return dfsOrder;
	}

	private Collection<AINode> getSuccessors(AINode node) {

		Collection<AINode> successorsList = new LinkedList<AINode>();

		// The in port of a perform also leads to its call port, which is listed before the
		// ordinary successors.
		if ((((ControlPort) node).getOwner() instanceof PerformSpecification)
				&& (node instanceof InControlPort)) {
			successorsList = new LinkedList<AINode>();
			successorsList
					.add(((PerformSpecification) ((ControlPort) node)
							.getOwner()).getCallPort());

		}

		successorsList.addAll(node.getSuccessors());
		return successorsList;
	}
}
