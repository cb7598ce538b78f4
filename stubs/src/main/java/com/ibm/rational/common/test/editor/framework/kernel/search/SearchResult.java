/*
 * Stand-in for the test editor framework's search result: the matches found.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.search.ui.text.Match;

public class SearchResult {

	private final List<Match> matches = new ArrayList<Match>();

	public void addMatch(Match match) {
		matches.add(match);
	}

	public List<Match> getMatches() {
		return matches;
	}
}
