/*
 * Stand-in for the load-test editor's table viewer with data correlation: a table of model
 * objects with Add/Edit/Remove buttons beside it and an edit area below; the subclass supplies the table, the
 * columns' text, the edit controls and what the buttons do.
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public abstract class AbstractTableDataViewerDc extends LabelProvider
		implements ITableLabelProvider, IStructuredContentProvider, IColorProvider {

	protected ExtLayoutProvider m_layoutProvider;
	private TableViewer tableViewer;
	private Button addButton;
	private Button editButton;
	private Button removeButton;

	public AbstractTableDataViewerDc(ExtLayoutProvider layoutProvider) {
		m_layoutProvider = layoutProvider;
	}

	public ExtLayoutProvider getLayoutProvider() {
		return m_layoutProvider;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getEditButton() {
		return editButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	/** Lays out the table, its buttons and (with edit controls) the edit area. */
	public void createContents(Composite parent, boolean withEditControls) {
		Composite block = new Composite(parent, SWT.NONE);
		block.setLayout(new GridLayout(2, false));
		block.setLayoutData(new GridData(GridData.FILL_BOTH));
		Table table = createTable(block);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(this);
		tableViewer.setLabelProvider(this);
		Composite buttons = new Composite(block, SWT.NONE);
		buttons.setLayout(new GridLayout());
		addButton = button(buttons, "Add...", new Runnable() { //$NON-NLS-1$
			public void run() {
				onAdd();
			}
		});
		editButton = button(buttons, "Edit...", new Runnable() { //$NON-NLS-1$
			public void run() {
				onEdit();
			}
		});
		removeButton = button(buttons, "Remove", new Runnable() { //$NON-NLS-1$
			public void run() {
				onRemove((StructuredSelection) tableViewer.getSelection());
			}
		});
		initTableViewer();
		if (withEditControls) {
			Composite edit = new Composite(block, SWT.NONE);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.horizontalSpan = 2;
			edit.setLayoutData(gd);
			createEditControls(edit);
		}
		setInput();
	}

	private Button button(Composite parent, String text, final Runnable action) {
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				action.run();
			}
		});
		return b;
	}

	protected abstract Table createTable(Composite parent);

	protected abstract AbstractTableDcCue getTableCue(TableViewer tableViewer);

	protected void createEditControls(Composite parent) {
	}

	protected String getTableName() {
		return null;
	}

	protected void initTableViewer() {
	}

	protected abstract void onAdd();

	protected void onEdit() {
	}

	protected boolean onRemove(StructuredSelection selection) {
		return false;
	}

	protected void onGoBack() {
	}

	public void updateEditorPart() {
	}

	public abstract void setInput();

	public void navigateTo(Object tableElement, ITargetDescriptor target) {
		tableViewer.setSelection(new StructuredSelection(tableElement), true);
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public abstract String getColumnText(Object element, int columnIndex);

	public Color getForeground(Object element) {
		return null;
	}

	public Color getBackground(Object element) {
		return null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/** Selects the previous row. */
	protected void onPrevious() {
		Table t = tableViewer.getTable();
		if (t.getSelectionIndex() > 0)
			t.setSelection(t.getSelectionIndex() - 1);
	}

	/** Selects the next row. */
	protected void onNext() {
		Table t = tableViewer.getTable();
		if (t.getSelectionIndex() < t.getItemCount() - 1)
			t.setSelection(t.getSelectionIndex() + 1);
	}
}
