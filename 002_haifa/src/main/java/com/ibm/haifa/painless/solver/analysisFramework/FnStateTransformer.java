package com.ibm.haifa.painless.solver.analysisFramework;

/**
 * Represents a transformation that could be applied to an {@link FnState} as
 * part of the calculation of a data-flow analysis. 
 */
public interface FnStateTransformer {

	/**
	 * Applies the transformation to the given input state. 
	 * @param inState the state we would like to apply the transformer to.
	 * @return the output of the transformation.
	 */
	public FnState applyTo(FnState inState);

	/**
	 * @return true if the transformation is an indentity transformation, i.e.,
	 *         its input state equals its output state.
	 */
	public boolean isIdentity();

}
