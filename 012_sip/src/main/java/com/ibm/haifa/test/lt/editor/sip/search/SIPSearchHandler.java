/*
 * Runs SIP searches with the comparator it is given, allows a search only once text has been
 * entered, and ties the search to the SIP feature id.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.ISearchComparator;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPage;
import com.ibm.rational.test.lt.testeditor.search.SearchForTypeFeatureHandler;

/**
 * Handles search for all SIP editor search options.
 */
public class SIPSearchHandler extends SearchForTypeFeatureHandler {

	public SIPSearchHandler(ISearchComparator comparator) {
		super(comparator);
	}

	public boolean canSearch(SearchPage searchpage) {
		String text = searchpage.getCmbTextSearch().getText();
		// An empty search field disables searching.
		if (text.length() > 0)
			return true;
		return false;
	}

	protected Object getPrimaryFeature() {
		return "com.ibm.haifa.test.lt.feature.sip"; //$NON-NLS-1$
	}
}
