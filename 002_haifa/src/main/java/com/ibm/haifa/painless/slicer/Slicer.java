/*
 * Computes backward and forward slices of a program from given slicing criteria.
 */
package com.ibm.haifa.painless.slicer;

import com.ibm.haifa.painless.plan.SubProgram;

public interface Slicer {
	public SubProgram backwardSlice(SlicingCriteria prms);

	SubProgram forwardSlice(SlicingCriteria criteria);
}
