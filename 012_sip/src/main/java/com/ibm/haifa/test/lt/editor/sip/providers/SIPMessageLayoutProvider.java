package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.providers.header.SIPHeaderViewer;
import com.ibm.haifa.test.lt.editor.sip.ui.SelectDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.providers.LtLayoutProvider;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Common layout of the SIP message details pages: a vertical sash form holding the blocks the
 * subclasses add (URI, dialog, headers) and the message body, with an advanced block below.
 */
public abstract class SIPMessageLayoutProvider extends LtLayoutProvider {

	protected SIPHeaderViewer headersViewer;

	private SashForm sashForm;
	private Label dialogLabel;
	private StyledText bodyText;
	private boolean updatingBody;

	/**
	 * Creates the sash form and the advanced block. The subclass adds its blocks afterwards.
	 */
	@Override
	public boolean layoutControls(CBActionElement element) {
		Composite details = getDetails();
		setLayout(details, 1);
		sashForm = new SashForm(details, SWT.VERTICAL);
		sashForm.setLayoutData(GridDataUtil.createFill());
		Composite advanced = getFactory().createComposite(details);
		setLayout(advanced, 1);
		advanced.setLayoutData(GridDataUtil.createHorizontalFill());
		createAdvancedControls(advanced);
		return true;
	}

	@Override
	public boolean refreshControls(CBActionElement element) {
		SIPMessage message = getSIPMessage();
		if (headersViewer != null) {
			headersViewer.setMessage(message);
		}
		if (dialogLabel != null && !dialogLabel.isDisposed()) {
			SIPDialog dialog = message.getDialog();
			dialogLabel.setText(dialog == null ? "" : dialog.getDialogID()); //$NON-NLS-1$
			dialogLabel.getParent().layout();
		}
		if (bodyText != null && !bodyText.isDisposed()) {
			updatingBody = true;
			bodyText.setText(message.getStrBody() == null ? "" : message.getStrBody()); //$NON-NLS-1$
			updatingBody = false;
		}
		return super.refreshControls(element);
	}

	/**
	 * Controls of the advanced block; none here.
	 */
	protected void createAdvancedControls(Composite tabbedAdvanced) {
	}

	public SashForm getSashForm() {
		return sashForm;
	}

	protected Composite createSashFormBlock(Composite parent, int style) {
		Composite block = getFactory().createComposite(parent, style);
		setLayout(block, 1);
		return block;
	}

	/**
	 * The dialog of the message, with a button that moves the message to another dialog when
	 * canChangeDialog allows it.
	 */
	protected Composite createDialogBlock(Composite parent, final SIPMessage message) {
		Composite block = getFactory().createComposite(parent);
		setLayout(block, 3);
		getFactory().createLabel(block, Messages.getString("SIPMessageLayoutProvider.Dialog.label")); //$NON-NLS-1$
		SIPDialog dialog = message.getDialog();
		dialogLabel = getFactory().createLabel(block, dialog == null ? "" : dialog.getDialogID()); //$NON-NLS-1$
		Button change = getFactory().createButton(block, Messages.getString("SIPMessageLayoutProvider.Dialog.change"), SWT.PUSH); //$NON-NLS-1$
		change.setEnabled(canChangeDialog(message));
		change.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SIPDialog current = getSIPMessage().getDialog();
				SelectDialog select = new SelectDialog(getDetails().getShell(),
						Messages.getString("SIPMessageLayoutProvider.Dialog.label"), //$NON-NLS-1$
						(LTTest) getTestEditor().getTest(), current != null && current.isDummyDialog());
				if (select.open() == Window.OK && select.getSelectedDialog() != null) {
					doChangeDialog(select.getSelectedDialog());
					refreshControls(getSIPMessage());
					objectChanged(getSIPMessage());
				}
			}
		});
		return block;
	}

	/**
	 * The header table of the message; the VP column shows for received messages.
	 */
	protected void createHeaders(Composite parent, SIPMessage message) {
		headersViewer = new SIPHeaderViewer(this, message);
		headersViewer.setShowVPColumn(message instanceof RecvRequest || message instanceof RecvResponse);
		headersViewer.createContents(parent, true);
	}

	/**
	 * The message body under the label, in its own block of the sash form.
	 */
	protected void displayBodyContents(String label) {
		Composite block = createSashFormBlock(sashForm, SWT.NONE);
		getFactory().createLabel(block, label);
		bodyText = getFactory().createStyledText(block, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		bodyText.setLayoutData(GridDataUtil.createFill());
		SIPMessage message = getSIPMessage();
		bodyText.setText(message == null || message.getStrBody() == null ? "" : message.getStrBody()); //$NON-NLS-1$
		bodyText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!updatingBody) {
					getSIPMessage().setStrBody(bodyText.getText());
					objectChanged(getSIPMessage());
				}
			}
		});
	}

	/**
	 * Gives the sash form's blocks the weights and the form's background.
	 */
	protected void fixSashColors(int[] weights, SashForm sash) {
		sash.setBackground(getFactory().getBackgroundColor());
		if (sash.getChildren().length == weights.length) {
			sash.setWeights(weights);
		}
	}

	protected SIPMessage getSIPMessage() {
		return (SIPMessage) getSelection();
	}

	protected boolean canChangeDialog(SIPMessage message) {
		return false;
	}

	protected void doChangeDialog(SIPDialog newDialog) {
	}
}
