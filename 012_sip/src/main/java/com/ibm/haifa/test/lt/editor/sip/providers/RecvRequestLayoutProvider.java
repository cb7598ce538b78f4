/*
 * Builds and refreshes the editor details for a received SIP request. layoutControls starts from
 * the base request layout, hides the URI field, and adds dialog, header and body sections. The
 * advanced tab gets a timeout field and two radio buttons that choose what happens when no message
 * arrives before the timeout. Every read and write goes through getRecvRequest, that is, the
 * editor's current selection. Radio selection writes the behavior back and marks the editor dirty;
 * a method change also updates the request's method VP.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.IntegerAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsRadioField;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class RecvRequestLayoutProvider extends SIPRequestLayoutProvider {

	// this text box is used to display the timeout of the Recv Request.
	private StyledText _timeOutText;	

	/**
	 * Two radio buttons, each carrying its SIPRecvMessageBehavior literal as widget data: index 0
	 * is fail-and-stop, index 1 is fail-and-continue.
	 */
	private Button[] _radioRecvBehavior;
	private OptionsRadioField _behaviourEditor;


	/**
	 * Binds the integer timeout field to the timeout of whichever RecvRequest is currently
	 * selected.
	 */
	private class TimeOutAttrField extends IntegerAttributeField {

		public TimeOutAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, SWT.SINGLE);
		}

		public long getNumericValue() {
			return getRecvRequest().getTimeout();
		}

		public void setNumericValue(long value) {
			getRecvRequest().setTimeout((int) value);
		}

		/**
		 * Text that does not parse as an int leaves the model unchanged.
		 */
		public void setTextValue(String value) {
			try {
				getRecvRequest().setTimeout(Integer.parseInt(value));
			} catch (NumberFormatException exc) {
				// The text is not a valid int; the previous timeout is kept.
			}
		}

		public String getFieldName() {
			return "_TIME_OUT"; //$NON-NLS-1$
		}

	} // inner class TimeOutAttrField


	/**
	 * super.layoutControls runs first so the base controls and sash form exist. refreshControls
	 * runs last because updateBehaviorFromTest reads _radioRecvBehavior, which createRadioButtons
	 * must already have filled.
	 */
	public boolean layoutControls(CBActionElement element) {
		super.layoutControls(element);

		SIPRequest request = (SIPRequest) element;

		// The URI field is not needed for Recv Requests
		setShowUriField(false);

		// SashForm that divides the screen into two, top and bottom. 
		Composite sashBlock = createURIBlock(request); 

		Composite dialogBlock = createDialogBlock(sashBlock, request);
		// The dialog block gets a five-column grid and spans five columns of its parent.
		setLayout(dialogBlock, 5);    	
		dialogBlock.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 5, 1));

		Composite headersBlock = createSashFormBlock(sashBlock, SWT.NONE);
		createHeaders(headersBlock, request);
		getFactory().paintBordersFor(headersBlock);

		displayBodyContents(Messages.getString("RecvRequestLayoutProvider.Body.label"));//$NON-NLS-1$

		fixSashColors(new int[] {25, 10}, getSashForm());

		refreshControls(getRecvRequest());

		return true;
	}

	/**
	 * @return the RecvRequest element from this control's UI
	 */
	private RecvRequest getRecvRequest() {
		// Precondition: the editor's current selection is a RecvRequest; otherwise this cast
		// throws.
		return (RecvRequest) getSelection();
	}

	protected void createAdvancedControls(Composite tabbedAdvanced) {
		super.createAdvancedControls(tabbedAdvanced);
		// Adds the timeout and behavior controls after the base advanced controls.
		createTimeOutBlock(tabbedAdvanced, getRecvRequest());
	}

	/**
	 * Stacks three composites in a one-column block: a three-column row (label, timeout text,
	 * seconds label), the radio group, and an empty two-column block. Only the timeout row is
	 * returned.
	 */
	private Composite createTimeOutBlock(Composite parent, RecvRequest recvRequest) {
		Composite mainBlock = getFactory().createComposite(parent);
		setLayout(mainBlock, 1);

		Composite timeOutBlock = getFactory().createComposite(mainBlock);			
		setLayout(timeOutBlock, 3);

		TimeOutAttrField toutField = new TimeOutAttrField(this);

		toutField.createLabel(timeOutBlock, Messages.getString("RecvRequestLayoutProvider.Timeout.label"), 1); //$NON-NLS-1$		
		// The field's control is used as a StyledText so its GridData can be adjusted below.
		_timeOutText = (StyledText) toutField.createControl(timeOutBlock, SWT.SINGLE, 1);
		((GridData)_timeOutText.getLayoutData()).grabExcessHorizontalSpace = false;
		LoadTestWidgetFactory.setCtrlWidth(_timeOutText, 5, -1);
		getFactory().createLabel(timeOutBlock, Messages.getString("RecvResponseLayoutProvider.Seconds")); //$NON-NLS-1$

		((GridData)timeOutBlock.getLayoutData()).grabExcessVerticalSpace = false;

		getFactory().paintBordersFor(timeOutBlock);

		Composite optionalBlock = getFactory().createComposite(mainBlock);
		setLayout(optionalBlock, 1);
		((GridData)optionalBlock.getLayoutData()).grabExcessVerticalSpace = false;

		createRadioButtons(optionalBlock);

		getFactory().paintBordersFor(optionalBlock);

		Composite requestBlock = getFactory().createComposite(mainBlock);			
		setLayout(requestBlock, 2);

		return timeOutBlock;
	}

	private void createRadioButtons(Composite optionalBlock) {

		String _currLabelText;

		Composite radioBlock;

		getFactory().createLabel(optionalBlock, Messages.getString("messageNotarriveBeforetimeoutMessage")); //$NON-NLS-1$


		radioBlock = getFactory().createComposite(optionalBlock,
				SWT.BORDER);
		setLayout(radioBlock , 1);

		_radioRecvBehavior = new Button[2];

		// The listener acts only when the button becomes selected, because SWT also sends
		// widgetSelected to the radio button that is being deselected.
		for (int i = 0; i < 2; i++) {
			_radioRecvBehavior[i] = new Button(radioBlock, SWT.RADIO);
			_radioRecvBehavior[i].setBackground(getFactory().getBackgroundColor());

			_radioRecvBehavior[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {					
					if (((Button) e.widget).getSelection()) {
						// The widget data cast here is the literal set a few lines below, so each
						// button reports its own behavior.
						updateBehavior((SIPRecvMessageBehavior) e.widget.getData());
					}
				}
			});
			_radioRecvBehavior[i].setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, true, true));
		}

		_currLabelText = Messages.getString("failRequestAndStop");	//$NON-NLS-1$
		_radioRecvBehavior[0].setText(_currLabelText);
		_radioRecvBehavior[0].setData(SIPRecvMessageBehavior.FAIL_AND_STOP_LITERAL);

		_currLabelText = Messages.getString("failRequestAndContinue"); //$NON-NLS-1$
		_radioRecvBehavior[1].setText(_currLabelText);
		_radioRecvBehavior[1].setData(SIPRecvMessageBehavior.FAIL_AND_CONTINUE_LITERAL);		
		
		getFactory().paintBordersFor(radioBlock);
	}

	/**
	 * Keeps the expected method of the request method VP in sync with the new method.
	 */
	public void methodChanged(SIPRequestMethod newMethod) {
		// The expected method is written, and objectChanged fired, only when a method VP exists
		// and its name differs. For example, changing INVITE to BYE sets "BYE", while reselecting
		// INVITE does nothing.
		super.methodChanged(newMethod);

		RequestMethodVP vp = getRecvRequest().getMethodVp();
		if (vp != null) {
			String oldMethod = vp.getExpectedMethod();
			if (!newMethod.getName().equals(oldMethod)) {		
				vp.setExpectedMethod(newMethod.getName());				
				objectChanged(vp);
			} 
		}		
	}

	/**
	 * Pushes the model's behavior into the radio buttons before the base refresh runs.
	 */
	public boolean refreshControls(CBActionElement element) {

		updateBehaviorFromTest();
		updateTimeoutVaulue();                       

		return super.refreshControls(element);
	}

	private void updateTimeoutVaulue() {          
	}


	/**
	 * Stores the selected receive behavior in the request and marks the editor dirty.
	 * 
	 * @param behaviour the selected behavior
	 */
	private void updateBehavior(SIPRecvMessageBehavior behaviour) {
		// Writes the chosen behavior into the selected request, then marks the editor dirty so the
		// change can be saved.
		getRecvRequest().setRecvBehavior(behaviour);
		getTestEditor().markDirty();
	}

	/**
	 * Selects the radio button matching the request's receive behavior.
	 */
	private void updateBehaviorFromTest() {

		for (int i = 0; i < _radioRecvBehavior.length; i++) {
			// Selects the button whose data equals the request's behavior and clears the other; if
			// the behavior matches neither literal, no button is selected.
			_radioRecvBehavior[i].setSelection(_radioRecvBehavior[i].getData().equals(getRecvRequest().getRecvBehavior()));
		}
	}

}
