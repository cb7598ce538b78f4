package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.IntegerAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Layout provider for RecvResponse model element.
 */
public class RecvResponseLayoutProvider extends SIPResponseLayoutProvider {
	/**
	 * Binds the timeout text control to the timeout stored on the selected RecvResponse.
	 */
	private class TimeOutAttrField extends IntegerAttributeField {
		public TimeOutAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, 4);
		}

		public long getNumericValue() {
			return getRecvResponse().getTimeout();
		}

		public void setNumericValue(long value) {
			// The model stores the timeout as an int, so the long value is narrowed here.
			getRecvResponse().setTimeout((int) value);
		}

		public void setTextValue(String value) {
			try {
				getRecvResponse().setTimeout(Integer.parseInt(value));
			} catch (NumberFormatException exc) {
				// The text is not a valid int; the previous timeout is kept.
			}
		}

		public String getFieldName() {
			return "_TIME_OUT"; //$NON-NLS-1$
		}
	}

	private StyledText _timeOutText;
	private Button[] _radioRecvBehavior;

	/**
	 * RecvResponseLayoutProvider constructor.
	 */
	public RecvResponseLayoutProvider() {
		super();
	}

	/**
	 * @see com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider#layoutControls(CBActionElement)
	 */
	@Override
	public boolean layoutControls(CBActionElement element) {
		super.layoutControls(element);

		RecvResponse response = getRecvResponse();
		
		Composite sashBlock1 = createSashFormBlock(getSashForm(), SWT.NONE);
		setLayout(sashBlock1, 1);

		// Create status code & text area
		Composite statusBlock = getFactory().createComposite(sashBlock1);
		setLayout(statusBlock, 3);
		((GridData) statusBlock.getLayoutData()).grabExcessVerticalSpace = false;

		// Use a special subclass of StatusCodeAttrField, that both sets the status code in the test elements and
		// sets the expected status code in a record VP associated with the recv response.
		StatusCodeAttrField statusField = new StatusCodeAttrField(this) {
			@Override
			public void setTextValue(String value) {
				// The status code is stored first so that getStatusCode() below returns the new
				// value.
				super.setTextValue(value);
				ResponseCodeVP respCodeVp = getRecvResponse().getResponseCodeVp();
				// The expected code is updated only when a response code VP is attached; otherwise
				// only the status code changes.
				if (respCodeVp != null) {
					respCodeVp.setExpectedCode(getRecvResponse().getStatusCode());
					// The VP is a separate model object from the response, so its change is
					// reported on its own.
					objectChanged(respCodeVp);
				}
			}
		};
		statusField.createLabel(statusBlock, Messages.getString("RecvResponseLayoutProvider.Status.label"), 1); //$NON-NLS-1$
		statusCode = (StyledText) statusField.createControl(statusBlock, 4, 1);
		((GridData) statusCode.getLayoutData()).grabExcessHorizontalSpace = false;

		// Now enter text for this status code
		ReasonTextAttrField reasonField = new ReasonTextAttrField(this, statusBlock);
		reasonText = reasonField.getStyledText();
		LoadTestWidgetFactory.setCtrlWidth(reasonText, 40, -1);

		// create From, To, CallID, FromTag, CSeq
		Composite dialogBlock = createDialogBlock(sashBlock1, response);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		dialogBlock.setLayoutData(gd);

		// Now, remaining headers
		Composite headersBlock = getFactory().createComposite(sashBlock1);
		setLayout(headersBlock, 1);
		createHeaders(headersBlock, response);

		getFactory().paintBordersFor(statusBlock);
		getFactory().paintBordersFor(headersBlock);

		// body block
		displayBodyContents(Messages.getString("RecvResponseLayoutProvider.Body.label")); //$NON-NLS-1$
		fixSashColors(new int[] { 15, 10 }, getSashForm());

		// refreshControls reads _radioRecvBehavior, so the advanced controls, including the radio
		// buttons, must exist before this call.
		refreshControls(getRecvResponse());

		return true;
	}

	@Override
	public boolean refreshControls(CBActionElement element) {
		// The radio buttons are synced with the model before the base class refreshes the other
		// controls.
		updateBehaviorFromTest(); // need to set the radio group to reflect the behaior of this recv response.
		return super.refreshControls(element);
	}

	/**
	 * Selects exactly the button whose data equals the response's behavior. If none matches, for
	 * example because the behavior is null, every button is cleared.
	 */
	private void updateBehaviorFromTest() {
		// Initialize the radio behavior choice from the recv response state.
		for (int i = 0; i < _radioRecvBehavior.length; i++) {
			_radioRecvBehavior[i].setSelection(_radioRecvBehavior[i].getData().equals(getRecvResponse()
					.getRecvBehavior()));
		}
	}

	/**
	 * Create all advanced tab controls.
	 * 
	 * @param tabbedAdvanced -
	 *            Composite where the controls have to be placed on.
	 *  
	 */
	@Override
	protected void createAdvancedControls(Composite tabbedAdvanced) {
		super.createAdvancedControls(tabbedAdvanced);
		createTimeOutBlock(tabbedAdvanced, this.getRecvResponse());
	}

	/**
	 * Create time out block.
	 * 
	 * @param parent
	 *            Client area for the control to be placed in.
	 * @param recvResponse
	 *            RecvResponse instance, which is being edited.
	 * @return Time out composite of this section for further layout refinement.
	 *  
	 */
	private Composite createTimeOutBlock(Composite parent, RecvResponse recvResponse) {
		// mainBlock stacks three rows: timeout with its units label, the radio group, and the
		// request link.
		Composite mainBlock = getFactory().createComposite(parent);
		setLayout(mainBlock, 1);
		
		Composite timeOutBlock = getFactory().createComposite(mainBlock);
		setLayout(timeOutBlock, 3);

		TimeOutAttrField toutField = new TimeOutAttrField(this);
		toutField.createLabel(timeOutBlock, Messages.getString("RecvResponseLayoutProvider.Timeout.label"), 1); //$NON-NLS-1$
		_timeOutText = (StyledText) toutField.createControl(timeOutBlock, 4, 1);
		((GridData) _timeOutText.getLayoutData()).grabExcessHorizontalSpace = false;
		LoadTestWidgetFactory.setCtrlWidth(_timeOutText, 5, -1);

		getFactory().createLabel(timeOutBlock, Messages.getString("RecvResponseLayoutProvider.Seconds")); //$NON-NLS-1$
		((GridData) timeOutBlock.getLayoutData()).grabExcessVerticalSpace = false;
		getFactory().paintBordersFor(timeOutBlock);

		// Create radio button block: Behavior for recv response when TimeOutException occurs.
		Composite optionalBlock = getFactory().createComposite(mainBlock);
		setLayout(optionalBlock, 1);
		((GridData) optionalBlock.getLayoutData()).grabExcessVerticalSpace = false;
		createRadioButtons(optionalBlock);
		getFactory().paintBordersFor(optionalBlock);
		
		Composite requestBlock = getFactory().createComposite(mainBlock);
		setLayout(requestBlock, 2);
		GridData gd = new GridData();
		getFactory().createLabel(requestBlock, Messages.getString("RecvResponseLayoutProvider.Request.label")); //$NON-NLS-1$
		requestLink = displayRequestLink(requestBlock, recvResponse);

		// Returns the inner timeout row, not mainBlock. The caller in this class ignores the
		// result.
		return timeOutBlock;
	}

	/**
	 * Create radio buttons for the following options: <BR>
	 * 1. Fail response and stop. <BR>
	 * 2. Fail response and continue. <BR>
	 * 3. Do not fail and continue.
	 * 
	 * @param optionalBlock
	 *            Client area for the control to be placed in.
	 *  
	 */
	private void createRadioButtons(Composite optionalBlock) {
		getFactory().createLabel(optionalBlock, Messages.getString("messageNotarriveBeforetimeoutMessage")); //$NON-NLS-1$

		Composite radioBlock = getFactory().createComposite(optionalBlock, SWT.BORDER);
		setLayout(radioBlock, 1);
		// One button per SIPRecvMessageBehavior literal. The data set below after the loop decides
		// which behavior each index stands for.
		_radioRecvBehavior = new Button[3];
		for (int i = 0; i < 3; i++) {
			_radioRecvBehavior[i] = new Button(radioBlock, SWT.RADIO);
			_radioRecvBehavior[i].setBackground(getFactory().getBackgroundColor());

			// The listener reads the widget data when the event fires, so the setData calls after
			// the loop are already in place.
			_radioRecvBehavior[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (((Button) e.widget).getSelection()) {
						updateBehavior((SIPRecvMessageBehavior) e.widget.getData());
					}
				}
			});
			_radioRecvBehavior[i].setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
		}
		_radioRecvBehavior[0].setText(Messages.getString("failResponseAndStop")); //$NON-NLS-1$
		_radioRecvBehavior[0].setData(SIPRecvMessageBehavior.FAIL_AND_STOP_LITERAL);
		_radioRecvBehavior[1].setText(Messages.getString("failResponseAndContinue")); //$NON-NLS-1$
		_radioRecvBehavior[1].setData(SIPRecvMessageBehavior.FAIL_AND_CONTINUE_LITERAL);
		_radioRecvBehavior[2].setText(Messages.getString("doNotfailTestAndContinue")); //$NON-NLS-1$
		_radioRecvBehavior[2].setData(SIPRecvMessageBehavior.NO_FAIL_AND_CONTINUE_LITERAL);

		getFactory().paintBordersFor(radioBlock);
	}

	// Store the behavior value.
	private void updateBehavior(SIPRecvMessageBehavior behaviour) {
		getRecvResponse().setRecvBehavior(behaviour);
		// The model is changed directly rather than through an attribute field, so the editor is
		// marked dirty here.
		getTestEditor().markDirty();
	}

	/**
	 * Throws ClassCastException if the current selection is not a RecvResponse.
	 */
	RecvResponse getRecvResponse() {
		return (RecvResponse) getSelection();
	}
}
