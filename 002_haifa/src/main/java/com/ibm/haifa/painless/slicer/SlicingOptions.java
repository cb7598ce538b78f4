package com.ibm.haifa.painless.slicer;

/**
 * Switches for which dependences are followed and how far traversal goes; depth bounds the
 * iterations when isLimitedDepth is true.
 */
public interface SlicingOptions {
	boolean considerDataDependences();
	boolean considerControlDependences();
	boolean shouldCompleteControlPaths();
	
	/**
	 * if it is limited on the traversal depth
	 */
	boolean isLimitedDepth();
	
	/**
	 * if it should generate the executable solution or
	 * even propagate possibly non-executable copies 
	 */
	boolean makeExecutable();
	
	/**
	 * number of maximal iterations
	 */
	int depth();
}
