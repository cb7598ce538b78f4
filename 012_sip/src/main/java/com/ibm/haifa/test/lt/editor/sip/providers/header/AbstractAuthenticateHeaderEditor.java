package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * An editor for Authenticate headers.
 */
public abstract class AbstractAuthenticateHeaderEditor extends AbstractHeaderEditor {

	/* Fields */
	private HeaderDCTextAttrField realmField;
	private HeaderTextAttrField qopField;

	/**
	 * Create a new Authenticate header editor.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param provider An extended layout provider
	 */
	public AbstractAuthenticateHeaderEditor(final Composite parent, final ExtLayoutProvider provider) {
		super(parent, provider);

		setLayout(new GridLayout(2, false));

		// Fields are created after super() because their constructors use the layout provider and
		// register with the field list the base constructor sets up. Realm supports data
		// correlation; qop does not.
		this.realmField = new HeaderDCTextAttrField(HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM,
				"authenticate_header_realm"); //$NON-NLS-1$
		this.qopField = new HeaderTextAttrField(HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP,
				"authenticate_header_qop"); //$NON-NLS-1$

		// Each label must come before its control: in the two-column grid every pair fills one
		// row, so swapping the calls misaligns the rows.
		this.realmField.createLabel(this, Messages.getString("AbstractAuthenticateHeaderEditor.Realm.label"), 1); //$NON-NLS-1$
		StyledText realmText = (StyledText) this.realmField.createControl(this, 8388612, 1);
		GridData gd = GridDataUtil.createHorizontalFill();
		realmText.setLayoutData(gd);
		
		this.qopField.createLabel(this, Messages.getString("AbstractAuthenticateHeaderEditor.Qop.label"), 1); //$NON-NLS-1$
		StyledText qopText = (StyledText) this.qopField.createControl(this, 8388612, 1);
		gd = GridDataUtil.createHorizontalFill();
		qopText.setLayoutData(gd);

		provider.getFactory().paintBordersFor(this);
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
			// Any field name other than the qop name, including an unknown one, goes to the realm
			// field.
			if (fieldName.equals("authenticate_header_qop")) { //$NON-NLS-1$
				qopField.navigateTo(fieldTextTarget);
			}
			else
			{
				realmField.navigateTo(fieldTextTarget);
			} 
		}
	}
	
	@Override
	protected void doSetFocus() {
		if (!isDisposed() && realmField != null) {
			realmField.setFocus();
		}
	}	
	
}
