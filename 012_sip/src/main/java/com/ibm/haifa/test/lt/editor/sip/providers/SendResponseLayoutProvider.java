/*
 * Builds the editor form for a SendResponse element on top of the inherited SIP response layout.
 * layoutControls creates one sash block with a three-column status row (label, status code, reason
 * text), the dialog block and the headers. It then adds the body section and ends by refreshing
 * every control from the selected response. createAdvancedControls adds a two-column row with a
 * label and a link to the related request after the inherited advanced controls. The status code
 * text, reason text and request link are stored in fields declared by the superclass.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Layout provider for SendResponse behaviors.
 * 
 */
public class SendResponseLayoutProvider extends
		SIPResponseLayoutProvider {

	/**
	 * Create main block 
	 */
	@Override
	public boolean layoutControls(CBActionElement element) {
		// The inherited layout runs first and provides the sash form used below.
		super.layoutControls(element);
		SIPResponse response = getSIPResponse();
		/**
		 * Main Layout
		 */
		Composite sashBlock1 = createSashFormBlock(getSashForm(), SWT.NONE);
		setLayout(sashBlock1, 1);
		Composite statusBlock = getFactory().createComposite(sashBlock1);
		setLayout(statusBlock, 3);
		((GridData) statusBlock.getLayoutData()).grabExcessVerticalSpace = false;

		SIPResponseLayoutProvider.StatusCodeAttrField statusField = new SIPResponseLayoutProvider.StatusCodeAttrField(this);

		statusField.createLabel(
				statusBlock,
				Messages.getString("SendResponseLayoutProvider.Status.label"),
				1);

		// Single-line status code text that does not grab horizontal space, leaving room for the
		// reason text.
		statusCode = (StyledText) statusField.createControl(
				statusBlock,
				SWT.SINGLE,
				1);

		(
				(GridData) statusCode.getLayoutData()).grabExcessHorizontalSpace = false;

		// The reason field builds its own styled text inside the status row as the third column.
		SIPResponseLayoutProvider.ReasonTextAttrField reasonField = new SIPResponseLayoutProvider.ReasonTextAttrField(
				this, statusBlock);

		reasonText = reasonField.getStyledText();

		LoadTestWidgetFactory.setCtrlWidth(
				reasonText,
				40 /* ws */,
				-1 /* hs */);

		Composite dialogBlock = createDialogBlock(sashBlock1, response);
		GridData gd1 = new GridData();
		gd1.grabExcessHorizontalSpace = true;
		dialogBlock.setLayoutData(gd1);

		Composite headersBlock = getFactory().createComposite(sashBlock1);
		setLayout(headersBlock, 1);
		createHeaders(headersBlock, response);

		getFactory().paintBordersFor(statusBlock);
		getFactory().paintBordersFor(headersBlock);

		displayBodyContents(Messages
				.getString("SendResponseLayoutProvider.Body.label"));

		fixSashColors(new int[] { 25, 10 }, getSashForm());

		// Runs only after every control exists, so each one receives its model value.
		refreshControls(getResponse());
		return true;
	}

	/**
	 * Casts the editor selection; a selection that is not a SendResponse throws
	 * ClassCastException.
	 */
	private SendResponse getResponse()
	{
		return (SendResponse)getSelection();
	}

	@Override
	protected void createAdvancedControls(Composite tabbedAdvanced) {
		super.createAdvancedControls(tabbedAdvanced);

		/** Request Link block * */
		Composite requestBlock = getFactory().createComposite(tabbedAdvanced);
		setLayout(requestBlock, 2);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = false;
		gd.grabExcessVerticalSpace = false;
		// The request row stays at its natural size, aligned to the start.
		gd.horizontalAlignment = SWT.BEGINNING;
		requestBlock.setLayoutData(gd);

		getFactory().createLabel(
				requestBlock,
				Messages
						.getString("SendResponseLayoutProvider.Request.label"));

		requestLink = displayRequestLink(requestBlock, getResponse());

	}
}
