/*
 * Computes, by a backward dataflow pass over all control ports of a plan from its exit, which
 * points are post-dominated by a given node. The node itself always produces true. Any output
 * control port with no connection produces false, because control leaving it reaches no later
 * port. Every other port passes its state through. After solving, analyze forces the node's own
 * entry and exit states to true, overriding whatever the solver computed for it.
 */
package com.ibm.haifa.painless.solver.analyses.postDominate;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.domains.TrueFalseBottomLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.solver.IterativeBackwardSolver;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;

public class PostDominateCompiler extends FnAbstractCompiler {

	private static final String copyright =
		"IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010. " +
		"  All Rights Reserved. The source code for this program is not published " +
		"or otherwise divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";

	/**
	 * Overwriting both states after solve makes the node report true on each side, even though its
	 * transformer only sets the state flowing out of it.
	 */
	public static FnSolution analyze(Plan plan, AINode node) {
		
		PostDominateCompiler compiler = new PostDominateCompiler(node);
		FnSolver solver = new IterativeBackwardSolver();
		FnSolution solve = solver.solve(PlanUtil.getAllControlPorts(plan),
				PlanUtil.getExit(plan), compiler);
		solve.setStateAtExit(node, lattice.trueValue);
		solve.setStateAtEntry(node, lattice.trueValue);
		return solve;
	}
	
	private AINode postdominator;
	
	/**
	 * Only an assertion guards against null; compile compares every node with this value through
	 * equals.
	 */
	public PostDominateCompiler(AINode postdominator) {
		assert(postdominator != null);
		this.postdominator = postdominator;
	}
	
	private static TrueFalseBottomLattice lattice = new TrueFalseBottomLattice();

	/**
	 * The post-dominator is tested before the connection, so it yields true even when it is itself
	 * an unconnected output port.
	 */
	@Override
	public FnStateTransformer compile(AINode node) {

		if (node.equals(this.postdominator)) {
			return lattice.trueTransformer;
		}
		if (node instanceof OutControlPort &&
			((OutControlPort)node).getConnection() == null) {
			return lattice.falseTransformer;
		} else {
			return lattice.id;
		}
	}


	@Override
	public FnStateTransformer identityFn() {
		return lattice.id;
	}

	@Override
	public FnStateSemiLattice getSemiLattice() {
		return lattice;
	}

	/**
	 * Ports start at the lattice's bottom, so an unreached port keeps bottom instead of true or
	 * false.
	 */
	@Override
	public FnState initialState() {
		return lattice.bottom();
	}

}
