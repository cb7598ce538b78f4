package com.ibm.haifa.painless.solver.analysisFramework;

import com.ibm.haifa.painless.solver.analyses.AINode;

/**
 * Defines a dataflow problem for a solver: the transformer of each node, the identity
 * transformer, the semilattice of states and the state the analysis starts from.
 */
public abstract class FnAbstractCompiler {

	/**
	 * @return the transformer that the given node applies to its incoming state.
	 */
	public abstract FnStateTransformer compile(AINode node);

	public abstract FnStateTransformer identityFn();

	public abstract FnStateSemiLattice getSemiLattice();

	public abstract FnState initialState();
}
