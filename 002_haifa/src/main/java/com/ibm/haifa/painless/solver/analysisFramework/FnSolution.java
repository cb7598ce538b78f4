package com.ibm.haifa.painless.solver.analysisFramework;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The solutions of a problem instance of {@link FnSolver}. <br>
 * To support the wide variety of forward and backward analyses, the entry and
 * exit states are represented uniformly. <br>
 * Note that for backward analyses the exit state represents the solution of the
 * entry point and the entry state represents the solution of the exit point.
 * <br>
 * Methods of this class do not fail if an entry in the map is missing.
 */
public class FnSolution {


	private static final String copyright = "Confidential Source Materials \u00a9 Copyright Example Corp. All Rights Reserved.";

	/**
	 * The result of the analysis. The key in the
	 * map is an object of the type {@link AINode}. The value in the map is an
	 * object of the type {@link Pair}, with a FnState value. The
	 * first value of the {@link Pair} is the entry state of the node, while
	 * the second value is the exit state of the node.
	 */
	Map<AINode, Pair<FnState, FnState>> nodeToSolution = new HashMap<AINode, Pair<FnState, FnState>>();

	/**
	 * The current compiler that is being used.
	 */
	private final FnAbstractCompiler compiler;

	/**
	 * Constructor with the compiling module to be used.
	 * 
	 * @param compiler
	 *            the current compiler.
	 */
	public FnSolution(FnAbstractCompiler compiler) {
		super();

		// Used only to supply the initial state for nodes that have no recorded states.
		this.compiler = compiler;
	}

	/**
	 * @param node
	 *            The node whose entry we want to get the state at.
	 * @return the entry state of the node. If no state is available yet, we
	 *         return the initial state.
	 */
	public FnState getStateAtEntry(AINode node) {
		// A node with no recorded states reads as the compiler's initial state, never as a missing
		// value. The compiler is asked again on each call.
		if (!nodeToSolution.containsKey(node)) {
			return compiler.initialState();
		} else {
			return nodeToSolution.get(node).getFirst();
		}
	}

	/**
	 * @param node
	 *            The node whose exit we want to get the state at.
	 * @return the exit state of the node. If no state is available yet, we
	 *         return the initial state.
	 */
	public FnState getStateAtExit(AINode node) {
		if (!nodeToSolution.containsKey(node)) {
			return compiler.initialState();
		} else {
			return nodeToSolution.get(node).getSecond();
		}
	}

	/**
	 * An accessor method for the {@link #nodeToSolution} field.
	 * @param node
	 *            The node whose entry we want to set.
	 * @param state
	 *            The state to set as the solution for the entry of the node.
	 */
	public void setStateAtEntry(AINode node, FnState state) {
		if (!nodeToSolution.containsKey(node)) {
			// The pair is created on the first set of either side, so entry and exit can be set in
			// any order. Once the pair exists, the unset side is read from it, not from the
			// initial state.
			nodeToSolution.put(node, new Pair<FnState, FnState>());
		}
		nodeToSolution.get(node).setFirst(state);
	}

	/**
	 * An accessor method for the {@link #nodeToSolution} field.
	 * 
	 * @param node
	 *            The node whose exit we want to set.
	 * @param state
	 *            The state to set as the solution for the exit of the node.
	 */
	public void setStateAtExit(AINode node, FnState state) {
		if (!nodeToSolution.containsKey(node)) {
			nodeToSolution.put(node, new Pair<FnState, FnState>());
		}
		nodeToSolution.get(node).setSecond(state);
	}
}
