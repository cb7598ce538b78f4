/*
 * Stand-in for the test editor framework's base of the fields bound to a model attribute: a
 * label and a control on a details page; the subclass reads and writes the model.
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractAttributeField {

	private final ExtLayoutProvider layoutProvider;
	private Control control;
	private Label label;

	public AbstractAttributeField(ExtLayoutProvider layoutProvider) {
		this.layoutProvider = layoutProvider;
		if (layoutProvider != null)
			layoutProvider.addField(this);
	}

	public ExtLayoutProvider getLayoutProvider() {
		return layoutProvider;
	}

	/** The id of the field on its page, used by search matches to find it. */
	public abstract String getFieldName();

	/** The model attribute name; the field name unless a subclass says otherwise. */
	public String getAttributeName() {
		return getFieldName();
	}

	public Control getControl() {
		return control;
	}

	public void setControl(Control control) {
		this.control = control;
	}

	public Label createLabel(Composite parent, String text, int horizontalSpan) {
		label = layoutProvider.getFactory().createLabel(parent, text);
		org.eclipse.swt.layout.GridData gd = new org.eclipse.swt.layout.GridData();
		gd.horizontalSpan = horizontalSpan;
		label.setLayoutData(gd);
		return label;
	}

	/** Shows the model's current value in the control. */
	public abstract void modelElementChanged(boolean updateControl);

	public boolean setFocus() {
		return control != null && !control.isDisposed() && control.setFocus();
	}

	/** Shows the field for the target (a field match): focuses the control. */
	public boolean navigateTo(ITargetDescriptor target) {
		return setFocus();
	}

	/** Tells the editor that the model changed through this field. */
	protected void notifyModelChanged() {
		layoutProvider.objectChanged(null);
	}
}
