/*
 * Computes a backward dataflow fixpoint over a graph of AINode objects. dfsVisit compiles a
 * transformer for every node, gives each node the compiler's initial state as both its in and out
 * state, and lists the nodes reachable backwards from the exit nodes. solve then seeds the exit
 * nodes and sweeps that list repeatedly. In each sweep, a node's out becomes the join of its
 * successors' in states, and its in becomes its transformer applied to that out. The sweeps stop
 * after one in which no in state changes, and the compiler is kept in a field for getCompiler.
 */
package com.ibm.haifa.painless.solver.analysisFramework.solver;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.util.AFUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class IterativeBackwardSolver extends FnSolver {

	private static final String copyright = "Acme Confidential " +
    "OCO Source Materials " +
    "\u00A9 Copyright Acme Ltd.  2010. " +
    "  All Rights Reserved." +
    " The source code for this program is not published or otherwise " +
    "divested of its trade secrets, irrespective of what has been " +
    "deposited with the U.S. Copyright Office.";

	FnAbstractCompiler compiler;
	
	@Override
	@SuppressWarnings("unchecked")
	public FnSolution solve(Collection<? extends AINode> nodes, 
			Collection<? extends AINode> exitNodes,
			FnAbstractCompiler compiler) {

		assert(compiler != null);

		this.compiler = compiler;

		FnState initial_state = compiler.initialState();

		FnStateSemiLattice semiLattice = compiler.getSemiLattice();

		assert(nodes != null);
		assert(exitNodes.size() > 0);
		assert(semiLattice != null);

		List<AINode> dfsOrder = dfsVisit(nodes, exitNodes, initial_state);

		// Clears the BLACK marks left by dfsVisit so every node is WHITE again after the walk.
		AFUtilities.setColor(nodes, 0);

		// Exit nodes start from the initial state: their out is the initial state and their in is
		// their transformer applied to it. An exit node that has successors is recomputed in the
		// sweep below like any other node.
		for (AINode exitNode : exitNodes) {
			exitNode.setOut(initial_state);
			FnStateTransformer exitNodeTransformer = exitNode.getTransformer();
			assert (exitNodeTransformer != null);
			exitNode.setIn(exitNodeTransformer.applyTo(initial_state));
		}

		FnStateTransformer currNodeTransformer;
		AINode currNode;

		boolean iterateCond = true;

		// Each pass visits nodes in the order dfsVisit found them, starting at the exit nodes, so
		// most successors are updated before the nodes that precede them. The loop ends after the
		// first pass in which no in state changed.
		while (iterateCond) {
			iterateCond = false;
			Collection<AINode> inFactModified = new LinkedList<AINode>();
			for (ListIterator nodeIter = dfsOrder.listIterator(); nodeIter.hasNext();) {
				currNode = (AINode) nodeIter.next();
				Collection successors = currNode.getSuccessors();
				// Nodes with null or empty successors, such as most exit nodes, keep their current
				// states.
				if (successors != null && successors.size() > 0) {

					FnState newState, currState;

					currState = currNode.getIn();
					
					boolean needToComputeFact = true;
					if (needToComputeFact) {
						Iterator succIter = successors.iterator();
						// Out is the join of all successors' in states, so successors A and B give
						// join(A.in, B.in). With one successor it is that successor's in,
						// unchanged.
						FnState currOutState = ((AINode) succIter.next()).getIn();
						while (succIter.hasNext()) {
							FnState succInState = ((AINode) succIter.next()).getIn();
							currOutState = semiLattice.join(currOutState, succInState);
						}
						currNode.setOut(currOutState);

						currNodeTransformer = currNode.getTransformer();
						// A node without a transformer passes its out state through unchanged as
						// its in.
						newState = (currNodeTransformer != null) ? currNodeTransformer.applyTo(currOutState) : currOutState;

		                // A change counts only if the new in is a different object and either
		                // exactly one of the two is null or the semilattice says they differ. Two
		                // nulls, or the same object, count as no change.
		                if (newState != currState && 
			                ((newState == null && currState != null) || 
			                (newState != null && currState == null) || 
			                (! semiLattice.equal(newState, currState)))) {

			                currNode.setIn(newState);
			                inFactModified.add(currNode);
			                iterateCond = true;
		                }
	                }
                }
			}
		}

		return createReturn(nodes);
	}

	/**
	 * Walks backwards from the start nodes through the predecessors and
	 * initializes the states and transformers of the visited nodes.
	 * 
	 * @param nodes all nodes of the graph
	 * @param startNodes the nodes the walk starts from
	 * @param state the initial state given to every node
	 * @return list in DFS order
	 */
	@SuppressWarnings("unchecked")
	private List<AINode> dfsVisit(Collection<? extends AINode> nodes,
			Collection<? extends AINode> startNodes, 
			FnState state) {

		// workList is used as a stack (addFirst/removeFirst), which makes the walk depth first,
		// while dfsOrder appends each node when it is first discovered.
		LinkedList<AINode> dfsOrder = new LinkedList<AINode>();
		LinkedList<AINode> workList = new LinkedList<AINode>();

		// Every node, reachable or not, gets a compiled transformer and the initial state, so
		// nodes never reached keep these values in the solution.
		for (AINode current : nodes) {
			current.setColor(AFUtilities.WHITE);
			current.setTransformer(compiler.compile(current));
			current.setIn(state);
			current.setOut(state);
		}

		for (AINode startNode : startNodes) {
			workList.add(startNode);
			dfsOrder.add(startNode);
			startNode.setColor(AFUtilities.BLACK);
			startNode.setIn(state);
			startNode.setOut(state);
			startNode.setTransformer(compiler.compile(startNode));
		}

		while (!workList.isEmpty()) {
			AINode node = workList.removeFirst();
			Collection predsLst = node.getPredecessors();
			if (predsLst == null) {
				continue;
			}
			for (Iterator predIter = predsLst.iterator(); predIter.hasNext();) {
				AINode predNode = (AINode) predIter.next();
				// WHITE means not yet discovered; marking a node BLACK here keeps it from being
				// added twice, even on cycles.
				if (predNode != null && predNode.getColor() == AFUtilities.WHITE) {
					workList.addFirst(predNode);
					dfsOrder.addLast(predNode);
					predNode.setColor(AFUtilities.BLACK);
					predNode.setIn(state);
					predNode.setOut(state);
					predNode.setTransformer(compiler.compile(predNode));
				}
			}

		}

		return dfsOrder;
	}

	@Override
	public FnAbstractCompiler getCompiler() {
		return compiler;
	}
}
