package com.ibm.haifa.painless.solver.analysisFramework;

import com.ibm.haifa.painless.solver.analyses.AINode;

import java.util.Collection;

/**
 * Encapsulates a generic dataflow solver. Implementations of this class can
 * have different algorithms for solving the dataflow. 
 * 
 */
public abstract class FnSolver {

	private static final String copyright = "Confidential Source Materials \u00a9 Copyright Example Corp. All Rights Reserved.";

	/**
	 * Solves the dataflow problem instance.
	 * 
	 * @param startNode
	 *            The entry node of the analysis.
	 * @param endNode
	 *            The exit node of the analysis.
	 * @param compiler
	 *            the compiling module to be used.
	 * @return a solution of the analysis.
	 */
	public abstract FnSolution solve(Collection<? extends AINode> startNode,
			Collection<? extends AINode> endNode, FnAbstractCompiler compiler);

	/**
	 * @return the compiling module used by this solver.
	 */
	public abstract FnAbstractCompiler getCompiler();

	/**
	 * Creates and returns a new solution holding the entry and exit states of
	 * the given nodes.
	 * @param nodes
	 *            The algorithm will return a solution concerning these nodes.
	 * 
	 * @return the new solution.
	 */
	protected FnSolution createReturn(Collection<? extends AINode> nodes) {
		FnSolution result = new FnSolution(this.getCompiler());
		// The solution reads unrecorded nodes as the compiler's initial state, so it is built with
		// this solver's compiler.
		createResult(nodes, result);

		return result;
	}

	/**
	 * The entry and exit states of the solution take their values from the
	 * values of the entry and exit states of the instructions belonging to the
	 * <code>nodes</code>.<br>
	 * 
	 * @param nodes
	 *            The <code>Set</code> of instructions whose entry and exit
	 *            states are relevant for us.
	 * @param result
	 *            the solution whose {@link FnSolution#nodeToSolution} is set
	 *            with the corresponding values.
	 */
	private void createResult(Collection<? extends AINode> nodes, FnSolution result) {
		for (AINode current_node : nodes) {
			// States are stored as getIn and getOut return them, without getCopy, so the solution
			// refers to the nodes' own state objects. A node listed twice is written twice with
			// the same values.
			result.setStateAtEntry(current_node, current_node.getIn());
			result.setStateAtExit(current_node, current_node.getOut());
		}
	}
}
