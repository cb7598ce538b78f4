/*
 * Computes a forward dataflow fixpoint over a graph of AINode objects. dfsVisit compiles a
 * transformer for every node, gives each node the initial state as its in and out, and lists the
 * nodes reachable from the entry nodes through successors. solve seeds the entry nodes, then
 * sweeps that list repeatedly: each node's in becomes the join of its predecessors' out states,
 * and its out is its transformer applied to that in. Sweeps stop after one in which no out state
 * changes, and the compiler is kept in a field for getCompiler.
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

public class IterativeForwardSolver extends FnSolver {

	private static final String copyright = 
	    "Acme Confidential " +
	    "OCO Source Materials " +
	    "\u00A9 Copyright Acme Ltd.  2010. " +
	    "  All Rights Reserved." +
	    " The source code for this program is not published or otherwise " +
	    "divested of its trade secrets, irrespective of what has been " +
	    "deposited with the U.S. Copyright Office.";

	protected FnAbstractCompiler compiler;

	@Override
	@SuppressWarnings("unchecked")
	public FnSolution solve(Collection<? extends AINode> nodes, Collection<? extends AINode> entryNodes,
			                FnAbstractCompiler compiler) {

		assert(compiler != null);

		this.compiler = compiler;

		FnState initial_state = compiler.initialState();
		FnState currState;

		FnStateSemiLattice semiLattice = compiler.getSemiLattice();

		assert(nodes != null);

		assert(entryNodes.size() > 0);

		assert(semiLattice != null);

		List<AINode> dfsOrder = dfsVisit(nodes, entryNodes, initial_state);

		// Entry nodes take the initial state as their in. Their out is the initial state passed
		// through their transformer, or the initial state unchanged when they have none.
		for (AINode defaultEntryNodes : entryNodes) {
			defaultEntryNodes.setIn(initial_state);
			FnStateTransformer entryNodeTransformer = defaultEntryNodes.getTransformer();
			if (entryNodeTransformer != null) {
				defaultEntryNodes.setOut(entryNodeTransformer.applyTo(initial_state));
			} else {
				defaultEntryNodes.setOut(initial_state);
			}
		}

		FnStateTransformer currNodeTransformer;

		// Resets the BLACK marks that dfsVisit left on the reached nodes.
		AFUtilities.setColor(nodes, AFUtilities.WHITE);

		boolean iterateCond = true;

		while (iterateCond) {
			iterateCond = false;
			for (ListIterator<AINode> nodeIter = dfsOrder.listIterator(); nodeIter.hasNext();) {
				AINode currNode = nodeIter.next();
				Collection<?> predecessors = getPredecessors(currNode);

				// A null predecessor collection skips the node. An empty one makes the for loop
				// below run no pass, so that node also keeps its states.
				if (predecessors == null) {
					continue;
				}

				FnState oldState = currNode.getOut();
				FnState newState;
				// The inner while drains the iterator, so this for body runs at most once per
				// node. newState starts as the first predecessor's out and is joined with each
				// further one, so predecessors P, Q and R give join(join(P.out, Q.out), R.out).
				for (Iterator<?> predIter = predecessors.iterator(); predIter.hasNext();) {
					newState = ((AINode) predIter.next()).getOut();
					if (predIter.hasNext()) {
						currState = newState;
						while (predIter.hasNext()) {
							AINode node = (AINode) predIter.next();
							FnState predState = node.getOut();
							currState = semiLattice.join(currState, predState);
						}
						newState = currState;
					}
					assert(newState != null);
					// The joined state is stored as the node's in before the transformer turns it
					// into the new out. A null transformer here is caught only by the assertion.
					currNode.setIn(newState);
					currNodeTransformer = currNode.getTransformer();
					assert(currNodeTransformer != null);
					newState = currNodeTransformer.applyTo(newState);
					assert(newState != null);
					currNode.setOut(newState);
				}
				// Convergence is judged on out states: any node whose new out differs from its
				// earlier out, by the semilattice's equal, forces another sweep.
				if (currNode.getOut() != null && (! semiLattice.equal(currNode.getOut(), oldState))) {
					iterateCond = true;
				}
			}
		}
		return createReturn(nodes);
	}

	private Collection<AINode> getPredecessors(AINode currNode) {
		return currNode.getPredecessors();
	}

	/**
	 * Initializes the states and transformers of all nodes and collects the
	 * nodes reachable from the entry nodes through the successors.
	 * 
	 * @param nodes all nodes of the graph
	 * @param entryNodes the nodes the walk starts from
	 * @param state the initial state given to every node
	 * @return list in DFS order
	 */
	@SuppressWarnings("unchecked")
	protected List<AINode> dfsVisit(Collection<? extends AINode> nodes, Collection<? extends AINode> entryNodes, FnState state) {
		LinkedList<AINode> dfsOrder = new LinkedList<AINode>();
		LinkedList<AINode> workList = new LinkedList<AINode>();
		assert(state != null);
		// All nodes get a compiled transformer and the initial state here, so nodes not reachable
		// from the entry nodes keep these values in the solution.
		for (AINode current : nodes) {
			current.setColor(AFUtilities.WHITE);
			current.setTransformer(compiler.compile(current));
			current.setIn(state);
			current.setOut(state);
		}
		for (AINode defaultEntryNodes : entryNodes) {
			workList.add(defaultEntryNodes);
			dfsOrder.add(defaultEntryNodes);
			defaultEntryNodes.setColor(AFUtilities.BLACK);
			defaultEntryNodes.setTransformer(compiler.compile(defaultEntryNodes));
			defaultEntryNodes.setIn(state);
			defaultEntryNodes.setOut(state);
		}
		while (!workList.isEmpty()) {
			AINode node = workList.removeFirst();
			Collection<AINode> succLst = getSuccessors(node);
			if (succLst == null) {
				continue;
			}
			// workList acts as a stack, so the walk is depth first, and dfsOrder records nodes in
			// the order they are first discovered. BLACK keeps each node from being queued twice
			// on cycles.
			for (Iterator<AINode> succIter = succLst.iterator(); succIter.hasNext();) {
				AINode succNode = succIter.next();
				if (succNode != null && succNode.getColor() == AFUtilities.WHITE) {
					workList.addFirst(succNode);
					dfsOrder.addLast(succNode);
					succNode.setColor(AFUtilities.BLACK);
				}
			}

		}

		return dfsOrder;
	}

	private Collection<AINode> getSuccessors(AINode node) {
		return node.getSuccessors();
	}

	@Override
	public FnAbstractCompiler getCompiler() {
		return compiler;
	}
}
