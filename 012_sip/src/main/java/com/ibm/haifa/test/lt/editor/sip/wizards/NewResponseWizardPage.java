/*
 * Wizard page that asks the user for a response status code and for the SIP request the response
 * answers. Status codes come from the editor preferences and fill a read-only combo. The candidate
 * requests come from the test and depend on the kind of action handler, unless a single parent
 * request is given, in which case only that request is offered. Both controls report their
 * selection events to handleEvent, which recomputes completeness from the two current selections.
 * The wizard reads the choices back through getSelectedStatus and getSelectedRequest.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPResponseActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SendResponseActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.StatusCodeLabelProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Get and create sip response wizard. The user will be asked for which request the response is
 * created and which status code the response will process.
 * 
 */
public class NewResponseWizardPage extends WizardPage implements Listener
{
	/**
	 * Read-only combo of status codes; getSelectedStatus casts its elements to Integer.
	 */
	private ComboViewer statusViewer;

	private ListViewer listRequests;

	private LTTest test;

	/**
	 * When no parent request is given, its runtime type decides whether received or sent requests
	 * are listed.
	 */
	private SIPResponseActionHandler actionHandler;

	/**
	 * When non-null, this is the only request offered, and the list is locked onto it.
	 */
	private SIPRequest parentRequest;

	public NewResponseWizardPage(String pageName, LTTest test, SIPResponseActionHandler actionHandler, SIPRequest parentRequest)
	{
		super(pageName);
		this.test = test;
		this.actionHandler = actionHandler;
		this.parentRequest = parentRequest;
		setTitle(Messages.getString("NewResponseWizardPage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("NewResponseWizardPage.Description")); //$NON-NLS-1$
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite contents = new Composite(parent, SWT.NONE);
		contents.setLayout(new GridLayout(1, true));

		Composite statusBlock = new Composite(contents, SWT.NONE);
		statusBlock.setLayout(new GridLayout(1, true));
		GridData gd = GridDataUtil.createHorizontalFill();
		statusBlock.setLayoutData(gd);

		Label statusLabel = new Label(statusBlock, SWT.HORIZONTAL);
		statusLabel.setText(Messages.getString("NewResponseWizardPage.StatusCodeLabel")); //$NON-NLS-1$

		statusViewer = new ComboViewer(statusBlock, SWT.BORDER | SWT.READ_ONLY);
		statusViewer.setContentProvider(new ResponseStatusContentProvider());
		statusViewer.setLabelProvider(new StatusCodeLabelProvider());
		// Both controls send their Selection events to this page, so completeness is recomputed on
		// every user choice.
		statusViewer.getControl().addListener(SWT.Selection, this);
		gd = GridDataUtil.createHorizontalFill();
		statusViewer.getControl().setLayoutData(gd);

		gd = GridDataUtil.createFill();
		gd.heightHint = 200;

		Composite listSection = new Composite(contents, SWT.NONE);
		listSection.setLayoutData(gd);

		listSection.setLayout(new GridLayout(1, true));

		Label selectLabel = new Label(listSection, SWT.LEFT_TO_RIGHT);
		gd = GridDataUtil.createHorizontalFill();
		selectLabel.setLayoutData(gd);
		selectLabel.setText(Messages.getString("NewResponseWizardPage.RequestLabel")); //$NON-NLS-1$

		listRequests = new ListViewer(listSection, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		listRequests.setContentProvider(new RequestListContentProvider());
		listRequests.setLabelProvider(new RequestLabelProvider());
		listRequests.getControl().addListener(SWT.Selection, this);
		gd = GridDataUtil.createFill();
		listRequests.getControl().setLayoutData(gd);

		// The content providers ignore their input, so a fresh Object only triggers getElements.
		// Inputs are set before select(0) so that the items exist to be selected.
		listRequests.setInput(new Object());
		statusViewer.setInput(new Object());
		// Preselects the first status code, so the user only has to pick a request for the page to
		// be complete.
		statusViewer.getCombo().select(0);

		// With a fixed parent request the list holds that single request, so it is selected at
		// index 0 and disabled so the user cannot clear or change it.
		if (parentRequest != null)
		{
			listRequests.getList().setEnabled(false);
			listRequests.getList().select(0);
		}

		setControl(contents);
		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip.wiz0050", false); //$NON-NLS-1$
	}

	@Override
	public boolean isPageComplete()
	{
		// Both selections are required. An empty viewer selection gives a null first element,
		// which makes the page incomplete.
		if (getSelectedRequest() == null || getSelectedStatus() == null)
			return false;
		else
			return true;
	}

	public Integer getSelectedStatus()
	{
		IStructuredSelection selection = (IStructuredSelection) statusViewer.getSelection();

		if (selection == null)
		{
			return null;
		}

		// Status code elements must be Integers, or this cast throws.
		return (Integer) selection.getFirstElement();
	}

	public SIPRequest getSelectedRequest()
	{
		IStructuredSelection selection = (IStructuredSelection) listRequests.getSelection();

		if (selection == null)
			return null;

		return (SIPRequest) selection.getFirstElement();
	}

	class ResponseStatusContentProvider implements IStructuredContentProvider
	{

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}

		@Override
		public Object[] getElements(Object inputElement)
		{
			return SIPTestEditorPreferences.getStatusCodes();
		}

	}

	class RequestListContentProvider implements IStructuredContentProvider
	{
		@Override
		public Object[] getElements(Object inputElement)
		{
			// A known parent request overrides the test's request lists.
			if (parentRequest != null)
				return new Object[] { parentRequest };

			// A send-response handler answers requests the test receives, so received requests are
			// offered. Any other handler gets the requests the test sends.
			if (actionHandler instanceof SendResponseActionHandler)
			{
				return SIPTestUtil.getRecvRequests(test).toArray();
			} else
			{
				return SIPTestUtil.getSendRequests(test).toArray();
			}
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	class RequestLabelProvider implements ILabelProvider
	{

		@Override
		public void addListener(ILabelProviderListener listener)
		{
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener)
		{
		}

		@Override
		public String getText(Object element)
		{
			// The label is the CSeq header value when present, else the method name, followed by a
			// comma, a space and the dialog ID. For example, a CSeq value of '2 INVITE' in dialog
			// 'd1' gives '2 INVITE, d1'.
			SIPRequest rq = (SIPRequest) element;

			StringBuffer buf = new StringBuffer();

			if (rq.getCSeqHeader() != null)
			{
				buf.append(rq.getCSeqHeader().getValue());
				buf.append(",");
				buf.append(" ");
				buf.append(rq.getDialog().getDialogID());
			} else
			{
				buf.append(rq.getMethod().getName());
				buf.append(",");
				buf.append(" ");
				buf.append(rq.getDialog().getDialogID());
			}

			return buf.toString();
		}

		@Override
		public Image getImage(Object element)
		{
			return null;
		}
	}

	@Override
	public void handleEvent(Event event)
	{
		// Handles Selection events from both controls and pushes the computed completeness to the
		// wizard so its buttons update.
		setPageComplete(isPageComplete());
	}
}
