package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.ui.ValidationResult;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.AbstractAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsComboField;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * An abstract editor for SIP header model elements.
 * 
 * 
 */
public abstract class AbstractHeaderEditor extends Composite {

	/**
	 * Layout provider for the current editor.
	 */
	protected ExtLayoutProvider layoutProvider;

	/**
	 * Current header model instance.
	 */
	protected SIPHeader header;

	/**
	 * A validation result object.
	 */
	protected ValidationResult validationResult;

	/**
	 * List of attribute fields to populate from the model element.
	 */
	private ArrayList<AbstractAttributeField> fields;

	/**
	 * A read-only combo field bound to the header.
	 */
	protected abstract class HeaderComboField extends OptionsComboField {

		protected String _fieldName;
		protected String[] _strings;
		protected Object _data;

		/**
		 * Only the three-argument constructor registers the field, and the two-argument ones reach
		 * it. A field built with this no-argument constructor is never refreshed by
		 * updateAttrFields.
		 */
		public HeaderComboField() {
			super(layoutProvider, true);
		}

		public HeaderComboField(final String aFieldName, final Object data) {
			this(aFieldName, null, data);
		}

		public HeaderComboField(final String aFieldName, final String[] strings) {
			this(aFieldName, strings, null);
		}

		public HeaderComboField(final String aFieldName, final String[] strings, final Object data) {
			super(layoutProvider, true);
			_fieldName = aFieldName;
			_strings = strings;
			_data = data;
			registerField((AbstractAttributeField) this);
		}

		public String[] getStrings() {
			return _strings;
		}

		public void setStrings(final String[] strings) {
			_strings = strings;
		}

		public void setDataObjects(final Object data) {
			_data = data;
		}
		
		/**
		 * _strings must be set before this call, through a constructor or setStrings, because SWT
		 * rejects null items. The data object, when present, is attached to the combo. defSelIndex
		 * picks the initial item.
		 */
		public CCombo createControl(final Composite parent, int defSelIndex)
		{
			CCombo combo = (CCombo)layoutProvider.getFactory().createCCombo(parent, 8388616);
			combo.setItems(_strings);
			if (_data != null)
				combo.setData(_data);
			combo.select(defSelIndex);
			setControl(combo);
			return combo;
		}

		/**
		 * No toggle state: this always reports unselected and ignores toggles.
		 */
		@Override
		protected boolean getToggleState() {
			return false;
		}
		
		@Override
		protected void stateToggled(boolean selected) {
		}

		public void widgetDefaultSelected(final SelectionEvent event) {
		}

		public String getFieldName() {
			return _fieldName;
		}
	}

	
	
	
	/**
	 * A text attribute field with data correlation.
	 */
	protected class HeaderDCTextAttrField extends DataCorrelatingTextAttrField {

		/**
		 * Attribute feature
		 */
		private EStructuralFeature eStructFeature;

		/**
		 * Field name.
		 */
		private String fieldName;

		/**
		 * C'tor.
		 * 
		 * @param attrEFeatureID
		 *          The feature ID of the attribute this field represents, within the header class
		 * @param aFieldName
		 *          The name of the field.
		 */
		public HeaderDCTextAttrField(final int attrEFeatureID, final String aFieldName) {

			super(layoutProvider);

			// This runs during the subclass constructor, so getHeaderClassName must not rely on
			// subclass instance state. It must also name a classifier in HeaderPackage, or the
			// feature lookup fails. The ID is a feature index within that EClass, inherited
			// features included.
			EClass eClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			this.fieldName = aFieldName;
			this.eStructFeature = eClass.getEStructuralFeature(attrEFeatureID);

			// register the field with the block
			registerField(this);
		}

		/**
		 * Decode the text before it is to set into the model element
		 * 
		 * @param text
		 *          The value of the widget field
		 * @return Text decoded back to its external representation
		 */
		protected String doDecode(final String text) {
			// Nothing is to be done here by default. Should be overriden, if needed.
			return text;
		}

		/* AbstractDCTextAttrField */
		/**
		 * Gets the host model element of the attribute
		 * 
		 * @return The host model element of the attribute
		 */
		protected CBActionElement getRelatedHostElement() {
			// Both host accessors return the current header, so they are null until setModel is
			// called.
			return header;
		}

		/**
		 * Get the host model element of the attribute.
		 * 
		 * @return The host model element of the attribute
		 */
		public CBActionElement getHostElement() {
			return header;
		}

		/**
		 * Check if a filter condition is fulfilled. By default no filter condition is used. If necessary it should be
		 * overriden
		 * 
		 * @return <Code>true</Code> if the filter condition is fulfilled <Code>false</Code> otherwise
		 */
		protected boolean checkFilterCondition() {
			// By default no filter is used
			return false;
		}

		/**
		 * Creates a filter necessary for translation. This message should be overriden. By default no filter condition is
		 * used.
		 * 
		 * @return The filter message.
		 */
		protected String getFilterMessage() {
			// By default no filter is used
			return null;
		}

		/* TextAttributeField */
		/**
		 * Retrieves the text value of the attribute.
		 * 
		 * @return The text value of the attribute.
		 */
		public String getTextValue() {

			if (header != null) {
				// eGet with resolve false returns the stored value without resolving proxies. The
				// value is converted with toDisplay here and back with toModel in setTextValue, so
				// the two must be inverses.
				String modelValue = (String) header.eGet(eStructFeature, false);
				// return the value decoded to its external representation
				return header.toDisplay(modelValue);
			}
			else
			// If there is no model. Null
				return null;
		}

		/**
		 * Sets the text value of the attribute.
		 * 
		 * @param newValue
		 *          The new text value of the attribute.
		 */
		public void setTextValue(final String newValue) {
			if (header != null) {
				// Special hack for Content-Length, To, and From headers
				if (header.getHeaderName().equals("Content-Length") || //$NON-NLS-1$
						header.getHeaderName().equals("To") || //$NON-NLS-1$
						header.getHeaderName().equals("From")) { //$NON-NLS-1$
					// Header name and value are matched exactly and case-sensitively. "<<Auto>>"
					// turns auto-compute on and any other text turns it off; the text is stored
					// either way.
					if (newValue.equals("<<Auto>>")) { //$NON-NLS-1$
						header.setAutoCompute(true);
					}
					else
						header.setAutoCompute(false);
				}
				header.eSet(eStructFeature, header.toModel(newValue));
			}
		}

		/**
		 * Get the name of the field.
		 * 
		 * @return The name of the field.
		 */
		public String getFieldName() {
			return this.fieldName;
		}
	}

	/**
	 * A text attribute field - without data correlation.
	 */
	protected class HeaderTextAttrField extends TextAttributeField {

		/**
		 * Attribute feature
		 */
		private EStructuralFeature eStructFeature;

		/**
		 * Field name.
		 */
		private String fieldName;

		/**
		 * C'tor.
		 * 
		 * @param attrEFeatureID
		 *          The feature ID of the attribute this field represents, within the header class
		 * @param aFieldName
		 *          The name of the field.
		 */
		public HeaderTextAttrField(final int attrEFeatureID, final String aFieldName) {

			super(layoutProvider);

			EClass eClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			this.fieldName = aFieldName;
			this.eStructFeature = eClass.getEStructuralFeature(attrEFeatureID);

			// register the field with the block
			registerField(this);
		}

		/**
		 * Retrieves the text value of the attribute.
		 * 
		 * @return The text value of the attribute.
		 */
		public String getTextValue() {

			if (header != null) {
				// Unlike the data-correlating field, the value is returned and stored with no
				// toDisplay/toModel conversion.
				String modelValue = (String) header.eGet(eStructFeature, false);
				return modelValue;
			}
			else
			// If there is no model. Null
				return null;
		}

		/**
		 * Sets the text value of the attribute.
		 * 
		 * @param newValue
		 *          The new text value of the attribute.
		 */
		public void setTextValue(final String newValue) {
			if (header != null) {
				// Special hack for Via in order to see whether the value is the default (automatically computed).
				if (header.getHeaderName().equals("Via")) { //$NON-NLS-1$
					if (newValue.equals("<<Auto>>")) { //$NON-NLS-1$
						header.setAutoCompute(true);
					}
					else
						header.setAutoCompute(false);
				}
				header.eSet(eStructFeature, newValue);
			}
		}

		/**
		 * Get the name of the field.
		 * 
		 * @return The name of the field.
		 */
		public String getFieldName() {
			return this.fieldName;
		}
	}

	/**
	 * An integer attribute field with data correlation.
	 */
	protected class HeaderIntegerAttrField extends DataCorrelatingTextAttrField {

		/**
		 * Attribute feature
		 */
		private EStructuralFeature eStructFeature;

		/**
		 * Field name.
		 */
		private String fieldName;

		/**
		 * C'tor.
		 * 
		 * @param attrEFeatureID
		 *          The feature ID of the attribute this field represents, within the header class
		 * @param aFieldName
		 *          The name of the field.
		 */
		public HeaderIntegerAttrField(final int attrEFeatureID, final String aFieldName) {

			// The full int range is accepted.
			super(layoutProvider, Integer.MIN_VALUE, Integer.MAX_VALUE);

			EClass eClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			this.fieldName = aFieldName;
			this.eStructFeature = eClass.getEStructuralFeature(attrEFeatureID);

			// register the field with the block
			registerField(this);
		}

		/**
		 * Decode the text before it is to set into the model element
		 * 
		 * @param text
		 *          The value of the widget field
		 * @return Text decoded back to its external representation
		 */
		protected String doDecode(final String text) {
			// Nothing is to be done here by default. Should be overriden, if needed.
			return text;
		}

		/* AbstractDCTextAttrField */
		/**
		 * Gets the host model element of the attribute
		 * 
		 * @return The host model element of the attribute
		 */
		protected CBActionElement getRelatedHostElement() {
			return header;
		}

		/**
		 * Get the host model element of the attribute.
		 * 
		 * @return The host model element of the attribute
		 */
		public CBActionElement getHostElement() {
			return header;
		}

		/**
		 * Check if a filter condition is fulfilled. By default no filter condition is used. If necessary it should be
		 * overriden
		 * 
		 * @return <Code>true</Code> if the filter condition is fulfilled <Code>false</Code> otherwise
		 */
		protected boolean checkFilterCondition() {
			// By default no filter is used
			return false;
		}

		/**
		 * Creates a filter necessary for translation. This message should be overriden. By default no filter condition is
		 * used.
		 * 
		 * @return The filter message.
		 */
		protected String getFilterMessage() {
			// By default no filter is used
			return null;
		}

		/* TextAttributeField */
		/**
		 * Retrieves the text value of the attribute.
		 * 
		 * @return The text value of the attribute.
		 */
		public String getTextValue() {

			if (header != null) {
				// The stored Integer is rendered in decimal before toDisplay, e.g. 42 becomes
				// "42".
				String modelValue = ((Integer) header.eGet(eStructFeature, false)).toString();
				// return the value decoded to its external representation
				return header.toDisplay(modelValue);
			}
			else
			// If there is no model. Null
				return null;
		}

		/**
		 * Sets the text value of the attribute.
		 * 
		 * @param newValue
		 *          The new text value of the attribute.
		 */
		public void setTextValue(final String newValue) {
			if (header != null) {
				// Special hack for CSeq in order to see whether the value is the default (automatically computed).
				if (header.getHeaderName().equals("CSeq")) { //$NON-NLS-1$
					// Auto-compute is set before the number is parsed below, so it is updated even
					// if that parse throws.
					if (newValue.equals("<<Auto>>")) { //$NON-NLS-1$
						header.setAutoCompute(true);
					}
					else
						header.setAutoCompute(false);
				}
				// toModel's result must parse as a decimal int, e.g. "42" stores 42. Other text
				// makes the Integer constructor throw NumberFormatException and leaves the stored
				// value unchanged.
				header.eSet(eStructFeature, new Integer(header.toModel(newValue)));
			}
		}

		/**
		 * Get the name of the field.
		 * 
		 * @return The name of the field.
		 */
		public String getFieldName() {
			return this.fieldName;
		}
	}

	/**
	 * Common initialization for all constructors.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param layoutProvider An extended layout provider.
	 */
	public AbstractHeaderEditor(final Composite parent, final ExtLayoutProvider layoutProvider) {
		// Delegates with style 0.
		this(parent, layoutProvider, 0);
	}

	/**
	 * Create a new header editor - common for all header editors.
	 * 
	 * @param parent A parent composite of this composite.
	 * @param layoutProvider An extended layout provider.
	 * @param style th style for the parent constructor.
	 */
	public AbstractHeaderEditor(final Composite parent, final ExtLayoutProvider layoutProvider, final int style) {
		super(parent, style);

		this.layoutProvider = layoutProvider;
		// The field list must exist before subclasses create fields, since each field registers
		// itself from its own constructor.
		this.fields = new ArrayList<AbstractAttributeField>();
	}

	/**
	 * Set a SIP header model instance to the current editor.
	 * 
	 * @param header A SIP header model instance.
	 */
	public void setModel(final SIPHeader header) {
		// The header is assigned first because every field reads it while refreshing.
		this.header = header;
		updateAttrFields();
	}
	
	@Override
	public boolean setFocus() {
		boolean fOk = super.setFocus();
		// Subclass focus handling runs only when the composite itself accepted focus; the
		// composite's result is what gets reported.
		if (fOk) {
			doSetFocus();
		}
		return fOk;
	}
	
	abstract protected void doSetFocus();
	
	/**
	 * Refresh the GUI from the model.
	 */
	protected void updateAttrFields() {
		// Fields refresh in registration order.
		for (AbstractAttributeField attrField : this.fields) {
			attrField.modelElementChanged(false);
		}
	}

	/**
	 * Navigate to a given target referenced by the source object.
	 * 
	 * @param targetDsc target descriptor to navigate to.
	 */
	public void navigateTo(final ITargetDescriptor targetDsc) {
		// This is a place holder method that should be overriden.
	}

	/**
	 * Register a field with this editor.
	 * 
	 * @param newField A field to register.
	 */
	protected void registerField(final AbstractAttributeField newField) {
		// There is no duplicate check, so a field registered twice is refreshed twice.
		this.fields.add(newField);
	}

	/**
	 * Get the header class name.
	 * 
	 * @return the header class name.
	 */
	protected abstract String getHeaderClassName();

	/**
	 * Create a new header instance.
	 * 
	 * @param type The type passed by the caller.
	 * @return A new SIP header instance, initialized with default values.
	 */
	public abstract SIPHeader createHeader(final String type);
	
}
