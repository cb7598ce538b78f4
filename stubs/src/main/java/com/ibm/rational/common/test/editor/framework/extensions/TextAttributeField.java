/*
 * Stand-in for the test editor framework's text field bound to a model attribute: a StyledText
 * whose edits are written to the model through setTextValue.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.common.test.editor.framework.kernel.AbstractAttributeField;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class TextAttributeField extends AbstractAttributeField implements VerifyListener, ModifyListener {

	private boolean updating;

	public TextAttributeField(ExtLayoutProvider layoutProvider) {
		super(layoutProvider);
	}

	public abstract String getTextValue();

	public abstract void setTextValue(String value);

	public StyledText createControl(Composite parent, int style, int horizontalSpan) {
		StyledText text = getLayoutProvider().getFactory().createStyledText(parent, style);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = horizontalSpan;
		text.setLayoutData(gd);
		setControl(text);
		return text;
	}

	@Override
	public void setControl(Control control) {
		super.setControl(control);
		if (control instanceof StyledText) {
			((StyledText) control).addVerifyListener(this);
			((StyledText) control).addModifyListener(this);
			modelElementChanged(true);
		}
	}

	public StyledText getStyledText() {
		return (StyledText) getControl();
	}

	public void verifyText(VerifyEvent e) {
	}

	/** A user edit: the new text goes to the model. */
	public void modifyText(ModifyEvent e) {
		if (updating)
			return;
		setTextValue(getStyledText().getText());
		notifyModelChanged();
	}

	public void modelElementChanged(boolean updateControl) {
		StyledText text = getStyledText();
		if (text == null || text.isDisposed())
			return;
		String value = null;
		try {
			value = getTextValue();
		} catch (RuntimeException e) {
			// no element selected yet
		}
		updating = true;
		try {
			text.setText(value == null ? "" : value); //$NON-NLS-1$
		} finally {
			updating = false;
		}
	}
}
