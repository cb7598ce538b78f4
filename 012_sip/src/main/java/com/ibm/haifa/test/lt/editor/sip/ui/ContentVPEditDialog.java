/*
 * Dialog for editing the content verification point attached to a SIP header. A checkbox sets
 * whether the point is enabled, and a combo chooses whether the content must be found at least
 * once or not at all. A ContentVpUI edits the content itself, and one button either creates a new
 * VPContent on the header or removes it after confirmation. setVpEditable keeps every control in
 * step with whether the header has a point, and loads the checkbox and combo from the model when
 * it does. The listeners write straight to the header's model, so this class has no separate apply
 * step on OK.
 */
package com.ibm.haifa.test.lt.editor.sip.ui;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VpsFactory;
import com.ibm.rational.test.lt.testeditor.common.ContentVpUI;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ContentVPEditDialog extends TrayDialog
{

	private SIPHeader header;

	private ExtLayoutProvider layoutProvider;

	private String title;

	private ContentVpUI contentVpUI;

	private Button cbtEnable;

	private CCombo comboAbscence;

	private Button btAddOrDel;

	/**
	 * Combo indexes: 0 means at least one found and 1 means none found (absence); they must match
	 * the item order set in createAbscenseBlock.
	 */
	private final static int PRESENT_INDEX = 0;

	private final static int ABSCENT_INDEX = 1;

	private Composite contents;

	public ContentVPEditDialog(Shell parentShell, String title, SIPHeader header, ExtLayoutProvider layoutProvider)
	{
		super(parentShell);
		this.header = header;
		this.layoutProvider = layoutProvider;
		this.title = title;
		setShellStyle(SWT.CLOSE | SWT.RESIZE);
	}

	/**
	 * Order matters here: the absence block and contentVpUI must exist before createAddVPButton,
	 * because it calls setVpEditable, which touches cbtEnable, comboAbscence and contentVpUI.
	 */
	protected Control createDialogArea(Composite parent)
	{
		contents = new Composite(parent, SWT.NONE);
		parent.getLayout();
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		contents.setLayoutData(gd);
		
		// Any resize lays out the whole shell again, including all nested children.
		getShell().addControlListener(new ControlListener()
		{

			public void controlMoved(ControlEvent event)
			{
				
			}

			public void controlResized(ControlEvent event)
			{
				
				getShell().layout(true, true);
			}
		});
		
		GridLayout layout = new GridLayout(1, true);
		
		contents.setLayout(layout);

		Composite abscenseBlock = createAbscenseBlock(contents);
		abscenseBlock.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		contentVpUI = ContentVpUI.create(contents, layoutProvider, false);
		// Shows the header's current point, which may be null.
		contentVpUI.setContentVp(header.getContentVP());

		createAddVPButton(contents);

		LT_HelpListener.addHelpListener(parent, "com.ibm.haifa.test.lt.editor.sip.header0010", false); //$NON-NLS-1$

		return contents;
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(title);
	}

	private Composite createAbscenseBlock(Composite parent)
	{
		Composite absBlock = new Composite(parent, SWT.NONE);
		absBlock.setLayout(new GridLayout(1, false));
		cbtEnable = new Button(absBlock, SWT.CHECK);
		cbtEnable.setText(Messages.getString("ContentVPEditDialog.EnableVp.label")); //$NON-NLS-1$
		cbtEnable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Reads the header's point without a null check; setVpEditable disables this
				// checkbox whenever there is no point.
				header.getContentVP().setEnabled(cbtEnable.getSelection());
			}
		});
		
		Composite comboBlock = new Composite(absBlock, SWT.NONE);
		comboBlock.setLayout(new GridLayout(2, false));
		GridData gd = GridDataUtil.createHorizontalFill();
		comboBlock.setLayoutData(gd);
		
		Label absLabel = new Label(comboBlock, SWT.HORIZONTAL);
		absLabel.setText(Messages.getString("ContentVPEditDialog.Absence.label")); //$NON-NLS-1$
		
		comboAbscence = new CCombo(comboBlock, SWT.BORDER | SWT.READ_ONLY);
		String[] items = { Messages.getString("ContentVPEditDialog.Absence.AtLeastOneFound"), //$NON-NLS-1$
				Messages.getString("ContentVPEditDialog.Absence.NoneFound") }; //$NON-NLS-1$

		comboAbscence.setLayoutData(GridDataUtil.createHorizontalFill());
		comboAbscence.setItems(items);
		// Index 0 is only a default; setVpEditable replaces it with the model value when a point
		// exists.
		comboAbscence.select(0);
		comboAbscence.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				header.getContentVP().setAbsence(comboAbscence.getSelectionIndex() == ABSCENT_INDEX);
			}
		});
		return absBlock;
	}

	private void createAddVPButton(Composite parent)
	{
		btAddOrDel = new Button(parent, SWT.PUSH);
		// Sets the starting enabled state and button label from whether the header already has a
		// point.
		setVpEditable(header.getContentVP() != null);
		btAddOrDel.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The same button adds when the header has no point and removes when it has one.
				if (header.getContentVP() == null)
					doCreateVp();
				else
					doRemoveVp();
			}
		});
	}

	private void doCreateVp()
	{
		VPContent newVp = VpsFactory.eINSTANCE.createVPContent();
		header.setContentVP(newVp);
		contentVpUI.setContentVp(newVp);
		setVpEditable(true);
	}

	private void doRemoveVp()
	{
		// Nothing changes unless the user confirms; on cancel the point and all controls stay as
		// they were.
		if (MessageDialog.openConfirm(getShell(), Messages.getString("ContentVPEditDialog.RemoveVp.Confirm.Title"), Messages.getString("ContentVPEditDialog.RemoveVp.Confirm.Message"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			header.setContentVP(null);
			contentVpUI.setContentVp(null);
			setVpEditable(false);
		}
	}

	/**
	 * Enables or disables every point control. When true it reads the header's point, so it may
	 * only be called with true after the header has one. pack resizes the button to fit the label
	 * as it switches between Add and Remove.
	 */
	private void setVpEditable(boolean isEditable)
	{
		contentVpUI.getControl().setEnabled(isEditable);
		cbtEnable.setEnabled(isEditable);
		comboAbscence.setEnabled(isEditable);
		if (isEditable)
		{
			comboAbscence.select(header.getContentVP().isAbsence() ? ABSCENT_INDEX : PRESENT_INDEX);
			cbtEnable.setSelection(header.getContentVP().isEnabled());
		}

		contentVpUI.getBtnNew().setEnabled(isEditable);

		btAddOrDel.setText(isEditable ? Messages.getString("ContentVPEditDialog.AddOrDelVpButton.Remove") : Messages.getString("ContentVPEditDialog.AddOrDelVpButton.Add")); //$NON-NLS-1$ //$NON-NLS-2$
		btAddOrDel.pack();
	}
}
