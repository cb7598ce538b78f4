/*
 * Stand-in for the test editor framework's search of one element type: its comparator and the
 * option buttons that switch the comparator's parameters.
 */
package com.ibm.rational.common.test.editor.framework.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.ISearchComparator;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class SearchForTypeHandler {

	private ISearchComparator comparator;

	public SearchForTypeHandler(ISearchComparator comparator) {
		this.comparator = comparator;
	}

	public ISearchComparator getComparator() {
		return comparator;
	}

	public boolean canSearch(SearchPage page) {
		return true;
	}

	/** A check box that switches the comparator's parameter fieldId. */
	protected Button createOptionButton(Composite parent, String label, final String fieldId) {
		final Button button = new Button(parent, SWT.CHECK);
		button.setText(label);
		button.setSelection(comparator.getParameters().getBoolean(fieldId));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				comparator.getParameters().setBoolean(fieldId, button.getSelection());
			}
		});
		return button;
	}

	protected void hookComboBox(Combo combo) {
	}
}
