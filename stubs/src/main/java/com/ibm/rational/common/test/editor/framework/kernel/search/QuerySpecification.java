/*
 * Stand-in for the test editor framework's search query: the text and its case sensitivity.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

public class QuerySpecification {

	private final String searchText;
	private final boolean caseSensitive;

	public QuerySpecification(String searchText, boolean caseSensitive) {
		this.searchText = searchText;
		this.caseSensitive = caseSensitive;
	}

	public String getSearchText() {
		return searchText;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}
}
