/*
 * Presents an Authorization header as a two-column form with realm, qop, username and password
 * fields bound to the header model. Each field registers itself with the base editor when
 * constructed, so a later setModel call refreshes all four from the new header. navigateTo sends a
 * validation target to the field whose name matches, and focus always lands on the realm field.
 */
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
 * An editor for Authorization headers.
 * 
 */
public abstract class AbstractAuthorizationHeaderEditor extends AbstractHeaderEditor {

	/* Fields */
	private HeaderDCTextAttrField realmField;
	private HeaderDCTextAttrField usernameField;
	private HeaderDCTextAttrField passwdField;
	/**
	 * Realm, username and password pass through the header's toDisplay and toModel conversion,
	 * while qop is read and stored as the raw model string.
	 */
	private HeaderTextAttrField qopField;

	/**
	 * Create a new Authorization header editor.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param provider An extended layout provider.
	 */
	public AbstractAuthorizationHeaderEditor(final Composite parent, final ExtLayoutProvider provider) {
		super(parent, provider);

		// Two columns let each createLabel and createControl pair form one row, with the label on
		// the left and the text on the right.
		setLayout(new GridLayout(2, false));

		// Each field constructor calls getHeaderClassName to find its feature, before any subclass
		// constructor body has run, so that method must not depend on subclass state.
		this.realmField = new HeaderDCTextAttrField(HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM,
				"authorization_header_realm"); //$NON-NLS-1$
		this.usernameField = new HeaderDCTextAttrField(HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME,
				"authorization_header_username"); //$NON-NLS-1$
		this.passwdField = new HeaderDCTextAttrField(HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD,
				"authorization_header_passwd"); //$NON-NLS-1$
		this.qopField = new HeaderTextAttrField(HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP, "authorization_header_qop"); //$NON-NLS-1$

		// Rows appear in creation order (realm, qop, username, password), not in field declaration
		// order.
		this.realmField.createLabel(this, Messages.getString("AbstractAuthorizationHeaderEditor.Realm.label"), 1); //$NON-NLS-1$
		StyledText realmText = (StyledText) this.realmField.createControl(this, 8388612, 1);
		GridData gd = GridDataUtil.createHorizontalFill();
		realmText.setLayoutData(gd);

		this.qopField.createLabel(this, Messages.getString("AbstractAuthorizationHeaderEditor.Qop.label"), 1); //$NON-NLS-1$
		StyledText qopText = (StyledText) this.qopField.createControl(this, 8388612, 1);
		gd = GridDataUtil.createHorizontalFill();
		qopText.setLayoutData(gd);

		this.usernameField.createLabel(this, Messages.getString("AbstractAuthorizationHeaderEditor.Username.label"), 1); //$NON-NLS-1$
		StyledText usernameText = (StyledText) this.usernameField.createControl(this, 8388612, 1);
		gd = GridDataUtil.createHorizontalFill();
		usernameText.setLayoutData(gd);

		this.passwdField.createLabel(this, Messages.getString("AbstractAuthorizationHeaderEditor.Password.label"), 1); //$NON-NLS-1$
		StyledText passwdText = (StyledText) this.passwdField.createControl(this, 8388612, 1);
		gd = GridDataUtil.createHorizontalFill();
		passwdText.setLayoutData(gd);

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
			// Any name other than qop, realm or username, including an unknown one, falls through
			// to the password field; a null field name would throw here.
			if (fieldName.equals("authorization_header_qop")) { //$NON-NLS-1$
				qopField.navigateTo(fieldTextTarget);
			}
			else if(fieldName.equals("authorization_header_realm")) { //$NON-NLS-1$
				realmField.navigateTo(fieldTextTarget);
			} 
			else if(fieldName.equals("authorization_header_username")) { //$NON-NLS-1$
				usernameField.navigateTo(fieldTextTarget);
			}
			else {
				passwdField.navigateTo(fieldTextTarget);
			} 
		}
	}

	@Override
	protected void doSetFocus() {
		// Skips focusing once the editor is disposed or the realm field is not yet assigned.
		if (!isDisposed() && realmField != null) {
			realmField.setFocus();
		}
	}
}
