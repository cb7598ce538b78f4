/*
 * Stand-in for the test editor framework's provider of search options (drawn on the search
 * page).
 */
package com.ibm.rational.common.test.editor.framework.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPageLayout;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.widgets.Composite;

public interface ISearchOptionsProvider {

	void drawOptions(Composite parent, IConfigurationElement ce, SearchPageLayout layout);

	void updateOptions(Composite parent, IConfigurationElement ce, SearchPageLayout layout);
}
