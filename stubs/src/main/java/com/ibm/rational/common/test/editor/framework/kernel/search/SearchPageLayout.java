/*
 * Stand-in for the test editor framework's layout of a search options page: the search text
 * combo.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import org.eclipse.swt.widgets.Combo;

public class SearchPageLayout {

	private final Combo cmbTextSearch;

	public SearchPageLayout(Combo cmbTextSearch) {
		this.cmbTextSearch = cmbTextSearch;
	}

	public Combo getCmbTextSearch() {
		return cmbTextSearch;
	}
}
