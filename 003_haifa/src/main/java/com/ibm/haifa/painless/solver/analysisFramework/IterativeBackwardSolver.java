package com.ibm.haifa.painless.solver.analysisFramework;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.util.AFUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Backward dataflow solver. A node's out-fact is the join of its successors' in-facts, and its
 * in-fact is its transformer applied to that out-fact. Nodes are swept in discovery order from the
 * exits until one full pass changes no in-fact. Nodes never reached backwards from an exit keep
 * the initial state.
 */
public class IterativeBackwardSolver extends FnSolver {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	
	FnAbstractCompiler compiler;
	
	/**
	 * solve accepts a collection of node to analyze, a collection of exit points, and compiler 
	 * (as an instantiation of sub-class of FnAbstractCompiler). It returns FnSolution.
	 */
	@Override
	public FnSolution solve(Collection<? extends AINode> nodes,
			Collection<? extends AINode> exitNodes,
			FnAbstractCompiler p_compiler) {
		assert (p_compiler != null);
		this.compiler = p_compiler;
		FnState initial_state = p_compiler.initialState();
		FnStateSemiLattice lattice = p_compiler.getSemiLattice();
		
		assert (nodes != null);
		// Requires at least one exit node.
		assert (exitNodes.size() > 0);
		assert (lattice != null);

		/** 
		 * The dfsVisit method initializes the DFS algorithm and fills up the worklist. The DFS algorithm initially colors all nodes in the plan white.
		 * At this point also the nodes are re-compiled, using the compiler.
		 */
		List<AINode> dfsOrder = dfsVisit(nodes, exitNodes, initial_state);

		/**
		 * ---------------------- FACT ENTRY ---------------------- 
		 * setting the OUT facts of the exit nodes to be the INITIAL_STATE (the BOTTOM, the default initial fact-per-node). 
		 * The in-fact of the exit node is derived from the out-fact.
		 */
		// color 0 marks a node as white (not visited)
		AFUtilities.setColor (nodes, 0);
		// Exit nodes with successors get their out-fact recomputed in the first pass. The value
		// set here only lasts for exits without successors.
		for (AINode exitNode: exitNodes) {
			exitNode.setOut(initial_state);
			FnStateTransformer exitNodeTransformer = exitNode.getTransformer();
			assert (exitNodeTransformer != null);
			exitNode.setIn(exitNodeTransformer.applyTo(initial_state));
		}

		/**
		 * ---------------------- FACT COMPUTATION ----------------------
		 * the out-fact of a node is derived from the in-facts of its successors and 
		 * the in-fact of a node is derived from its own out-fact.
		 */
		boolean iterateCond = true;
		int outerIterationsCount = 0;
		// The loop stops only when a whole pass leaves every in-fact unchanged, so termination
		// depends on the lattice and transformers reaching a fixed point.
		while (iterateCond) {
			iterateCond = false;
			outerIterationsCount++;
			Collection<AINode> inFactModified = new LinkedList<AINode>();
			int numFactsModified = 0;
			//Every node gets its OUT fact computed, which is the join of all
			//IN facts of its successors.
			ListIterator <AINode> nodeIter = dfsOrder.listIterator();
			while (nodeIter.hasNext()) {
				AINode currNode = (AINode)nodeIter.next();
				Collection successors = currNode.getSuccessors();
				// Nodes with no successors, or a null collection, are never recomputed and keep
				// the facts set before the loop.
				if (successors != null && (successors.size() > 0)) {
					//currNode has successors, whose IN facts must be considered
					FnState oldInState = currNode.getIn();
					boolean needToComputeFact = true;
					if (needToComputeFact) {
						// The first successor's in-fact seeds the join. With a single successor,
						// the out-fact is that in-fact unchanged.
						Iterator succIter = successors.iterator();
						//iterating through successors
						FnState currOutState = ((AINode)succIter.next()).getIn();
						//joining the in-facts of all successors to create the out-fact of the current node.
						while (succIter.hasNext()) {
							FnState succInState = ((AINode)succIter.next()).getIn();
							currOutState = lattice.join(currOutState, succInState);
						}
						//setting the current node's computed out-fact
						currNode.setOut(currOutState);
						//apply the node's transformer to the out-fact in order to create the IN-fact
						FnStateTransformer currNodeTransformer = currNode.getTransformer();
						FnState newInState;
						if (currNodeTransformer != null) {
							newInState = currNodeTransformer.applyTo(currOutState);
						} else {
							// A node without a transformer passes its out-fact through as its
							// in-fact.
							newInState = currOutState;
						}
						//if the new fact is different than the old fact, record it and iterate again
						if (newInState != oldInState) {
							// Null on exactly one side counts as a change. lattice.equal is
							// reached only with two non-null states, because two nulls fail the
							// identity test above.
							if (newInState == null && oldInState != null || newInState != null && oldInState == null || !lattice.equal(newInState, oldInState) ) {
								//fact changed
								currNode.setIn(newInState);
								inFactModified.add(currNode);
								iterateCond = true;
								numFactsModified++;
							}
						}
					}
				}
			}
		}
		
		// The solution covers all given nodes, including those outside dfsOrder.
		return createReturn(nodes);
	}

	
	/**
	 * While DFS - searching nodes to consider, they are recompiled - using the (variant) compiler 
	 * the recompilation mechanism enables parametric compilation, i.e., different compilation strategies,
	 * that further enable, for example, different analyses with the same fact-per-node mechanism. 
	 * @param nodes
	 * @param startNodes
	 * @param state
	 * @return list of nodes iterating in DFS order
	 */
	private List<AINode> dfsVisit (Collection<? extends AINode> nodes, Collection<? extends AINode> startNodes, FnState state) {
		// workList is used as a stack (addFirst/removeFirst), but dfsOrder records nodes in
		// discovery order. Example: exit E with predecessors A then B gives dfsOrder E, A, B, and
		// B's predecessors are explored before A's.
		LinkedList <AINode> dfsOrder = new LinkedList <AINode> ();
		LinkedList <AINode> workList = new LinkedList <AINode> ();
		
		// colors: 0 = white (not visited), 1 = gray (visited)
		for (AINode current: nodes) {
			current.setColor(0);
			//recompiling every node
			current.setTransformer(compiler.compile(current));
			//setting the unknown state for every fact
			current.setIn(state);
			current.setOut(state);
		}
		
		//Starting the DFS node digging using worklist
		for (AINode startNode : startNodes) {
			workList.add(startNode);
			dfsOrder.add(startNode);
			startNode.setColor(1);
			startNode.setIn(state);
			startNode.setOut(state);
			// Start nodes are compiled a second time, and the later transformer is the one kept.
			startNode.setTransformer(compiler.compile (startNode));
		}
		
		while (!workList.isEmpty()) {
			AINode node = (AINode) workList.removeFirst();
			Collection<AINode> predsLst = node.getPredecessors();
			if (predsLst != null) {
				Iterator<AINode> predIter = predsLst.iterator();
				while (predIter.hasNext()) {
					AINode predNode = predIter.next();
					// Null predecessors are skipped. Coloring a node on discovery keeps it from
					// being queued twice, so cycles end.
					if (predNode != null && predNode.getColor() == 0) { //not yet visited
						workList.addFirst(predNode);
						dfsOrder.addLast(predNode);
						predNode.setColor(1);
						predNode.setIn(state);
						predNode.setOut(state);
						predNode.setTransformer(compiler.compile(predNode));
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
