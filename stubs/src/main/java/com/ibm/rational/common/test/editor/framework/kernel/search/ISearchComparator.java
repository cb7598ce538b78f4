/*
 * Stand-in for the test editor framework's search comparator: searches one element for the
 * query and adds its matches to the result.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

public interface ISearchComparator {

	boolean doSearch(Object object, QuerySpecification specs, SearchResult result);

	SearchParameters getParameters();
}
