/*
 * A check box field that shows and edits the enabled flag of the verification point currently
 * selected in the owning layout provider. The constructor builds the check box under the given
 * parent and registers it with setControl, so callers only need to construct the field. Reads and
 * writes go straight to the selection, which must be a VerificationPoint or the casts fail.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.rational.common.test.editor.framework.extensions.BooleanAttributeField;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

class EnableVPAttrField extends BooleanAttributeField {

	public EnableVPAttrField(ExtLayoutProvider layoutProvider, Composite parent) {
		super(layoutProvider);
		Button btControl = layoutProvider.getFactory().createButton(parent, Messages.getString("VPLayoutProvider.EnableVp.label"), SWT.CHECK); //$NON-NLS-1$
		btControl.setLayoutData(new GridData());
		setControl(btControl);
	}
	
	protected VerificationPoint getVP() {
		return (VerificationPoint) getLayoutProvider().getSelection();
	}
	
	public boolean getBooleanValue() {
		return getVP().isEnabled();
	}

	public void setBooleanValue(boolean value) {
		getVP().setEnabled(value);
	}

	public Object getDefaultValue() {
		return Boolean.FALSE;
	}

	public String getFieldName() {
		return "_VP_ENABLE";
	}
	
	/**
	 * Returns the check box that the constructor created and registered.
	 */
	public Button getButton() {
		return (Button) this.getControl();
	}
}
