/*
 * A wizard page that collects the values for a SIP REGISTER: registrar URI, address-of-record URI
 * and display name, contact URI, and optional authentication data (realm, qop, username,
 * password). createControl builds the SWT widgets and registers this page as a listener on most of
 * them. Each edit or checkbox change then reruns isPageComplete and updates the page's completion
 * state. The checkbox also switches the authentication fields between enabled and disabled. The
 * getters read live widget text, so they only work after createControl has run.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as its own Listener, so one handleEvent serves every widget registered with addListener,
 * and each of those widgets triggers the same completion check.
 */
public class RegisterPatternConfigPage extends AbstractPatternConfigPage implements Listener {

	private Text registrarUriText;

	private Text aorUriText;

	/**
	 * Optional field: it has no Modify listener and isPageComplete never checks it.
	 */
	private Text aorDispNameText;

	private Text contactUriText;

	/**
	 * Gates whether realm, qop and username are required, and whether the authentication fields
	 * are enabled.
	 */
	private Button enableAuthBt;

	private Text realmText;

	private Text qopText;

	private Text usernameText;

	/**
	 * Edits trigger a completion recheck, but an empty password never blocks completion.
	 */
	private Text passwordText;

	public RegisterPatternConfigPage(String pageName) {
		super(pageName);
		setTitle(Messages.getString("RegisterPatternConfigPage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("RegisterPatternConfigPage.Description")); //$NON-NLS-1$
	}

	/**
	 * Layout: a one-column outer composite holds a two-column label/text row for the registrar, a
	 * "registration data" group with nested address-of-record and contact groups, and a two-column
	 * authentication group.
	 */
	public void createControl(Composite parent) {
		Composite contents = new Composite(parent, SWT.NONE);
		contents.setLayout(new GridLayout(1, true));
		final Composite uriBlock = new Composite(contents, SWT.NONE);
		uriBlock.setLayout(new GridLayout(2, false));
		uriBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		Label uriLabel = new Label(uriBlock, SWT.HORIZONTAL);
		uriLabel.setText(Messages.getString("RegisterPatternConfigPage.RegistrarUri.label")); //$NON-NLS-1$
		registrarUriText = new Text(uriBlock, SWT.BORDER);
		registrarUriText.setLayoutData(GridDataUtil.createHorizontalFill());
		// Modify events go to handleEvent, so typing or clearing a required field updates the
		// wizard's Next/Finish state at once.
		registrarUriText.addListener(SWT.Modify, this);
		
		final Group addrBlock = new Group(contents, SWT.SHADOW_ETCHED_IN);
		addrBlock.setLayout(new GridLayout(1, true));
		addrBlock.setLayoutData(GridDataUtil.createFill());
		addrBlock.setText(Messages.getString("RegisterPatternConfigPage.RegistrationData.label")); //$NON-NLS-1$
		final Group aorBlock = new Group(addrBlock, SWT.SHADOW_ETCHED_IN);
		aorBlock.setLayout(new GridLayout(2, false));
		aorBlock.setText(Messages.getString("RegisterPatternConfigPage.addrOfRecord.label")); //$NON-NLS-1$
		aorBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		Label aorUriLabel = new Label(aorBlock, SWT.HORIZONTAL);
		aorUriLabel.setText(Messages.getString("RegisterPatternConfigPage.AOR.Uri.label")); //$NON-NLS-1$
		aorUriText = new Text(aorBlock, SWT.BORDER);
		aorUriText.setLayoutData(GridDataUtil.createHorizontalFill());
		aorUriText.addListener(SWT.Modify, this);
		Label aorDispNameLabel = new Label(aorBlock, SWT.HORIZONTAL);
		aorDispNameLabel.setText(Messages.getString("RegisterPatternConfigPage.AOR.DispName.label")); //$NON-NLS-1$
		aorDispNameText = new Text(aorBlock, SWT.BORDER);
		aorDispNameText.setLayoutData(GridDataUtil.createHorizontalFill());
		
		final Group contactBlock = new Group(addrBlock, SWT.SHADOW_ETCHED_IN);
		contactBlock.setLayout(new GridLayout(2, false));
		contactBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		contactBlock.setText(Messages.getString("RegisterPatternConfigPage.Contact.label")); //$NON-NLS-1$
		Label contactUriLabel = new Label(contactBlock, SWT.HORIZONTAL);
		contactUriLabel.setText(Messages.getString("RegisterPatternConfigPage.Contact.Uri.label")); //$NON-NLS-1$
		contactUriText = new Text(contactBlock, SWT.BORDER);
		contactUriText.setLayoutData(GridDataUtil.createHorizontalFill());
		contactUriText.addListener(SWT.Modify, this);

		final Group authBlock = new Group(contents, SWT.SHADOW_ETCHED_IN);
		authBlock.setLayout(new GridLayout(2, false));
		authBlock.setLayoutData(GridDataUtil.createFill());
		authBlock.setText(Messages.getString("RegisterPatternConfigPage.Authentication.label")); //$NON-NLS-1$
		enableAuthBt = new Button(authBlock, SWT.CHECK);
		enableAuthBt.setText(Messages.getString("RegisterPatternConfigPage.AuthenticationRequired.Button.text")); //$NON-NLS-1$
		// Spanning both columns puts the checkbox on its own row, so the label/text pairs below
		// stay aligned in two columns.
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		enableAuthBt.setLayoutData(gd);
		// This listener only toggles the fields' enabled state; completion is recomputed by the
		// separate registration below.
		enableAuthBt.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				enableAuthentication(enableAuthBt.getSelection());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}});
		// Needed because the required set changes with the checkbox; for example, unchecking it
		// while the realm is empty turns the page from incomplete to complete.
		enableAuthBt.addListener(SWT.Selection, this);
		Label realmLabel = new Label(authBlock, SWT.HORIZONTAL);
		realmLabel.setText(Messages.getString("RegisterPatternConfigPage.Realm.label")); //$NON-NLS-1$
		realmText = new Text(authBlock, SWT.BORDER);
		realmText.setLayoutData(GridDataUtil.createHorizontalFill());
		realmText.addListener(SWT.Modify, this);

		Label qopLabel = new Label(authBlock, SWT.HORIZONTAL);
		qopLabel.setText(Messages.getString("RegisterPatternConfigPage.Qop.label")); //$NON-NLS-1$
		qopText = new Text(authBlock, SWT.BORDER);
		qopText.setLayoutData(GridDataUtil.createHorizontalFill());
		qopText.addListener(SWT.Modify, this);

		Label usernameLabel = new Label(authBlock, SWT.HORIZONTAL);
		usernameLabel.setText(Messages.getString("RegisterPatternConfigPage.Username.label")); //$NON-NLS-1$
		usernameText = new Text(authBlock, SWT.BORDER);
		usernameText.setLayoutData(GridDataUtil.createHorizontalFill());
		usernameText.addListener(SWT.Modify, this);
		
		Label passwordLabel = new Label(authBlock, SWT.HORIZONTAL);
		passwordLabel.setText(Messages.getString("RegisterPatternConfigPage.Password.label")); //$NON-NLS-1$
		passwordText = new Text(authBlock, SWT.BORDER);
		passwordText.setLayoutData(GridDataUtil.createHorizontalFill());
		passwordText.addListener(SWT.Modify, this);

		// initContents clears the checkbox, and enableAuthentication(false) then disables the
		// authentication fields to match; both need every field created first.
		initContents();
		enableAuthentication(false);
		// setControl must come before the help listener, because getControl returns the control
		// that was set here.
		setControl(contents);
		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip.wiz0030", false); //$NON-NLS-1$
	}

	private void initContents() {
		enableAuthBt.setSelection(false);
	}

	public void handleEvent(Event event) {
		setPageComplete(isPageComplete());
	}
	
	/**
	 * Checks fields in order and stops at the first empty one. For example, with registrar, AOR
	 * and contact filled and authentication off, it returns true before looking at realm. With
	 * authentication on, realm "r" and qop "auth" but an empty username, it returns false. The
	 * display name and password are never checked.
	 */
	public boolean isPageComplete() {
		if (registrarUriText.getText().length() == 0){
			return false;
		}
		if (getAORUri().length() == 0){
			return false;
		}
		if (getContactUri().length() == 0){
			return false;
		}
		if (!enableAuthBt.getSelection()){
			return true;
		}
		if (realmText.getText().length() == 0){
			return false;
		}
		if (qopText.getText().length() == 0){
			return false;
		}
		if (usernameText.getText().length() == 0){
			return false;
		}
		return true;
	}
	
	public boolean isAuthEnabled(){
		return enableAuthBt.getSelection();
	}

	public String getRegistrarUri() {
		return registrarUriText.getText();
	}

	public String getRealm() {
		return realmText.getText();
	}

	public String getQop() {
		return qopText.getText();
	}

	public String getUsername() {
		return this.usernameText.getText();
	}
	
	public String getPassword() {
		return this.passwordText.getText();
	}
	
	public String getAORUri() {
		return aorUriText.getText();
	}

	public String getAORDispName() {
		return aorDispNameText.getText();
	}

	public String getContactUri() {
		return contactUriText.getText();
	}
	

	/**
	 * Sets both enabled and editable on the four authentication fields. Text already typed is kept
	 * while disabled and the getters still return it, so callers must check isAuthEnabled.
	 */
	private void enableAuthentication(boolean selection) {
		this.realmText.setEnabled(selection);
		this.qopText.setEnabled(selection);
		this.usernameText.setEnabled(selection);
		this.passwordText.setEnabled(selection);
		this.realmText.setEditable(selection);
		this.qopText.setEditable(selection);
		this.usernameText.setEditable(selection);
		this.passwordText.setEditable(selection);
	}
}
