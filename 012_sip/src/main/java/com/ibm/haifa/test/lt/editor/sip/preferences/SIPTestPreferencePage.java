/*
 * Preference page that edits two port values, stored as strings under "UDPListeningPort" and
 * "TLSListeningPort" in the SIP test editor plugin's preference store. createContents builds a
 * two-column grid with a label and a text field per port, routes both the Verify and Modify events
 * of each field to verifyInt, and then loads the current values. verifyInt keeps each field to
 * digits and to a value no greater than 65535. Values reach the store only through performApply,
 * which OK also calls; Restore Defaults only refills the fields.
 */
package com.ibm.haifa.test.lt.editor.sip.preferences;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class SIPTestPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Text field bound to the "UDPListeningPort" key; it is null until createContents runs.
	 */
	private Text udpLP;
	/**
	 * Text field bound to the "TLSListeningPort" key, handled the same way as udpLP.
	 */
	private Text tlsLP;

	public SIPTestPreferencePage() {
		super();
		// Set the preference store for this page to be the preference store for
		// the plugin.
		setPreferenceStore(SIPTestEditorPlugin.getDefault().getPreferenceStore());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	protected Control createContents(Composite grandParent) {

		Composite parent = null;

		// Set the basic description of this preference page
		setTitle(Messages.getString("SIPTestPreferencePage.Title")); //$NON-NLS-1$

		parent = new Composite(grandParent, SWT.NONE);
		parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridLayout gridLayout = new GridLayout(2, false);
		parent.setLayout(gridLayout);

		Label udpLPLabel = new Label(parent, SWT.LEFT);
		udpLPLabel.setText(Messages.getString("SIPTestPreferencePage.UDP_PORT")); //$NON-NLS-1$

		udpLP = new Text(parent, SWT.BORDER | SWT.SINGLE);
		// Verify filters each insertion and Modify normalises the whole text afterwards; both go
		// to verifyInt, which switches on the event type.
		udpLP.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				verifyInt(e);
			}
		});
		udpLP.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				verifyInt(e);
			}
		});

		udpLP.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label tlsLPLabel = new Label(parent, SWT.LEFT);
		tlsLPLabel.setText(Messages.getString("SIPTestPreferencePage.TLS_PORT")); //$NON-NLS-1$
		tlsLP = new Text(parent, SWT.BORDER | SWT.SINGLE);
		tlsLP.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tlsLP.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				verifyInt(e);
			}
		});
		tlsLP.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				verifyInt(e);
			}
		});

		// Runs after both fields exist, because it calls setText on them.
		initializeValues();

		// The page control is the passed-in composite, not the inner one
		setControl(grandParent);

		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip.prefs0010", false); //$NON-NLS-1$

		return grandParent;
	}

	/**
	 * Verify rejects any inserted text that holds a non-digit, so '-' or letters never enter.
	 * Modify then normalises the whole text: empty becomes "0", a value above 65535 becomes
	 * "65535", and a digit string too long for int, such as "99999999999", fails parseInt and
	 * becomes "0". Each setText here fires both listeners again, but the replacement passes both
	 * checks, so the second round changes nothing.
	 */
	private void verifyInt(Event e) {
		switch (e.type) {
			case SWT.Modify:
				try {
					String fullNum = ((Text) e.widget).getText();
					if (fullNum.isEmpty()) {
						((Text) e.widget).setText("0"); //$NON-NLS-1$
						e.doit = false;
						return;
					}
					int num = Integer.parseInt(fullNum);
					// Example: typing 5 after "6553" gives "65535", which is kept; typing 5 after
					// "7000" gives "70005", which is replaced by "65535".
					if (num > 65535) {
						((Text) e.widget).setText("65535"); //$NON-NLS-1$
						e.doit = false;
						return;
					}
				} catch (NumberFormatException ne) {
					((Text) e.widget).setText("0"); //$NON-NLS-1$
				}
				break;
			case SWT.Verify:
				// e.text holds only the inserted text, which is empty for a deletion, so deletions
				// always pass the loop.
				String string = e.text;
				char[] chars = new char[string.length()];
				string.getChars(0, chars.length, chars, 0);
				for (int i = 0; i < chars.length; i++) {
					if (!('0' <= chars[i] && chars[i] <= '9')) {
						e.doit = false;
						return;
					}
				}
				break;
			default:
		}
	}

	/**
	 * The fields show the defaults, but the stored values stay unchanged until performApply runs
	 * on Apply or OK.
	 */
	protected void performDefaults() {
		IPreferenceStore store = SIPTestEditorPlugin.getDefault().getPreferenceStore();
		udpLP.setText(store
				.getDefaultString("UDPListeningPort")); //$NON-NLS-1$
		tlsLP.setText(store
				.getDefaultString("TLSListeningPort")); //$NON-NLS-1$
		super.performDefaults();
	}

	/**
	 * Saves the field text exactly as verifyInt left it, with no further parsing.
	 */
	protected void performApply() {
		IPreferenceStore store = getPreferenceStore();
		store.setValue("UDPListeningPort", //$NON-NLS-1$
				udpLP.getText());
		store.setValue("TLSListeningPort", //$NON-NLS-1$
				tlsLP.getText());
	}

	private void initializeValues() {
		IPreferenceStore store = getPreferenceStore();
		udpLP.setText(store
				.getString("UDPListeningPort")); //$NON-NLS-1$
		tlsLP.setText(store
				.getString("TLSListeningPort")); //$NON-NLS-1$
	}

	/**
	 * Saves through performApply and always lets the dialog close.
	 */
	public boolean performOk() {
		performApply();
		return true;
	}

	/**
	 * Returns the preference store of the SIP test editor plugin.
	 */
	public IPreferenceStore getPreferenceStore() {
		// Matches the store set in the constructor, so initializeValues and performApply read and
		// write the same store.
		return SIPTestEditorPlugin.getDefault().getPreferenceStore();
	}

}
