/*
 * Edits a SIP Content-Type header through one text field that shows two model attributes, content
 * type and subtype, as a single "type/subtype" string. ContentTypeAttrField resolves both EMF
 * features on the ContentTypeHeader class by feature ID. It joins them in getTextValue and splits
 * the typed text back in setTextValue, writing both features on each edit. The editor places the
 * field's label and a horizontally filling single-line text in a two-column grid, then paints
 * borders. Every field descriptor and every focus request goes to this one field.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor (UI) for "ContentTypeHeader" header type. 
 *
 */
public class ContentTypeHeaderEditor extends AbstractHeaderEditor {

	@Override
	protected String getHeaderClassName() {
		return ContentTypeHeader.class.getSimpleName();
	}

	// field associated with attributes "contentType" and "contentSubType"
	private ContentTypeAttrField contentTypeField;

	public ContentTypeHeaderEditor(Composite parent,
			ExtLayoutProvider provider) {
		super(parent, provider);
		// Two columns put the label and its text side by side on one row.
		setLayout(new GridLayout(2, false));

		// first construct all fields that this editor relates to
		contentTypeField = new ContentTypeAttrField(HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE, "content_type_header_type",
				HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE, "content_type_header_subtype");

		// UI elements
		contentTypeField.createLabel(
				this,
				Messages.getString("ContentTypeHeaderEditor.Type.label"),
				1);
		StyledText contentTypeText = (StyledText) contentTypeField.createControl(this, SWT.FLAT | SWT.SINGLE, 1);

		GridData gd = GridDataUtil.createHorizontalFill();
		contentTypeText.setLayoutData(gd);

		layoutProvider.getFactory().paintBordersFor(this);
	}

	@Override
	public SIPHeader createHeader(String newHeaderType) {
		ContentTypeHeader ct = HeaderFactory.eINSTANCE.createContentTypeHeader();
		// Both parts start empty, so getTextValue shows "" for a new header: no slash is added
		// when the subtype is empty.
		ct.setContentType("");
		ct.setContentSubType("");
		return ct;
	}

	/**
	 * Only descriptors that do not name a field are passed to the superclass; a field
	 * descriptor goes to the content type field.
	 */
	@Override
	public void navigateTo(ITargetDescriptor targetDsc) {
		if (!(targetDsc instanceof FieldTargetDescriptor))
			super.navigateTo(targetDsc);
		else
			contentTypeField.navigateTo(targetDsc);
	}

	/**
	 * Text field that maps one edit box onto both the type and the subtype feature of the editor's
	 * current header.
	 */
	protected class ContentTypeAttrField extends TextAttributeField
	{
		private EStructuralFeature typeEStructFeature;
		private EStructuralFeature subTypeEStructFeature;
		private String fieldName;
		private String secondFieldName;

		public ContentTypeAttrField(int attrEFeatureID,
				String aFieldName, int attrEFeatureID2,
				String aFieldName2)
		{
			super(ContentTypeHeaderEditor.this.layoutProvider);
			EClass typeEClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			fieldName = aFieldName;
			// Both features are resolved from the ContentTypeHeader EClass, which is looked up by
			// the name getHeaderClassName returns.
			typeEStructFeature = typeEClass.getEStructuralFeature(attrEFeatureID);
			EClass subTypeEClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			secondFieldName = aFieldName2;
			subTypeEStructFeature = subTypeEClass.getEStructuralFeature(attrEFeatureID2);
			registerField(this);
		}
	
		public String getTextValue() {
			if (header != null) {
				String type = (String)header.eGet(typeEStructFeature, false);
				String subType = (String)header.eGet(subTypeEStructFeature, false);
				StringBuffer sb = new StringBuffer(type);
				// The slash is added only for a non-empty subtype. Type "text" with subtype
				// "plain" reads "text/plain", while subtype "" reads just "text".
				if (subType != null && !subType.equals(""))
					sb.append("/");
				sb.append(subType);
				return sb.toString();
			} else
				return null;
		}

		public void setTextValue(String newValue) {
			if (header != null) {
				// Splits at the first slash only. "text/plain" stores "text" and "plain", and
				// "a/b/c" stores "a" and "b/c". Input with no slash, such as "text", stores "text"
				// and clears the subtype to "".
				int index = newValue.indexOf("/");
				if (index != -1) {
					header.eSet(typeEStructFeature, newValue.substring(0, index));
					header.eSet(subTypeEStructFeature, newValue.substring(index + 1));
				} else {
					header.eSet(typeEStructFeature, newValue);
					header.eSet(subTypeEStructFeature, "");
				}
			}
		}
	
		public String getFieldName() {
			return fieldName;
		}
	}

	@Override
	protected void doSetFocus() {
		// Skipped once the widget is disposed, or before the constructor has assigned the field.
		if (!isDisposed() && contentTypeField != null)
			contentTypeField.setFocus();
	}

}
