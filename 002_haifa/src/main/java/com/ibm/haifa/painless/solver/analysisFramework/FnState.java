package com.ibm.haifa.painless.solver.analysisFramework;

/**
 * Represents the current state (alugebraic object) of a dataflow computation.
 */
public interface FnState {

	/**
	 * Creates a merge of this {@link FnState} with the other one. 
	 * 
	 * @return a merge of this {@link FnState} with the other one. 
	 */
	FnState join(FnState other);

	/**
	 * Creates a clone of this {@link FnState} instance.
	 * @return a clone of this {@link FnState} instance.
	 */
	FnState getCopy();

}
