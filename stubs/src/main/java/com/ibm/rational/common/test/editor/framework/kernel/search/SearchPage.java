/*
 * Stand-in for the test editor framework's search page: the search text combo.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import org.eclipse.swt.widgets.Combo;

public class SearchPage {

	private final Combo cmbTextSearch;

	public SearchPage(Combo cmbTextSearch) {
		this.cmbTextSearch = cmbTextSearch;
	}

	public Combo getCmbTextSearch() {
		return cmbTextSearch;
	}
}
