/*
 * Dialog that lets the user pick an existing SIP dialog of a test or type an id, and returns the
 * resulting SIPDialog through getSelectedDialog. The list shows only dialogs whose dummy flag
 * matches the flag given to the constructor. On OK a typed id wins over the list selection. The id
 * is looked up among all of the test's dialogs, whatever their dummy flag; if it is not found, a
 * new dialog with that id and flag is created and added to the test's dialog registry.
 */
package com.ibm.haifa.test.lt.editor.sip.ui;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.icu.text.Collator;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class SelectDialog extends Dialog
{

	private List dialogsList;

	private StyledText newDialogNameText;

	private String title;

	/**
	 * List of the test's dialogs, taken in the constructor and not filtered by dummy flag;
	 * getDialogByID searches it.
	 */
	private java.util.List dialogs;

	/**
	 * Stays null until OK succeeds, so it is still null after cancel.
	 */
	private SIPDialog result;

	private LTTest test; // needed to pass the test to the new dialog, if it is created.

	private boolean _isDummyDialog = false;

	public SelectDialog (Shell parentShell, String title, LTTest test, boolean isDummyDialog)
	{
		super (parentShell);
		this.title = title;
		this.test = test;
		_isDummyDialog = isDummyDialog;
		this.dialogs = SIPTestUtil.getDialogs (test);
		this.result = null;
	}

	protected Control createDialogArea (Composite parent)
	{
		Composite contents = new Composite (parent, SWT.NONE);
		GridLayout layout = new GridLayout (1, true);
		contents.setLayout (layout);

		GridData gd = GridDataUtil.createFill ();
		gd.heightHint = 200;
		Composite listSection = new Composite (contents, SWT.NONE);
		listSection.setLayoutData (gd);
		listSection.setLayout (new GridLayout (1, true));

		Label selectLabel = new Label (listSection, SWT.LEFT_TO_RIGHT);
		gd = GridDataUtil.createHorizontalFill ();
		selectLabel.setLayoutData (gd);
		selectLabel.setText (Messages.getString ("SelectDialog.SelectDialogList.label")); //$NON-NLS-1$

		this.dialogsList = new List (listSection, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		dialogsList.setItems (getDialogIds ());
		gd = GridDataUtil.createFill ();
		dialogsList.setLayoutData (gd);

		Composite newDialogSection = new Composite (contents, SWT.NONE);
		newDialogSection.setLayout (new GridLayout (1, true));
		gd = GridDataUtil.createHorizontalFill ();
		newDialogSection.setLayoutData (gd);

		Label newDialogLabel = new Label (newDialogSection, SWT.LEFT_TO_RIGHT);
		gd = GridDataUtil.createHorizontalFill ();
		newDialogLabel.setLayoutData (gd);
		newDialogLabel.setText (Messages.getString ("SelectDialog.NewDialog.label")); //$NON-NLS-1$

		newDialogNameText = new StyledText (newDialogSection, SWT.SINGLE | SWT.BORDER);
		gd = GridDataUtil.createHorizontalFill ();
		newDialogNameText.setLayoutData (gd);
		return contents;
	}

	/**
	 * Fetches the test's dialogs again and keeps only ids whose dummy flag matches, in list order.
	 * For example, dialogs a (dummy), b and c with the flag false give {b, c}.
	 */
	public String[] getDialogIds ()
	{
		java.util.List dialogs = SIPTestUtil.getDialogs (test);
		ArrayList ids = new ArrayList ();
		int dialogsSize = dialogs.size ();
		for (int i = 0; i < dialogsSize; i++)
		{
			SIPDialog dialog = (SIPDialog) dialogs.get (i);
			if (_isDummyDialog == dialog.isDummyDialog ())
			{
				ids.add (dialog.getDialogID ());
			}
		}
		String[] dialogIDs = new String[ids.size ()];
		int i = 0;
		for (Iterator iter = ids.iterator (); iter.hasNext ();)
		{
			String dia = (String) iter.next ();
			dialogIDs[i] = dia;
			i++;
		}
		return dialogIDs;
	}

	@Override
	protected void okPressed ()
	{
		String id = this.newDialogNameText.getText ();
		// An empty text field falls back to the list, which allows only single selection, so
		// selection[0] is the only choice. With neither, returning without calling super keeps the
		// dialog open.
		if (id.length () == 0)
		{// no new dialog ID, use old one
			String[] selection = dialogsList.getSelection ();
			if (selection.length == 0)
			{// nothing typed and nothing selected, keep the dialog open
				return;
			}
			id = selection[0];
		}

		// Any non-empty typed text, even whitespace only, is used as the id unchanged.
		this.result = getDialogByID (id);
		if (this.result == null)
		{// not found the dialog ID from selection, create new one
			// The new dialog is added to the registry before the dialog closes, so the caller gets
			// an object that is already part of the test.
			this.result = SipFactory.eINSTANCE.createSIPDialog ();
			this.result.setDialogID (id);
			this.result.setDummyDialog (_isDummyDialog);
			DialogRegistry registry = SIPTestUtil.getDialogRegistry (test);
			registry.getDialogs ().add (this.result);
		}
		super.okPressed ();
	}

	@Override
	protected void configureShell (Shell newShell)
	{
		super.configureShell (newShell);

		newShell.setText (this.title);
	}

	public SIPDialog getSelectedDialog ()
	{
		return this.result;
	}

	/**
	 * Compares ids with Collator equality for the default locale rather than String.equals; the
	 * first match in list order wins, and null means none.
	 */
	private SIPDialog getDialogByID (String id)
	{
		for (Iterator iter = this.dialogs.iterator (); iter.hasNext ();)
		{
			SIPDialog d = (SIPDialog) iter.next ();
			if (Collator.getInstance ().equals (d.getDialogID (), id)) { return d; }
		}
		return null;
	}
}
