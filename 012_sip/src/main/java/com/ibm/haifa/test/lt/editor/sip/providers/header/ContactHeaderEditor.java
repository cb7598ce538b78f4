/*
 * Shows a SIP Contact header in the name-address editor inherited from NameAddressHeaderEditor,
 * and adds a q field and an expires field below the inherited controls. The constructor builds
 * both fields first, then gives each a label and a single-line text control, and paints borders
 * last so the new controls are included. navigateTo sends a field descriptor to one of the two new
 * fields by its field name and passes every other descriptor to the superclass. createHeader and
 * createNewHeader both produce ContactHeader instances from the model's HeaderFactory.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor (UI) for "ContactHeader" header type. 
 *
 */
public class ContactHeaderEditor extends NameAddressHeaderEditor {
	
	@Override
	protected String getHeaderClassName() {
		return ContactHeader.class.getSimpleName();
	}

	private AbstractHeaderEditor.HeaderTextAttrField qField;
	private AbstractHeaderEditor.HeaderTextAttrField expiresField;

	public ContactHeaderEditor(Composite parent,
			ExtLayoutProvider provider) {
		super(parent, provider);
		
		// first construct all fields that this editor relates to
		qField = 
			new AbstractHeaderEditor.HeaderTextAttrField(11, "contact_header_q");
		// The field names given to these two fields are the exact strings navigateTo compares
		// against. Renaming one here without changing it there sends that field's targets to the
		// superclass instead.
		expiresField = 
			new AbstractHeaderEditor.HeaderTextAttrField(12, "contact_header_expires");
		
		qField.createLabel(
				this,
				Messages.getString("ContactHeaderEditor.Q.label"),
				1);
		StyledText qText = (StyledText) qField.createControl(
				this,
				SWT.FLAT | SWT.SINGLE,
				1);
		GridData gd = new GridData();
		qText.setLayoutData(gd);		
		// Width comes from the widget factory call, not from the GridData. The GridData keeps its
		// defaults, so the text does not stretch to fill the row.
		LoadTestWidgetFactory.setCtrlWidth(qText, 10, -1);

		expiresField.createLabel(
				this,
				Messages.getString("ContactHeaderEditor.Expires.label"),
				1);
		StyledText expiresText = (StyledText) expiresField.createControl(
				this,
				SWT.FLAT | SWT.SINGLE,
				1);
		gd = new GridData();
		expiresText.setLayoutData(gd);		
		LoadTestWidgetFactory.setCtrlWidth(expiresText, 10, -1);

		
		// Runs after both fields' controls exist, so the border painting covers them too.
		layoutProvider.getFactory().paintBordersFor(this);
	}
	
	protected NameAddressHeader createNewHeader() {
		return HeaderFactory.eINSTANCE.createContactHeader();
	}
	
	@Override
	public SIPHeader createHeader(String newHeaderType) {
		// create selected header
		ContactHeader contact = HeaderFactory.eINSTANCE.createContactHeader();
		// Display name and URI both start as empty strings. FromHeaderEditor, by contrast, seeds a
		// placeholder URI.
		contact.setDisplayName("");
		contact.setUri("");
		return contact;
	}
	
	@Override
	public void navigateTo(ITargetDescriptor targetDsc) {
		// Descriptors that do not name a field go to the superclass. "contact_header_q" goes to
		// the q field, "contact_header_expires" to the expires field, and every other field name
		// to the superclass.
		if (!(targetDsc instanceof FieldTargetDescriptor))
			super.navigateTo(targetDsc);
		else {
			FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor)targetDsc;
			String fieldName = fieldTextTarget.getFieldName();
			if (fieldName.equals("contact_header_q"))
				qField.navigateTo(fieldTextTarget);
			else if (fieldName.equals("contact_header_expires"))
				expiresField.navigateTo(fieldTextTarget);
			else
				super.navigateTo(targetDsc);
		}
	}

}
