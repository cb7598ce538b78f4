/*
 * Stand-in for the load-test editor's search contributor of a feature: a comparator under a
 * master search handler.
 */
package com.ibm.rational.test.lt.testeditor.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPageLayout;
import com.ibm.rational.common.test.editor.framework.search.BasicSearchComparator;
import com.ibm.rational.common.test.editor.framework.search.SearchForTypeHandler;

public abstract class FeatureAwareSearchContributor {

	private BasicSearchComparator comparator;

	public BasicSearchComparator getComparator() {
		return comparator;
	}

	public void setComparator(BasicSearchComparator comparator) {
		this.comparator = comparator;
	}

	public void setMasterHandler(SearchForTypeHandler masterHandler) {
	}

	public abstract String getFeatureID();

	public void updateOptions(SearchPageLayout layout) {
	}
}
