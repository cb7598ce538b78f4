/*
 * Stand-in for the test editor framework's basic text comparator: finds each occurrence of the
 * search text in a field value and counts the matches.
 */
package com.ibm.rational.common.test.editor.framework.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.kernel.search.IPreviewProvider;
import com.ibm.rational.common.test.editor.framework.kernel.search.ISearchComparator;
import com.ibm.rational.common.test.editor.framework.kernel.search.QuerySpecification;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchParameters;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BasicSearchComparator implements ISearchComparator {

	private final SearchParameters parameters;
	private int counter;

	public BasicSearchComparator(SearchParameters parameters) {
		this.parameters = parameters;
	}

	public SearchParameters getParameters() {
		return parameters;
	}

	public void initParameters() {
	}

	public boolean doSearch(Object object, QuerySpecification specs, SearchResult result) {
		return false;
	}

	/** The number of matches found so far. */
	public int getCounter() {
		return counter;
	}

	protected IPreviewProvider getPreviewProvider() {
		return null;
	}

	/** One match for each occurrence of searchText in value. */
	public List searchForSubstrings(Object element, String value, String searchText, boolean caseSensitive,
			String fieldName, String fieldId) {
		List<FieldMatch> matches = new ArrayList<FieldMatch>();
		if (value == null || searchText == null || searchText.length() == 0)
			return matches;
		String v = caseSensitive ? value : value.toLowerCase();
		String s = caseSensitive ? searchText : searchText.toLowerCase();
		for (int i = v.indexOf(s); i >= 0; i = v.indexOf(s, i + s.length()))
			matches.add(new FieldMatch(element, fieldId, fieldName, i, s.length()));
		return matches;
	}

	public void addMatches(List matches, SearchResult result) {
		if (matches == null)
			return;
		for (Object m : matches) {
			result.addMatch((FieldMatch) m);
			counter++;
		}
	}
}
