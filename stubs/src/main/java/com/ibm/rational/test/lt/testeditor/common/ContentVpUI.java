/*
 * Stand-in for the load-test editor's content VP editor: a button "New" that creates the VP (the
 * VP it is given is not shown).
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ContentVpUI {

	private final Composite control;
	private final Button btnNew;

	private ContentVpUI(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout());
		btnNew = new Button(control, SWT.PUSH);
		btnNew.setText("New"); //$NON-NLS-1$
	}

	public static ContentVpUI create(Composite parent, ExtLayoutProvider layoutProvider, boolean standalone) {
		return new ContentVpUI(parent);
	}

	public Control getControl() {
		return control;
	}

	public Button getBtnNew() {
		return btnNew;
	}

	public void setContentVp(VPContent contentVp) {
	}
}
