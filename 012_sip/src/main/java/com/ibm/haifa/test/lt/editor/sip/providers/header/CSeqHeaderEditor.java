package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.lt.core.ui.util.IntegerOnlyValidator;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Control to set up the CSeq header.
 * 
 * 
 */
public class CSeqHeaderEditor extends AbstractHeaderEditor {

	/**
	 * Number attribute field.
	 */
	private HeaderIntegerAttrField numberField;
	
	/**
	 * Method attribute field.
	 */
	private CSeqMethodAttrField methodField;
	
	/**
	 * Method attribute field.
	 */
	protected class CSeqMethodAttrField extends HeaderComboField {
		public CSeqMethodAttrField() {
			// Combo items come from the supported methods list. Their order must match the
			// SIPRequestMethod values, since the combo index and the enum value are used
			// interchangeably.
			super("cseq_header_method", SIPTestEditorPreferences.getSupportedMethods()); //$NON-NLS-1$
		}

		protected int getModelSelectedIndex() {
			if (header != null) {
				CSeqHeader cseq = (CSeqHeader) header;
				// The method's enum value is used directly as the combo index; -1 is returned when
				// no header is set.
				return cseq.getMethod().getValue();
			} else {
				return -1;
			}
		}
		
		protected Object valueSelected(int index) {
			if (header != null) {
				CSeqHeader cseq = (CSeqHeader) header;
				// Maps the index back with SIPRequestMethod.get, the inverse of
				// getModelSelectedIndex.
				SIPRequestMethod newMethod = SIPRequestMethod.get(index);
				cseq.setMethod(newMethod);
				return newMethod;
			} else {
				return null;
			}
		}
		
		public Object getDefaultValue() {
			// The default comes from preferences, not from the INVITE that createHeader uses.
			return SIPRequestMethod.get(SIPTestEditorPreferences.getDefaultRequestMethod());
		}
		
		@Override
		public String getFieldName() {
			return "cseq_header_method"; //$NON-NLS-1$
		}
	}

	/**
	 * Create a new CSeq header editor.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param layoutProvider An extended layout provider.
	 */
	public CSeqHeaderEditor(final Composite parent, final ExtLayoutProvider layoutProvider) {
		super(parent, layoutProvider);
		
		setLayout(new GridLayout(2, false));

		// Create the fields
		this.numberField = new HeaderIntegerAttrField(HeaderPackage.CSEQ_HEADER__NUMBER, "cseq_header_number"); //$NON-NLS-1$
		// Both fields are created after super() so they register with the base list. The combo
		// goes through the three-argument constructor, which registers it.
		this.methodField = new CSeqMethodAttrField();
		
		// Number label
		this.numberField.createLabel(this, Messages.getString("CSeqHeaderEditor.Number.label"), 1); //$NON-NLS-1$

		// Number entry field
		StyledText numberText = (StyledText) this.numberField.createControl(this, 8388612, 1);
		LoadTestWidgetFactory.setCtrlWidth(numberText, 10, -1);
		// only integer values are allowed in the control
		IntegerOnlyValidator.setIntegerOnly(numberText, true, Integer.MIN_VALUE, Integer.MAX_VALUE, 0);

		// Method label
		this.methodField.createLabel(this, Messages.getString("CSeqHeaderEditor.Method.label"), 1); //$NON-NLS-1$

		// Method combo
		this.methodField.createControl(this, 0);
		layoutProvider.getFactory().paintBordersFor(this);
	}

	@Override
	protected String getHeaderClassName() {
		return CSeqHeader.class.getSimpleName();
	}

	@Override
	public SIPHeader createHeader(String type) {
		CSeqHeader cseq = HeaderFactory.eINSTANCE.createCSeqHeader();
		// The type argument is ignored; new headers always start at number 1 with INVITE.
		cseq.setNumber(1);
		cseq.setMethod(SIPRequestMethod.INVITE_LITERAL);
		return cseq;
	}
	
	/**
	 * Called when navigation is requested to the the target object.
	 * That is usually the result of the user selecting a validation error 
	 * @param targetDsc The target object to navigate to 
	 */	
	@Override
	public void navigateTo (ITargetDescriptor targetDsc)
	{
		if (!(targetDsc instanceof FieldTargetDescriptor) ) {
			super.navigateTo(targetDsc);
		}
		else
		{
			FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor) targetDsc;
			String fieldName = fieldTextTarget.getFieldName();
			// Only the method name goes to the combo; any other name goes to the number field.
			if (fieldName.equals("cseq_header_method")) { //$NON-NLS-1$
				methodField.navigateTo(fieldTextTarget);
			}
			else
			{
				numberField.navigateTo(fieldTextTarget);
			} 
		}
	}

	@Override
	protected void doSetFocus() {
		if (!isDisposed() && numberField != null) {
			numberField.setFocus();
		}
	}	
}
