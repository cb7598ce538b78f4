/*
 * Stand-in for the load-test editor itself, reached through getLoadTestEditor(): the test
 * editor of an LTTest, with the options handlers registered for the test (each draws one tab of
 * the test's page, in a scrolled composite) and saving of the test.
 */
package com.ibm.rational.test.lt.testeditor.main;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.common.LtOptionsHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;

public class LoadTestEditor extends TestEditor {

	private final Map<String, LtOptionsHandler> optionsHandlers = new LinkedHashMap<String, LtOptionsHandler>();
	private final List<LtOptionsHandler> shownHandlers = new ArrayList<LtOptionsHandler>();

	public LoadTestEditor(LTTest test) {
		super(test);
	}

	public LTTest getLtTest() {
		return (LTTest) getTest();
	}

	/** Registers an options handler under the title of its tab (what plugin.xml declares). */
	public void registerOptionsHandler(String tabTitle, LtOptionsHandler handler) {
		optionsHandlers.put(tabTitle, handler);
	}

	/** Writes the test to its file; the editor is clean afterwards. */
	@Override
	public void save() throws IOException {
		getLtTest().save();
		setDirty(false);
	}

	@Override
	protected void createOptionsTabs(CTabFolder folder, ExtLayoutProvider testLayoutProvider) {
		for (Map.Entry<String, LtOptionsHandler> entry : optionsHandlers.entrySet()) {
			CTabItem item = new CTabItem(folder, SWT.NONE);
			item.setText(entry.getKey());
			ScrolledComposite scroller = new ScrolledComposite(folder, SWT.V_SCROLL | SWT.H_SCROLL);
			scroller.setExpandHorizontal(true);
			scroller.setExpandVertical(true);
			Composite contents = testLayoutProvider.getFactory().createComposite(scroller);
			scroller.setContent(contents);
			item.setControl(scroller);
			LtOptionsHandler handler = entry.getValue();
			handler.setContext(testLayoutProvider, item);
			handler.displayOptions(contents);
			scroller.setMinSize(contents.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			shownHandlers.add(handler);
		}
	}

	@Override
	protected void refreshOptionsTabs() {
		for (LtOptionsHandler handler : shownHandlers)
			handler.refreshOptions();
	}

	@Override
	protected boolean navigateToOptions(ITargetDescriptor target) {
		for (LtOptionsHandler handler : shownHandlers)
			if (handler.navigateTo(target))
				return true;
		return false;
	}
}
