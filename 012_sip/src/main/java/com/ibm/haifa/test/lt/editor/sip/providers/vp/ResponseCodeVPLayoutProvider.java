/*
 * Builds the details form for a response-code verification point and keeps it in sync with the
 * point. The form holds an enable check box, an exact check box with a read-only expected-code
 * text, and low and high bound texts. Each inner field class reads and writes one attribute of the
 * current selection through getVP, so the selection must be a ResponseCodeVP. Setting exact makes
 * the bounds read-only and recolours them; widgetSelected applies this on clicks and
 * refreshControls on each refresh. layoutControls must run first, because both use the widgets it
 * stores.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.extensions.BooleanAttributeField;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.IntegerAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.AbstractAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.main.providers.LtLayoutProvider;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ResponseCodeVPLayoutProvider extends LtLayoutProvider {

	/**
	 * All four are assigned while layoutControls builds the blocks; boundsBlock is also used to
	 * reach the Display for the read-only colour.
	 */
	private Button cbExact;
	private StyledText expCodeText, lowBoundText, highBoundText;
	private Composite boundsBlock;
	
	/**
	 * A check box field bound to the exact flag. Its default is true, the same state a new point
	 * starts in.
	 */
	private class ExactAttrField extends BooleanAttributeField {
		
		public ExactAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}
	
		public boolean getBooleanValue() {
			return getVP().isExact();
		}
	
		public void setBooleanValue(boolean exact) {
			ResponseCodeVP vp = getVP();
			vp.setExact(exact);
		}
	
		public Object getDefaultValue() {
			return Boolean.TRUE;
		}
	
		public String getFieldName() {
			return "_VP_EXACT";
		}
	}
	
	/**
	 * An integer field bound to the expected code. Its text setter writes the parsed value
	 * straight to the point.
	 */
	private class ExpectedCodeAttrField extends IntegerAttributeField {
		public ExpectedCodeAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, 4);
		}

		public long getNumericValue() {
			return getVP().getExpectedCode();
		}

		public void setNumericValue(long value) {
			// The long is narrowed by a cast, so values beyond the int range wrap, e.g. 4294967496
			// becomes 200.
			getVP().setExpectedCode((int)value);
		}

        /**
         * Empty text, non-numeric text or values beyond the int range keep the previous code.
         */
        public void setTextValue(String value) { 
        	try {
        		getVP().setExpectedCode(Integer.parseInt(value));
        	} catch (NumberFormatException exc) {
        	}
    	}
		
		public String getFieldName() {
			return "resp_code_vp_exp_code";
		}
	}

	/**
	 * Mirrors the expected-code field but is bound to the low bound.
	 */
	private class LowBoundAttrField extends IntegerAttributeField {
		public LowBoundAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, 4);
		}

		public long getNumericValue() {
			return getVP().getLowBound();
		}

		public void setNumericValue(long value) {
			getVP().setLowBound((int)value);
		}

        public void setTextValue(String value) { 
        	// As with the expected code, text such as "abc" or "" leaves the stored bound
        	// unchanged.
        	try {
        		getVP().setLowBound(Integer.parseInt(value));
        	} catch (NumberFormatException exc) {
        	}
    	}
		
		public String getFieldName() {
			return "resp_code_vp_low";
		}
	}

	/**
	 * Mirrors the low-bound field but is bound to the high bound.
	 */
	private class HighBoundAttrField extends IntegerAttributeField {
		public HighBoundAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, 4);
		}

		public long getNumericValue() {
			return getVP().getHighBound();
		}

		public void setNumericValue(long value) {
			getVP().setHighBound((int)value);
		}

        public void setTextValue(String value) { 
        	try {
        		getVP().setHighBound(Integer.parseInt(value));
        	} catch (NumberFormatException exc) {
        	}
    	}
		
		public String getFieldName() {
			return "resp_code_vp_high";
		}
	}
	
	/**
	 * Stacks the three blocks in one column, each filling the width. boundsBlock must be stored
	 * before the refresh, because setBoundsEditable reads its Display. The refresh uses getVP
	 * rather than the element argument, and the method always returns true whatever
	 * refreshControls reports.
	 */
	public boolean layoutControls(CBActionElement element) {
		setLayout(getDetails(), 1);

		GridData gd = GridDataUtil.createHorizontalFill();
		this.createEnableBlock(getDetails(), (ResponseCodeVP) element).setLayoutData(gd);
		
		gd = GridDataUtil.createHorizontalFill();
		this.createExactBlock(getDetails(), (ResponseCodeVP) element).setLayoutData(gd);
		
		gd = GridDataUtil.createHorizontalFill();
		boundsBlock = this.createBoundsBlock(getDetails(), (ResponseCodeVP) element);
		boundsBlock.setLayoutData(gd);
		
		this.refreshControls(this.getVP());
		return true;
	}
	
	private Composite createEnableBlock(Composite parent, ResponseCodeVP vp) {
		Composite contents = getFactory().createComposite(parent);
		setLayout(contents, 2);
		new EnableVPAttrField(this, contents);
		return contents;
	}
	
	/**
	 * The exact check box and the expected-code label and text share one row of the four-column
	 * grid.
	 */
	private Composite createExactBlock(Composite parent, ResponseCodeVP vp) {
		Composite contents = getFactory().createComposite(parent);
		setLayout(contents, 4);
		
		ExactAttrField exactField = new ExactAttrField(this);
		cbExact = (Button) exactField.createControl(contents, Messages.getString("ResponseCodeVPLayoutProvider.Exact.label"), SWT.CHECK); //$NON-NLS-1$
		cbExact.setLayoutData(new GridData());
		// This provider listens to the box, so widgetSelected can reapply the bounds' editable
		// state as soon as the box is toggled.
		cbExact.addSelectionListener(this);
		
		ExpectedCodeAttrField expectedCodeField = new ExpectedCodeAttrField(this);
		expectedCodeField.createLabel(contents, Messages.getString("ResponseCodeVPLayoutProvider.ExpectedCode.label"), 1);
		expCodeText = (StyledText) expectedCodeField.createControl(contents, SWT.SINGLE, 1);
		LoadTestWidgetFactory.setCtrlWidth(expCodeText, 6, -1);
		// Disabled because the expected code is taken from the response's status code when the
		// point is created.
		expCodeText.setEnabled(false);

		getFactory().paintBordersFor(contents);
		return contents;
	}
	
	private Composite createBoundsBlock(Composite parent, ResponseCodeVP vp) {
		Composite	contents = getFactory().createComposite(parent);
		setLayout(contents, 2);
		
		LowBoundAttrField lowBoundField = new LowBoundAttrField(this);
		lowBoundField.createLabel(contents, Messages.getString("ResponseCodeVPLayoutProvider.Low.label"), 1); //$NON-NLS-1$
		lowBoundText = (StyledText) lowBoundField.createControl(contents, SWT.SINGLE, 1);
		
		HighBoundAttrField highBoundField = new HighBoundAttrField(this);
		highBoundField.createLabel(contents, Messages.getString("ResponseCodeVPLayoutProvider.High.label"), 1); //$NON-NLS-1$
		highBoundText = (StyledText) highBoundField.createControl(contents, SWT.SINGLE, 1);
		
		((GridData) lowBoundText.getLayoutData()).grabExcessHorizontalSpace =false;
		((GridData) highBoundText.getLayoutData()).grabExcessHorizontalSpace =false;
		// Together with the grab flags cleared just above, these widths keep both bound texts
		// narrow instead of filling the row.
		LoadTestWidgetFactory.setCtrlWidth(lowBoundText, 6, -1);
		LoadTestWidgetFactory.setCtrlWidth(highBoundText, 6, -1);
		
		getFactory().paintBordersFor(contents);
		return contents;
	}
	
	/**
	 * Only clicks on the exact check box count. The bounds become editable exactly when it is
	 * cleared, so unchecking exact lets the user type a low and a high bound.
	 */
	public void widgetSelected(SelectionEvent selevt) {
		if (selevt.widget == cbExact) {
			this.setBoundsEditable(!cbExact.getSelection());	
		}
	}
	
	private ResponseCodeVP getVP() {
		return (ResponseCodeVP) this.getSelection();
	}
	
	/**
	 * Applies the exact rule from the model before the base refresh fills the field values, so a
	 * point loaded with exact set to false shows editable bounds.
	 */
	public boolean refreshControls(CBActionElement element) {
		ResponseCodeVP vp = (ResponseCodeVP) element;
		this.setBoundsEditable(!vp.isExact());
		return super.refreshControls(vp);
	}
	
	/**
	 * Read-only bounds keep their text but are drawn in a system colour from the block's Display
	 * instead of the factory's foreground colour.
	 */
	private void setBoundsEditable(boolean editable) {
		lowBoundText.setEditable(editable);
		highBoundText.setEditable(editable);
		Color fgColor = editable ? getFactory().getForegroundColor() : boundsBlock.getDisplay().getSystemColor(33); 
		lowBoundText.setForeground(fgColor);
		highBoundText.setForeground(fgColor);
	}
	
	/**
	 * Handles only field targets whose primary target is a response-code point, by finding the
	 * field registered under the descriptor's field name. Any other target, or a name with no
	 * matching field, falls back to the base navigation.
	 */
	public boolean navigateTo(ITargetDescriptor targetDsc) {
		if (!(targetDsc instanceof FieldTargetDescriptor)) {
			return super.navigateTo(targetDsc);
		}
		FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor) targetDsc;
		CBActionElement primaryTarget = (CBActionElement) targetDsc.getPrimaryTarget();
		if (primaryTarget instanceof ResponseCodeVP) {
			String fieldName = fieldTextTarget.getFieldName();
			AbstractAttributeField field = getField(fieldName);
			if (field != null) {
				field.navigateTo(fieldTextTarget);
				return true;
			}
		}
		return super.navigateTo(targetDsc);
	}

}
