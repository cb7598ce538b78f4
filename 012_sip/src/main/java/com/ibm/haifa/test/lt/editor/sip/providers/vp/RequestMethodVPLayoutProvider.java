/*
 * Builds the details form for a request-method verification point, with an enable check box on top
 * and a read-only text showing the expected method name below it. layoutControls creates both
 * blocks in a single-column grid and then returns the result of refreshControls, which fills the
 * fields from the current selection. The expected-method field reads and writes through getVP, so
 * the selection must be a RequestMethodVP.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.main.providers.LtLayoutProvider;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RequestMethodVPLayoutProvider extends LtLayoutProvider {

	
	/**
	 * Assigned in createMethodBlock when the form is laid out.
	 */
	private RequestMethodVPLayoutProvider.ExpectedMethodField expMethodField;

	/**
	 * A text field bound to the point's expected method. The constructor ignores its parent
	 * argument because createMethodBlock creates the label and the control separately.
	 */
	private class ExpectedMethodField extends TextAttributeField {
		
		public ExpectedMethodField(ExtLayoutProvider layoutProvider, Composite parent) {
			super(layoutProvider);
		}
		
		public String getTextValue() {
			return getVP().getExpectedMethod();
		}

		public void setTextValue(String value) {
			getVP().setExpectedMethod(value);
		}

		public String getFieldName() {
			return "req_method_vp_exp_method";
		}
	}

	public boolean layoutControls(CBActionElement element) {
		setLayout(getDetails(), 1);

		GridData gd = GridDataUtil.createHorizontalFill();
		this.createEnableBlock(getDetails()).setLayoutData(gd);
		
		gd = GridDataUtil.createHorizontalFill();
		this.createMethodBlock(getDetails()).setLayoutData(gd);
		
		return this.refreshControls(element);
	}

	
	private Composite createEnableBlock(Composite parent) {
		Composite contents = getFactory().createComposite(parent);
		setLayout(contents, 2);
		new EnableVPAttrField(this, contents);
		return contents;
	}
	
	private Composite createMethodBlock(Composite parent) {
		Composite contents = getFactory().createComposite(parent);
		setLayout(contents, 2);
		
		expMethodField = new ExpectedMethodField(this, contents);
		// Label and text sit side by side in the block's two-column grid.
		expMethodField.createLabel(contents, Messages.getString("RequestMethodVPLayoutProvider.ExpectedMethod.label"), 1);
		StyledText expMethodText = (StyledText) expMethodField.createControl(contents, 12, 1);
		// Disabled because the expected method is copied from the request when the point is
		// created and is not meant to be typed here.
		expMethodText.setEnabled(false);
		GridData gd = (GridData) expMethodText.getLayoutData();
		// Stops the text from stretching across the row, so the fixed width set on the next line
		// holds.
		gd.grabExcessHorizontalSpace = false;
		LoadTestWidgetFactory.setCtrlWidth(expMethodText, 20, -1);

		getFactory().paintBordersFor(contents);
		return contents;
	}
	
	/**
	 * Casts the current selection; a selection of another type throws ClassCastException.
	 */
	RequestMethodVP getVP() {
		return (RequestMethodVP) getSelection();
	}
}
