/*
 * Bundles what defines one slice: its criteria, the slicing options, and a Confine line range
 * bounding it.
 */
package com.ibm.haifa.painless.slicer;

import java.util.Iterator;

public interface SlicingCriteria {
	public Confine getConfine();

	public void setConfine(Confine confine);
	
	SlicingOptions getSlicingOptions();
	
	Iterator<SlicingCriterion> getCriterionIterator();

	void addCriterion(SlicingCriterion slicingCriterion);

	void setSlicingOptions(SlicingOptions slicingOptions);
}
