/*
 * Stand-in for the test editor framework's combo field bound to a model attribute: the chosen
 * index goes to the model through valueSelected.
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Builds a read-only Combo, or a flat CCombo from the layout provider's factory, and binds it to
 * the model: setControl listens for selections and shows the model's index, a user choice goes to
 * valueSelected then notifyModelChanged, and a throwing model read leaves the combo as is.
 */
public abstract class OptionsComboField extends AbstractAttributeField implements SelectionListener {

	private final boolean isCCombo;

	public OptionsComboField(ExtLayoutProvider layoutProvider, boolean isCCombo) {
		super(layoutProvider);
		this.isCCombo = isCCombo;
	}

	protected abstract int getModelSelectedIndex();

	protected abstract Object valueSelected(int index);

	protected abstract boolean getToggleState();

	protected abstract void stateToggled(boolean newState);

	public Object getDefaultValue() {
		return null;
	}

	public Control createControl(Composite parent, String[] options, int style, boolean withToggle) {
		return createControl(parent, null, options, style, withToggle);
	}

	public Control createControl(Composite parent, String label, String[] options, int style, boolean withToggle) {
		if (label != null && label.length() > 0)
			createLabel(parent, label, 1);
		Control combo;
		if (isCCombo) {
			CCombo c = getLayoutProvider().getFactory().createCCombo(parent, style | SWT.READ_ONLY | SWT.FLAT);
			c.setItems(options);
			combo = c;
		} else {
			Combo c = new Combo(parent, style | SWT.READ_ONLY);
			c.setItems(options);
			combo = c;
		}
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(combo);
		return combo;
	}

	@Override
	public void setControl(Control control) {
		super.setControl(control);
		if (control instanceof CCombo)
			((CCombo) control).addSelectionListener(this);
		else if (control instanceof Combo)
			((Combo) control).addSelectionListener(this);
		modelElementChanged(true);
	}

	/** A user choice: the index goes to the model. */
	public void widgetSelected(SelectionEvent e) {
		Control c = getControl();
		int index = c instanceof CCombo ? ((CCombo) c).getSelectionIndex() : ((Combo) c).getSelectionIndex();
		valueSelected(index);
		notifyModelChanged();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void modelElementChanged(boolean updateControl) {
		Control c = getControl();
		if (c == null || c.isDisposed())
			return;
		int index;
		try {
			index = getModelSelectedIndex();
		} catch (RuntimeException e) {
			return; // no element selected yet
		}
		if (c instanceof CCombo)
			((CCombo) c).select(index);
		else if (c instanceof Combo)
			((Combo) c).select(index);
	}
}
