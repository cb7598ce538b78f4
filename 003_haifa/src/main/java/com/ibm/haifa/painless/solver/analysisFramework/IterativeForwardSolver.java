package com.ibm.haifa.painless.solver.analysisFramework;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.util.AFUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Forward dataflow solver. A node's in-fact is the join of its predecessors' out-facts, and its
 * out-fact is its transformer applied to that in-fact. Nodes are swept in discovery order from the
 * entry points until one full pass leaves every out-fact unchanged.
 */
public class IterativeForwardSolver extends FnSolver {


	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	
	protected FnAbstractCompiler compiler;
	
	/**
	 * solve accepts a collection of node to analyze, a collection of entry points, and compiler 
	 * (as an instantiation of sub-class of FnAbstractCompiler). It returns FnSolution.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FnSolution solve(Collection<? extends AINode> nodes, Collection<? extends AINode> entryPoints, FnAbstractCompiler p_compiler) {
		assert (p_compiler != null);
		this.compiler = p_compiler;
		FnState initial_state = p_compiler.initialState();
		FnStateSemiLattice lattice = p_compiler.getSemiLattice();
		
		assert (nodes != null);
		// Requires at least one entry point.
		assert (entryPoints.size() > 0);
		assert (lattice != null);

		/** 
		 * The dfsVisit method initializes the DFS algorithm and fills up the worklist. The DFS algorithm initially colors all nodes in the plan white.
		 * At this point also the nodes are re-compiled, using the compiler.
		 */
		List<AINode> dfsOrder = dfsVisit(nodes, entryPoints, initial_state);

		/**
		 * ---------------------- FACT ENTRY ---------------------- 
		 * setting the IN facts of the entry nodes to be the INITIAL_STATE (the BOTTOM, the default initial fact-per-node). 
		 * The out-fact of the entry node is derived from the in-fact.
		 */
		for (AINode defaultEntryNodes: entryPoints) {
			defaultEntryNodes.setIn(initial_state);
			FnStateTransformer entryNodeTransformer = defaultEntryNodes.getTransformer();
			// An entry node without a transformer passes the initial state through. Later passes
			// require a non-null transformer.
			if (entryNodeTransformer != null) {
				defaultEntryNodes.setOut(entryNodeTransformer.applyTo(initial_state));
			} else {
				defaultEntryNodes.setOut(initial_state);
			}
		}

		/**
		 * ---------------------- FACT COMPUTATION ----------------------
		 * the in-fact of a node is the join of the out-facts of its predecessors, and its out-fact
		 * is derived from its own in-fact.
		 */
		// color 0 marks a node as white (not visited)
		AFUtilities.setColor (nodes, 0);
		boolean iterateCond = true;
		while (iterateCond) {
			iterateCond = false;
			//Every node gets its IN fact computed, which is the join of all
			//OUT facts of its predecessors.
			ListIterator <AINode> nodeIter = dfsOrder.listIterator ();
			while (nodeIter.hasNext()) {
				AINode currNode = (AINode)nodeIter.next();
				Collection<?> predecessors = currNode.getPredecessors();
				// A node with a null predecessor collection is skipped entirely and keeps the
				// facts it already had.
				if (predecessors != null) {
					FnState oldState = currNode.getOut();
					Iterator<?> predIter = predecessors.iterator();
					// Nodes with no predecessors, typically the entries, are not recomputed. An
					// entry that does have predecessors is recomputed like any other node.
					if (predIter.hasNext()) {
						//iterating through predecessors
						FnState currState = ((AINode)predIter.next()).getOut();
						//joining the out-facts of all predecessors to create the in-fact of the current node.
						while (predIter.hasNext()) {
							AINode node = (AINode)predIter.next();
							FnState predState = node.getOut();
							currState = lattice.join(currState, predState);
						}
						assert (currState != null);
						//setting the current node's computed in-fact
						currNode.setIn(currState);
						//apply the node's transformer to the in-fact to create the out-fact
						FnStateTransformer currNodeTransformer = currNode.getTransformer();
						assert (currNodeTransformer != null);
						FnState newState = currNodeTransformer.applyTo(currState);
						assert (newState != null);
						currNode.setOut(newState);
					}
					//if the out-fact is different than the old out-fact, then there is a need to traverse
					//the entire dfsOrder list of AINode nodes again.
					if (currNode.getOut() != null) {
						if (!lattice.equal(currNode.getOut(), oldState) ) {
							iterateCond = true;
						}
					}
				}
			}
		}
		
		return createReturn(nodes);
	}

	
	/**
	 * While DFS - searching nodes to consider, they are recompiled - using the (variant) compiler 
	 * the recompilation mechanism enables parametric compilation, i.e., different compilation strategies,
	 * that further enable, for example, different analyses with the same fact-per-node mechanism. 
	 * @param nodes
	 * @param entryPoints
	 * @param state
	 * @return list of nodes iterating in DFS order
	 */
	protected List<AINode> dfsVisit (Collection<? extends AINode> nodes, Collection<? extends AINode> entryPoints, FnState state) {
		// workList is used as a stack, while dfsOrder keeps nodes in the order they were first
		// reached.
		LinkedList <AINode> dfsOrder = new LinkedList <AINode> ();
		LinkedList <AINode> workList = new LinkedList <AINode> ();
		
		assert (state != null);
		// colors: 0 = white (not visited), 1 = gray (visited)
		for (AINode current: nodes) {
			current.setColor(0);
			//recompiling every node
			current.setTransformer(compiler.compile(current));
			current.setIn(state);
			current.setOut(state);
		}
		
		//Starting the DFS node digging using worklist
		for (AINode defaultEntryNodes : entryPoints) {
			workList.add(defaultEntryNodes);
			dfsOrder.add(defaultEntryNodes);
			defaultEntryNodes.setColor(1);
			// Entry nodes are compiled again and reset to the given state. Fact entry in solve
			// then sets their in-facts and out-facts.
			defaultEntryNodes.setTransformer(compiler.compile (defaultEntryNodes));
			defaultEntryNodes.setIn(state);
			defaultEntryNodes.setOut(state);
		}
		
		while (!workList.isEmpty()) {
			AINode node = workList.removeFirst();
			Collection<AINode> succLst = node.getSuccessors();
			if (succLst != null) {
				Iterator<AINode> succIter = succLst.iterator();
				while (succIter.hasNext()) {
					AINode succNode = (AINode) succIter.next();
					// Null successors are skipped. Marking a node on discovery keeps it from being
					// queued twice, so cycles end.
					if (succNode != null) { 
						if (succNode.getColor() == 0) {
							//not yet visited
							workList.addFirst(succNode);
							dfsOrder.addLast(succNode);
							succNode.setColor(1);
						}
					}
				}
			}
		}
		return dfsOrder;
	}


	/**
	 * accessor to compiler.
	 */
	@Override
	public FnAbstractCompiler getCompiler() {
		return compiler;
	}

	
	
}
