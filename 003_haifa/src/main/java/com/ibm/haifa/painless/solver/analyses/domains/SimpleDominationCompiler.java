package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.IterativeForwardSolver;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.Plan;

import java.util.Collection;

/**
 * Forward boolean analysis relative to one dominator node. The dominator yields true, an in
 * control port without a connection yields false, and every other node passes its fact through.
 * What a node ends with depends on the join of TrueFalseBottomLattice.
 */
public class SimpleDominationCompiler extends FnAbstractCompiler {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	public static FnSolution analyze(Plan p, AINode dominator) {
		//create the simple domination compiler
		SimpleDominationCompiler compiler = new SimpleDominationCompiler(dominator);
		
		//create solver
		FnSolver solver = new IterativeForwardSolver();
		
		//solve the domination problem
		Collection<AINode> entry = PlanUtil.getEntry(p);
		// The solver recompiles every control port with this compiler and starts from the plan's
		// entry nodes.
		FnSolution solution = solver.solve(PlanUtil.getAllControlPorts(p), entry, compiler);

		//set dominator dominates himself
		solution.setStateAtExit(dominator, lattice.trueValue);
		// The dominator's own facts are overwritten after solving so it dominates itself. No
		// propagation runs after this, so other nodes are not affected.
		solution.setStateAtEntry(dominator, lattice.trueValue);
		
		return solution;
	}
	



	/**
	 * Never null, as asserted in the constructor.
	 */
	private AINode dominator;
	
	/**
	 * simple domination compiler constructor.
	 * @param dominator the dominator node.
	 */
	public SimpleDominationCompiler(AINode dominator) {
		super();
		assert (dominator != null);
		this.dominator = dominator;
	}

	
	/**
	 * the boolean domain.
	 */
	private static TrueFalseBottomLattice lattice = new TrueFalseBottomLattice();
	
	
	/**
	 * this compiler compiles the node as "true" if it is equal to the
	 * domination node. otherwise, it compiles the node as "false" if it is an in control port with 
	 * no incoming control connection.
	 */
	@Override
	public FnStateTransformer compile(AINode n) {
		// The dominator test comes first, so a dominator that is an unconnected in port still
		// compiles to true.
		if (n.equals(dominator)) {
			return lattice.trueTransformer;
		} else if (n instanceof InControlPort && ((InControlPort)n).getConnection() == null) {
			return lattice.falseTransformer;
		} else {
			return lattice.id;
		}
	}

	/**
	 * using the id transformer.
	 */
	@Override
	public FnStateTransformer identityFn() {
		return lattice.id;
	}

	/**
	 * using the boolean lattice.
	 */
	@Override
	public FnStateSemiLattice getSemiLattice() {
		return lattice;
	}

	/**
	 * using the bottom state as the initial state for iterative algorithms in which 
	 * nothing is known in the beginning.
	 */
	@Override
	public FnState initialState() {
		// Every node starts at bottom, so only the dominator and the unconnected in ports
		// introduce facts.
		return lattice.bottom();
	}





}
