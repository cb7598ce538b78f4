/*
 * Edits a SIP Expires header through one integer text field bound to the header's duration
 * attribute. The constructor creates the field, then places a label and a horizontally filling
 * single-line text in a two-column grid. It restricts that text to integer input and paints
 * borders last. New headers start with a duration of 0, and every navigation target and focus
 * request goes to the duration field.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.lt.core.ui.util.IntegerOnlyValidator;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor (UI) for "ExpiresHeader" header type. 
 *
 */
public class ExpiresHeaderEditor extends AbstractHeaderEditor {
	
	@Override
	protected String getHeaderClassName() {
		return ExpiresHeader.class.getSimpleName();
	}

	// field associated with attribute: "duration"
	private HeaderIntegerAttrField durationField;

	public ExpiresHeaderEditor(Composite parent,
			ExtLayoutProvider provider) {
		super(parent, provider);
		setLayout(new GridLayout(2, false));
		
		// first construct all fields that this editor relates to		
		durationField = 
			new HeaderIntegerAttrField(HeaderPackage.EXPIRES_HEADER__DURATION, "expires_header_duration");
		
		// UI elements
		durationField.createLabel(
				this,
				Messages.getString("ExpiresHeaderEditor.Duration.label"),
				1);
		StyledText durationText = (StyledText)durationField.createControl(
				this,
				SWT.FLAT | SWT.SINGLE,
				1);
		
		GridData gd = GridDataUtil.createHorizontalFill();
		durationText.setLayoutData(gd);	
		// The accepted range is the full int range, from Integer.MIN_VALUE to Integer.MAX_VALUE,
		// so negative numbers also pass this check.
		IntegerOnlyValidator.setIntegerOnly(durationText,true,Integer.MIN_VALUE,Integer.MAX_VALUE,0);
		
		layoutProvider.getFactory().paintBordersFor(this);
	}
	
	@Override
	public SIPHeader createHeader(String newHeaderType) {
		// create selected header
		ExpiresHeader exp = HeaderFactory.eINSTANCE.createExpiresHeader();
		// A new header opens with the number 0 in the integer-only text.
		exp.setDuration(0);
		return exp;
	}
	
	@Override
	public void navigateTo(ITargetDescriptor targetDsc) {
		// Every descriptor is forwarded to the duration field, whether or not it names a field.
		durationField.navigateTo(targetDsc);
	}
	
	@Override
	protected void doSetFocus() {
		if (!isDisposed() && durationField != null)
			durationField.setFocus();		
	}
}
