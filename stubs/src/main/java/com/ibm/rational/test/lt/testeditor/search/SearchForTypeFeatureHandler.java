/*
 * Stand-in for the load-test editor's search of one element type of a feature.
 */
package com.ibm.rational.test.lt.testeditor.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.ISearchComparator;
import com.ibm.rational.common.test.editor.framework.search.SearchForTypeHandler;

public class SearchForTypeFeatureHandler extends SearchForTypeHandler {

	public SearchForTypeFeatureHandler(ISearchComparator comparator) {
		super(comparator);
	}

	protected Object getPrimaryFeature() {
		return null;
	}
}
