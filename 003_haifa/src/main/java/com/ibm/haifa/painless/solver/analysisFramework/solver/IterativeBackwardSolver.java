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

/**
 * Round-robin backward solver. A node's out is the join of its successors' in facts, and its in is
 * its transformer applied to that out. It repeats full passes until no in fact changes.
 */
public class IterativeBackwardSolver extends FnSolver {
	private static final String copyright = "Contoso Confidential OCO Source Materials \u00a9 Copyright Contoso Ltd.  2010."+
	"   All Rights Reserved. The source code for this program is not published "+
	"or otherwise divested of its trade secrets, irrespective of what has been "+
	"deposited with the U.S. Copyright Office.";
	
	FnAbstractCompiler compiler;

	@Override
	public FnSolution solve(Collection<? extends AINode> nodes, Collection<? extends AINode> exitNodes, FnAbstractCompiler compiler) {
        assert compiler != null;
		this.compiler = compiler;
		FnState initial_state = compiler.initialState();
		FnStateSemiLattice semiLattice = compiler.getSemiLattice();

		List<AINode> dfsOrder;

		assert nodes != null;
		assert exitNodes.size() > 0;
		assert semiLattice != null;

		// Initialization of nodes and transformers.
		// dfsOrder holds the nodes reached from the exit nodes through their predecessors.
		dfsOrder  = dfsVisit(nodes, exitNodes, initial_state);

		// clear the colors (0 = white)
		AFUtilities.setColor(nodes, 0);

		//Set the initial_state to the out of the exit nodes
		for (AINode exitNode : exitNodes) {
			// Exit nodes are seeded here, after dfsVisit reset every fact. Their in is their
			// transformer applied to the initial state.
			exitNode.setOut(initial_state);
			FnStateTransformer exitNodeTransformer = exitNode.getTransformer();
			assert exitNodeTransformer != null;
			exitNode.setIn(exitNodeTransformer.applyTo(initial_state));
		}
		boolean iterateCond = true;

		int outerIterationsCount = 0;

		// Stops only after a full pass in which no in fact changed.
		while (iterateCond) {
			iterateCond = false;
			outerIterationsCount++;
			Collection <AINode> inFactModified = new LinkedList<AINode>();
			int numFactsModified = 0;


			for
			(ListIterator<?> nodeIter = dfsOrder.listIterator(); nodeIter.hasNext(); ) {
				AINode currNode = (AINode)nodeIter.next();

				boolean needToComputeFact = true;
				Iterator<?> succIter;
				Collection<?> successors = currNode.getSuccessors();
				if (successors == null || successors.size()<= 0) {
					// nodes without successors keep their facts
					continue;
				}
				FnState oldInState = currNode.getIn();

				needToComputeFact = true;  // backward - we always compute the facts


				if (needToComputeFact) {
					// join the In states of all successors
					succIter = successors.iterator();
					// The first successor's in seeds the join; the check above guarantees there is
					// at least one successor.
					FnState currOutState = ((AINode)succIter.next()).getIn();  // backward - use "In" of successor
					while (succIter.hasNext()) {
						AINode succ2 = (AINode)succIter.next();
						FnState succInState = succ2.getIn();  // backward - use "In" of successor
						currOutState = semiLattice.join(currOutState, succInState);
					}

					currNode.setOut(currOutState);
					// perform the transfer for the currNode
					FnStateTransformer currNodeTransformer = currNode.getTransformer();
					// A node without a transformer passes its out through unchanged.
					FnState newInState = currNodeTransformer != null ? currNodeTransformer.applyTo(currOutState) : currOutState;
					// Identical references mean no change. Otherwise null on exactly one side
					// counts as a change, and two non-null states are compared with
					// semiLattice.equal.
					if (newInState != oldInState) {
						if (
								(newInState == null && oldInState != null) ||
								(newInState != null && oldInState ==null) ||
								!semiLattice.equal(newInState, oldInState)) {
							currNode.setIn(newInState);

							inFactModified.add(currNode);
							iterateCond = true;
							numFactsModified ++;

						}
					}
				}
			}
		}
        return createReturn(nodes);
	}
	
	/**
	 * Resets every node to white, compiles its transformer and sets its facts to state, then walks
	 * predecessors from the start nodes. The returned order lists the start nodes first, then the
	 * other nodes in discovery order. Nodes not reachable backward from the start nodes are left
	 * out and keep the initial facts.
	 */
	private List<AINode> dfsVisit(Collection<? extends AINode> nodes, Collection<? extends AINode> startNodes, FnState state) {
		LinkedList<AINode> dfsOrder = new LinkedList<AINode>();
		LinkedList<AINode> workList = new LinkedList<AINode>();
		//Set everything to white (0)
		for (AINode  current : nodes) {
			current.setColor(0);
			current.setTransformer(compiler.compile(current));
			current.setIn(state);
			current.setOut(state);
		}

		// start nodes are marked gray (1)
		for (AINode  startNode : startNodes) {
			workList.add(startNode);
			dfsOrder.add(startNode);
			startNode.setColor(1);
			startNode.setIn(state);
			startNode.setOut(state);
			startNode.setTransformer(compiler.compile(startNode));
		}

		// We remove the gray nodes one-by-one and put all their white
		// predecessors at the front of the work list.

		while (! workList.isEmpty()) {
			// Remove the first element in the list
			AINode node = workList.removeFirst();
			Collection predsLst = node.getPredecessors();
			Iterator predIter;

			if (predsLst != null)
				for (predIter = predsLst.iterator(); predIter.hasNext();) {
					AINode predNode = (AINode)predIter.next();
					// Null entries in a predecessor list are skipped.
					if (predNode == null) {
						continue;
					}
					if (predNode.getColor() == 0) {
						// On a fresh node we set up the in and out facts
						workList.addFirst(predNode);
						dfsOrder.addLast(predNode);
						predNode.setColor(1);
						predNode.setIn(state);
						predNode.setOut(state);
						predNode.setTransformer(compiler.compile(predNode));
					}
				}
		}
		
		return dfsOrder;
	}
	
/**
 * The compiler from the latest solve call; null before the first one.
 */
@Override
	public FnAbstractCompiler getCompiler() {
		return compiler;
	}
}
