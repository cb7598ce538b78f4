/*
 * Stand-in for the test editor framework's details-page layout provider of one model element
 * type: it lays out the fields of the selected element on the details composite and keeps them
 * in step with the model.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.common.test.editor.framework.kernel.AbstractAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ExtLayoutProvider implements SelectionListener {

	private TestEditor testEditor;
	private Composite details;
	private Object selection;
	private LoadTestWidgetFactory factory;
	private final List<AbstractAttributeField> fields = new ArrayList<AbstractAttributeField>();

	/** Called by the editor: the editor, the composite to fill, and the selected element. */
	public void setContext(TestEditor testEditor, Composite details, Object selection) {
		this.testEditor = testEditor;
		this.details = details;
		this.selection = selection;
	}

	public TestEditor getTestEditor() {
		return testEditor;
	}

	public Composite getDetails() {
		return details;
	}

	public Object getSelection() {
		return selection;
	}

	public LoadTestWidgetFactory getFactory() {
		if (factory == null)
			factory = new LoadTestWidgetFactory();
		return factory;
	}

	/** Gives the composite a grid layout of the number of columns. */
	public void setLayout(Composite composite, int columns) {
		composite.setLayout(new GridLayout(columns, false));
	}

	public boolean layoutControls(CBActionElement element) {
		return refreshControls(element);
	}

	/** Shows the model's values in every field. */
	public boolean refreshControls(CBActionElement element) {
		for (AbstractAttributeField field : fields)
			field.modelElementChanged(true);
		return true;
	}

	/** The model element changed through the page: the editor is marked dirty. */
	public void objectChanged(Object object) {
		if (testEditor != null)
			testEditor.markDirty();
	}

	/** The element's subtree in the test tree changed: the tree shows it anew. */
	public void refreshTree(Object element) {
		if (testEditor != null)
			testEditor.getForm().refresh(element);
	}

	public void addField(AbstractAttributeField field) {
		fields.add(field);
	}

	public AbstractAttributeField getField(String fieldName) {
		for (AbstractAttributeField field : fields)
			if (fieldName != null && fieldName.equals(field.getFieldName()))
				return field;
		return null;
	}

	/** Shows the target (an element or a field of it). */
	public boolean navigateTo(ITargetDescriptor target) {
		return false;
	}

	/** Text of the status line for the element. */
	public String getStatusLine(CBActionElement element) {
		return null;
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
