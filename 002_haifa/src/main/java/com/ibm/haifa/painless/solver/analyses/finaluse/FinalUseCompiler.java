/*
 * Runs a backward dataflow pass over every control port of a plan, starting from its single exit,
 * to find points after which a named variable may still be redefined. compile gives each port a
 * transformer from one static TrueUnknownLattice that all instances share. The exit's output
 * control port is set to True. Output control ports whose owning specification writes the variable
 * through an output data port reset the state to MayBe. All other ports pass the state through
 * unchanged. Since joining True with MayBe gives MayBe, True survives at a point only when every
 * flow the solver combines there agrees on True.
 */
package com.ibm.haifa.painless.solver.analyses.finaluse;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.domains.TrueUnknownLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.solver.IterativeBackwardSolver;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;

/**
 * Backward analysis to check whether a variable may be redefined after a
 * given point.
 */
public class FinalUseCompiler extends FnAbstractCompiler {

	private static final String copyright =
		"IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010. " +
		"  All Rights Reserved. The source code for this program is not published " +
		"or otherwise divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";

	/**
	 * getExit is called twice: once to give the constructor its exit node and once to give the
	 * solver its starting point.
	 */
	public static FnSolution analyze(Plan plan, String variableName) {

		FinalUseCompiler compiler = new FinalUseCompiler(PlanUtil.getExit(plan), variableName);
		FnSolver solver = new IterativeBackwardSolver();
		
		return solver.solve(PlanUtil.getAllControlPorts(plan), PlanUtil.getExit(plan), compiler);

	}
	
	private String variableName_;
	private AINode exit_;
	
	/**
	 * The plan must have exactly one exit. With assertions disabled, a larger collection silently
	 * uses its first element, and an empty one throws NoSuchElementException.
	 */
	public FinalUseCompiler(Collection<AINode> exits, String variableName) {
		assert(exits.size() == 1);
		this.variableName_ = variableName;
		this.exit_ = exits.iterator().next();
	}
	
	private static TrueUnknownLattice lattice = new TrueUnknownLattice();
	
	@Override
	public FnStateTransformer compile(AINode node) {
		assert(node instanceof ControlPort);
		if (node instanceof OutControlPort) {
			return this.handleOutControlPort(node);
		} else {
			return lattice.id;
		}
	}

	/**
	 * The exit check comes first, so the exit stays True even if its owner writes the variable.
	 * Join specifications are checked before their data ports, so they always pass through.
	 * Otherwise, with variableName "x", an owner whose output data port is named "x" yields MayBe.
	 */
	private FnStateTransformer handleOutControlPort(AINode node) {
		if (this.exit_.equals(node)) {
			return lattice.trueTransformer;
		}
		Specification specification = ((OutControlPort)node).getOwner();
		if(specification instanceof JoinSpecification)
			return lattice.id;
		for(OutDataPort port : specification.getOutDataPorts()) {
			if(this.variableName_.equals(port.getVariableName()))
				return lattice.mayBeTransformer;
		}		
		return lattice.id;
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
	 * Ports start at MayBe before the solver runs, not at the lattice's bottom (True).
	 */
	@Override
	public FnState initialState() {
		return lattice.mayBeValue;
	}

}
