/*
 * Stand-in for the load-test editor's handler of a test options block (a tab of the test's
 * details page).
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;

public abstract class LtOptionsHandler {

	private ExtLayoutProvider layoutProvider;
	private CTabItem parentTab;

	/** Called by the editor: the test's layout provider and the tab of the block. */
	public void setContext(ExtLayoutProvider layoutProvider, CTabItem parentTab) {
		this.layoutProvider = layoutProvider;
		this.parentTab = parentTab;
	}

	public ExtLayoutProvider getLayoutProvider() {
		return layoutProvider;
	}

	public TestEditor getTestEditor() {
		return layoutProvider.getTestEditor();
	}

	public LoadTestEditor getLoadTestEditor() {
		return (LoadTestEditor) getTestEditor();
	}

	public CTabItem getParentTab() {
		return parentTab;
	}

	public abstract void displayOptions(Composite contents);

	public void refreshOptions() {
	}

	public boolean navigateTo(ITargetDescriptor target) {
		return false;
	}
}
