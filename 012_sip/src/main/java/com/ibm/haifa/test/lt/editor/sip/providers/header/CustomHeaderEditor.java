/*
 * Edits any header without a dedicated editor as a SimpleHeader: the header name is kept as given
 * and the value is one free-text attribute. A single multi-line, wrapping text control four lines
 * high is bound through SimpleHeaderEditorField, a data-correlating field. That field reads the
 * value through header.toDisplay and writes it back through header.toModel. Every navigation
 * target and focus request goes to that one field. createHeader sets the header name from the
 * requested type and seeds the value, with a placeholder for P-Asserted-Identity.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor (UI) for "SimpleHeader" header type. 
 *
 */
public class CustomHeaderEditor extends AbstractHeaderEditor {
	
	@Override
	protected String getHeaderClassName() {
		return SimpleHeader.class.getSimpleName();
	}

	// field associated with attribute: "text"
	SimpleHeaderEditorField valueField;

	// visible height of the value text, in lines
	public static final int HEIGHT_LINES = 4;

	public CustomHeaderEditor(Composite parent,
			ExtLayoutProvider provider) {
		super(parent, provider, SWT.FLAT);
		int numColumns = 1;
		// A single column stacks the label above the text rather than beside it.
		setLayout(new GridLayout(numColumns, true));
		
		// first construct all fields that this editor relates to
		valueField = 
			new SimpleHeaderEditorField(
					7, "simple_header_text");
		
		// Label
		valueField.createLabel(
			this,
			Messages.getString("CustomHeaderEditor.Value.label"),
			1);
		
		
		StyledText editText = (StyledText) valueField.createControl(
				this,
				SWT.FLAT | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI,
				1);
		// In a multi-line StyledText, Tab would otherwise stay inside the text. Forcing doit lets
		// traversal keys move focus to the next control, as in the single-line editors.
		editText.addTraverseListener(
				new TraverseListener() {
					public void keyTraversed(TraverseEvent evt) {
							// pressing the TAB and the rest should work as usual
							evt.doit = true;
					}
				});
		GridData gd = GridDataUtil.createHorizontalFill();
		// Sets the preferred height to four text lines; a 15-pixel line height, for example, gives
		// 60 pixels. Longer values scroll vertically.
		gd.heightHint = editText.getLineHeight() * HEIGHT_LINES;
		editText.setLayoutData(gd);		

		
		layoutProvider.getFactory().paintBordersFor(this);
	}

	@Override
	public void navigateTo(ITargetDescriptor targetDsc) {
		// Unlike the other editors, no descriptor type is checked here: every target goes to the
		// value field.
		valueField.navigateTo(targetDsc);
	}

	protected class SimpleHeaderEditorField extends DataCorrelatingTextAttrField
	{
		private EStructuralFeature eStructFeature;
		private String fieldName;

		public SimpleHeaderEditorField(
				int attrEFeatureID, String aFieldName)
		{
			super(CustomHeaderEditor.this.layoutProvider);
			EClass eClass = (EClass) HeaderPackage.eINSTANCE.getEClassifier(getHeaderClassName());
			fieldName = aFieldName;
			eStructFeature = eClass.getEStructuralFeature(attrEFeatureID);
			registerField(this);
		}
		
		protected String doDecode(String str) {
			return str;
		}
		
		protected CBActionElement getRelatedHostElement() {
			return header;			
		}
		
		public CBActionElement getHostElement() {
			return header;
		}
	
		protected boolean checkFilterCondition() {
			return false;
		}
	
		protected String getFilterMessage() {
			return null;
		}
	
		public String getTextValue() {
			if (header != null) {
				// The raw attribute is converted with toDisplay before it is shown. setTextValue
				// applies toModel on the way back, so the two conversions are paired.
				return header.toDisplay((String)header.eGet(eStructFeature, false));
			} else
				return null;
		}

		public void setTextValue(String newValue) {
			if (header != null) {
				// Applies only to a header named Content-Length. The exact text "<<Auto>>" turns
				// auto-compute on, and any other value, such as "120", turns it off; the text
				// itself is stored either way.
				if(header.getHeaderName().equals("Content-Length")){
					if(newValue.equals("<<Auto>>"))
						header.setAutoCompute(true);
					else
						header.setAutoCompute(false);
				}
				header.eSet(eStructFeature, header.toModel(newValue));
			}				
		}
	
		public String getFieldName() {
			return fieldName;
		}
	}

	@Override
	public SIPHeader createHeader(String newHeaderType) {
		SimpleHeader simple = HeaderFactory.eINSTANCE.createSimpleHeader();
		simple.setHeaderName(newHeaderType);
		// The name is compared after it has been set, so only the exact spelling
		// "P-Asserted-Identity" gets the placeholder value.
		if ((simple.getHeaderName()).equals("P-Asserted-Identity")){
			simple.setText("<sip:pid-URI>");

		} else {
			simple.setText("");
		}
		return simple;
	}

	// intentionally does nothing; the value is set through valueField
	public void setTextValue(String newValue) {
	}
	
	@Override
	protected void doSetFocus() {
		// Skipped once disposed, or before the constructor has assigned valueField.
		if (!isDisposed() && valueField != null)
			valueField.setFocus();
	}
}
