/*
 * Stand-in for the test editor framework's check-box field bound to a model attribute.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.common.test.editor.framework.kernel.AbstractAttributeField;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public abstract class BooleanAttributeField extends AbstractAttributeField {

	public BooleanAttributeField(ExtLayoutProvider layoutProvider) {
		super(layoutProvider);
	}

	public abstract boolean getBooleanValue();

	public abstract void setBooleanValue(boolean value);

	public Button createControl(Composite parent, String label, int horizontalSpan) {
		final Button button = getLayoutProvider().getFactory().createButton(parent, label, SWT.CHECK);
		GridData gd = new GridData();
		gd.horizontalSpan = horizontalSpan;
		button.setLayoutData(gd);
		setControl(button);
		modelElementChanged(true);
		return button;
	}

	/** A check box given to the field (made here or by the caller): its clicks go to the model. */
	@Override
	public void setControl(org.eclipse.swt.widgets.Control control) {
		super.setControl(control);
		if (control instanceof Button) {
			final Button button = (Button) control;
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					setBooleanValue(button.getSelection());
					notifyModelChanged();
				}
			});
		}
	}

	public void modelElementChanged(boolean updateControl) {
		if (getControl() instanceof Button && !getControl().isDisposed()) {
			try {
				((Button) getControl()).setSelection(getBooleanValue());
			} catch (RuntimeException e) {
				// no element selected yet
			}
		}
	}
}
