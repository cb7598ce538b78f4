/*
 * Builds and refreshes the editor form for a SendRequest element. It adds an outbound proxy row, a
 * T1 transmit timeout field and a reset-dialog-in-loop checkbox to the inherited request layout.
 * layoutControls lays out the URI, outbound proxy, dialog, headers and body, hooks the scheme and
 * transport combos, then calls refreshControls. refreshControls uses _t1Block, _t1Field and
 * _resetContextField without null checks, so createAdvancedControls must have built them first. On
 * each refresh, a tel scheme forces the outbound proxy on and locks its checkbox; T1 stays
 * editable only for non-ACK requests over UDP or no transport; the reset checkbox is enabled only
 * under a loop.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.extensions.BooleanAttributeField;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Layout provider for SendRequest behaviors.
 * 
 */
public class SendRequestLayoutProvider extends SIPRequestLayoutProvider
{
	/**
	 * Timeout field whose control is enabled and recolored by updateT1BlockColors, depending on
	 * method and transport.
	 */
	private T1TransmitField _t1Field;

	/**
	 * Outbound proxy checkbox field; refreshUsingTelScheme forces it true for a tel scheme, and
	 * refreshControls reads it to decide whether the proxy text is enabled.
	 */
	private SIPRequestLayoutProvider.AllowOutboundAttrField _allowOutField;
	
	/**
	 * Outbound proxy URI text, enabled only while the checkbox is selected.
	 */
	private StyledText _outboundText;

	/**
	 * Set in createAdvancedControls; refreshControls disables the whole block for ACK requests.
	 */
	private Composite _t1Block;

	private Button _resetContextBtn;

	/**
	 * Built in createResetContextBlock; refreshResetInDiaog returns early while it is null.
	 */
	private ResetContextField _resetContextField;

	private Label _t1Lab;

	/**
	 * Color registry key for the foreground that updateControlColors gives a disabled control.
	 */
	public static final String PCN_DISABLED_COLOR_FG = "disabled.fg.color";

	/**
	 * Color registry key for the background that updateControlColors gives a disabled control.
	 */
	public static final String PCN_DISABLED_COLOR_BG = "disabled.bg.color";

	private Label _t1;

	/**
	 * Checkbox control of _allowOutField, read by the scheme listener and its own selection
	 * listener.
	 */
	private Button useOutboundButton;

	/**
	 * Four-column row holding the checkbox, a spacer, the proxy label and the proxy text.
	 */
	private Composite _outboundComponent;
	
	/**
	 * Field for the T1 transmit timeout.
	 * 
	 */
	protected class T1TransmitField extends DataCorrelatingTextAttrField
	{
		public T1TransmitField(ExtLayoutProvider layoutProvider)
		{
			// Passes the full int range, MIN_VALUE to MAX_VALUE, as the base field's two integer
			// bounds.
			super(layoutProvider, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}

		public String getFieldName()
		{
			return "t1_transmit_timeout"; //$NON-NLS-1$
		}

		public String getTextValue()
		{
			// The model timeout is shown as decimal text, so 500 is displayed as "500".
			return Integer.toString(((SendRequest) getSIPMessage()).getTransmitT1Timeout());
		}

		/**
		 * Text that is not a valid int keeps the previous timeout.
		 */
		public void setTextValue(String string)
		{
			// new Integer rejects surrounding spaces and values beyond int range, so " 5" or
			// "3000000000" also leave the model unchanged, while "-5" is stored.
			try {
				((SendRequest) getSIPMessage()).setTransmitT1Timeout(new Integer(string));
			} catch (NumberFormatException exc) {
			}
		}
		
		protected CBActionElement getRelatedHostElement()
		{
			// The SIP message itself is the host element used for data correlation.
			return getSIPMessage();
		}
	}

	/**
	 * Field to check if the dialog of the SendRequest should be reset
	 * in each loop iteration.
	 * 
	 * 
	 */
	protected class ResetContextField extends BooleanAttributeField
	{
		public ResetContextField(ExtLayoutProvider layoutProvider)
		{
			super(layoutProvider);
		}

		public boolean getBooleanValue()
		{
			// Reads from the editor's current selection, while setBooleanValue writes through
			// getSIPRequest cast to SendRequest.
			return getSendRequest().isResetDialogInLoop();
		}

		public void setBooleanValue(boolean value)
		{
			((SendRequest) getSIPRequest())
					.setResetDialogInLoop(value);
		}

		public Object getDefaultValue()
		{
			// The checkbox starts unchecked when no value applies.
			return Boolean.FALSE;
		}

		public String getFieldName()
		{
			return "RESET_CONTEXT_IN_LOOP";
		}
	}

	@Override
	public boolean layoutControls(CBActionElement element)
	{
		// The shared request layout is built first; the blocks below go into the URI block it
		// supplies.
		super.layoutControls(element); // SIPRequest layout
		SendRequest request = (SendRequest) element;

		/**
		 * Main Layout
		 */
		Composite sashBlock = createURIBlock(request); //SIPRequest layout
		// Must run before the scheme listener and the refresh below, because both use
		// useOutboundButton and _allowOutField.
		createOutboundProxyBlock(sashBlock);
	    Composite dialogBlock = createDialogBlock(sashBlock, request);
	    setLayout(dialogBlock, 5);
	    // The dialog block gets five columns of its own and spans five columns of its parent
	    // without grabbing space.
	    GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
	    dialogBlock.setLayoutData(gridData);
	    
	    Composite headersBlock = getFactory().createComposite(sashBlock);
	    setLayout(headersBlock, 4);
		createHeaders(headersBlock, request);
		// The headers block spans five columns and grabs space both ways, so it takes whatever
		// room is left in the sash block.
		headersBlock.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));
		getFactory().paintBordersFor(headersBlock);		
		
        displayBodyContents(Messages
                .getString("SendRequestLayoutProvider.Body.label"));
        
        /**
         * Event Listeners
         */
        _cmbScheme.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Checkbox state is reapplied right after the tel rule, because a tel scheme may
				// just have forced the checkbox on.
				refreshUsingTelScheme(schemeField.getSelectedScheme() == SIPScheme.TEL_LITERAL);
				refreshAllowOutbound(useOutboundButton.getSelection());
			}
		});
		
		_transportCombo.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				// Switching transport can toggle T1, which is editable only for UDP or no
				// transport.
				updateT1BlockColors();
			}
		});

		fixSashColors(new int[] { 25, 10 }, getSashForm());
		

		/****** Refresh the values ***********************************************/
		refreshControls(getSendRequest());
		// Reapplies the tel rule from the combo's current selection, whereas refreshControls used
		// the model's scheme.
		refreshUsingTelScheme(schemeField.getSelectedScheme() == SIPScheme.TEL_LITERAL);
		
		return true;
	}

	/**
	 * Create the T1 block for the SendRequest.
	 * 
	 * @param parent
	 *            Composite in which the block will be created.
	 * @return the new composite block.
	 */
	public Composite createT1Block(Composite parent)
	{
		// Three columns: timeout label, one-line value text and the millisecond unit label.
		Composite block = getFactory().createComposite(parent);
		setLayout(block, 3);
		((GridData) block.getLayoutData()).grabExcessVerticalSpace = false;
		getFactory().createLabel(block, Messages.getString("t1TimeoutLabel"));
		
		_t1Field = new T1TransmitField(this);

		// The text does not grab horizontal space, so the unit label sits right beside it.
		StyledText t1Txt = (StyledText) _t1Field.createControl(block, SWT.SINGLE | SWT.FULL_SELECTION, 1);
		((GridData) t1Txt.getLayoutData()).grabExcessHorizontalSpace = false;

		_t1Lab = getFactory().createLabel(block, Messages.getString("t1TimeoutMillisecondLabel"));

		LoadTestWidgetFactory.setCtrlWidth(
				t1Txt,
				8 /* ws */, -1 /* hs */);

		getFactory().paintBordersFor(block);		
		return block;
	}

	/**
	 * 
	 * Create the Reset Context block.
	 * 
	 */
	private Composite createResetContextBlock(Composite parent)
	{
		Composite block = getFactory().createComposite(parent);
		// One column holding only the reset checkbox, which does not grab vertical space.
		setLayout(block, 1);
		((GridData) block.getLayoutData()).grabExcessVerticalSpace = false;

		_resetContextField = new ResetContextField(this);
		_resetContextBtn = (Button) _resetContextField.createControl(
				block,
				Messages.getString(
				"SIPMessageLayoutProvider.Loop.Reset.label"), SWT.CHECK);

		return block;
	}

	/**
	 * Return the casted Element to SendRequest.
	 * 
	 */
	private SendRequest getSendRequest()
	{
		// Casts the editor selection; any selection that is not a SendRequest throws
		// ClassCastException.
		return (SendRequest) getSelection();
	}

	@Override
	protected void createAdvancedControls(Composite tabbedAdvanced)
	{
		// Inherited advanced controls come first, then the T1 block and the reset block, which
		// sets their order in the advanced area.
		super.createAdvancedControls(tabbedAdvanced);
		_t1Block = createT1Block(tabbedAdvanced);
		createResetContextBlock(tabbedAdvanced);
	}

	private void createOutboundProxyBlock(Composite tabbedAdvanced) {
		// Outbound proxy
			_outboundComponent = new Composite(tabbedAdvanced, SWT.NONE);
			GridLayout gridLayout3 = new GridLayout();
			gridLayout3.numColumns = 4;
			_outboundComponent.setLayout(gridLayout3);
			_outboundComponent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			
		_allowOutField = new SIPRequestLayoutProvider.AllowOutboundAttrField(this);
		this.useOutboundButton = (Button) _allowOutField.createControl(
				this._outboundComponent, Messages.getString("SIPRequestLayoutProvider.specifyDifferentDestination"),SWT.CHECK);
		Label label = getFactory().createLabel(this._outboundComponent, "  ");
		// GridData(-1, -1) passes SWT.DEFAULT for both size hints, so the two-space label acts as
		// a spacer at its natural size.
		label.setLayoutData(new GridData(-1, -1));
		Label outboundLabel = getFactory().createLabel(this._outboundComponent, Messages.getString("SIPRequestLayoutProvider.OutboundProxy.label"));
		GridData outboundData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		outboundLabel.setLayoutData(outboundData);
		SIPRequestLayoutProvider.OutboundProxyAttrField outboundField = new SIPRequestLayoutProvider.OutboundProxyAttrField(this);
		this._outboundText = (StyledText) outboundField.createControl(this._outboundComponent, SWT.SINGLE | SWT.FULL_SELECTION, 1);
		
	  // Move focus to the outbound proxy URI when the outbound proxy label is traversed
	   outboundLabel.addTraverseListener(new TraverseListener() {
		      public void keyTraversed(TraverseEvent event) {
		        // When traversal of the label proceeds, focus jumps to the proxy text, because a
		        // label cannot hold focus itself.
		        if (event.doit) { 
		        	_outboundText.setFocus();
		        }
		      }
		    });
		
	   // Add accessible label for outbound proxy URI
	   _outboundText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		      public void getName(AccessibleEvent e) {
		        // Screen readers take the proxy label's text as the name of the text field, since
		        // the two are separate widgets.
		        e.result = Messages.getString("SIPRequestLayoutProvider.OutboundProxy.label");
		      }
		    });
		
		this.useOutboundButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Toggling the checkbox enables or disables the proxy text at once, without
				// waiting for a refresh.
				refreshAllowOutbound(useOutboundButton.getSelection());
			}
		});
		_outboundComponent.setBackground(tabbedAdvanced.getBackground());
		getFactory().paintBordersFor(_outboundComponent);
	}


	@Override
	public boolean refreshControls(CBActionElement element)
	{
		super.refreshControls(element);
		// Reads the model through getRequest rather than the element argument.
		SendRequest request = (SendRequest) getRequest();

	   // Verify scheme - allow outbound proxy if scheme is tel:// and enable or
	  // disable outbound proxy uri
	  refreshUsingTelScheme(request.getScheme() == SIPScheme.TEL_LITERAL);
	
	  // _allowOutField stays null until createOutboundProxyBlock has run.
	  if (_allowOutField != null) {
	    refreshAllowOutbound(_allowOutField.getBooleanValue());
	  }
				
		/** Disable/enable fields values */
		_t1Block.setEnabled(!SIPRequestMethod.ACK_LITERAL.equals(getRequest().getMethod()));
		// Same ACK rule on the text itself; updateT1BlockColors below then narrows it by
		// transport, so an INVITE over TCP leaves the block enabled but the text disabled.
		_t1Field.getControl().setEnabled(!SIPRequestMethod.ACK_LITERAL.equals(getRequest().getMethod()));
		
		updateT1BlockColors();
		
		_resetContextField.getControl().setEnabled(SIPTestUtil.locatedUnderLoop(getRequest()) != null);
		updateControlColors(_resetContextField.getControl(), SIPTestUtil.locatedUnderLoop(getRequest()) != null);
		
		// Keeps the checkbox in step with the model value.
		refreshResetInDiaog(request.isResetDialogInLoop());

		return true;
	}
	
	
	protected void updateControlColors(Control cmp, boolean eanbled){
		
		ColorRegistry cr = JFaceResources.getColorRegistry();
		// An enabled control takes the factory's default colors; a disabled one takes the registry
		// colors named by the keys above.
		cmp.setBackground(!eanbled ? cr.get(PCN_DISABLED_COLOR_BG) : getFactory().getBackgroundColor());
		cmp.setForeground(!eanbled ? cr.get(PCN_DISABLED_COLOR_FG) : getFactory().getForegroundColor());
		
	}	

	private void updateT1BlockColors()
	{
		// ACK requests never get an editable T1 value, whatever the transport.
		boolean isAck = SIPRequestMethod.ACK_LITERAL.equals(getRequest().getMethod());
		
		/** Update _T1 block colors **/
		if(isAck)
		{ /** T1 is disabled for ACK requests **/
			updateControlColors(_t1Field.getControl(), false);
			_t1Field.getControl().setEnabled(false);
		}
		else
		{
			// True for UDP or no transport, false for any other choice, such as TCP.
			boolean state = _transportField.getSelectedTransport() == SIPTransport.UDP_LITERAL || _transportField.getSelectedTransport() == SIPTransport.NONE_LITERAL;
			updateControlColors(_t1Field.getControl(), state);
			_t1Field.getControl().setEnabled(state);
		}
		
	}

	private void refreshUsingTelScheme(boolean state) 
	{
		if (state) {
		    // The tel case writes true into the model, not only into the checkbox, and then
		    // disables the checkbox so it cannot be cleared.
		    this._allowOutField.setBooleanValue(true);
		    ((Button)this._allowOutField.getControl()).setSelection(true);
		    this._outboundText.setEditable(true);
		    this._allowOutField.getControl().setEnabled(false);
		}
		else if (this._allowOutField != null && this._allowOutField.getControl() != null && !this._allowOutField.getControl().isDisposed()) {
		    // Leaving tel re-enables the checkbox but keeps whatever value it had.
		    this._allowOutField.getControl().setEnabled(true);
		}
	}
	
	private void refreshAllowOutbound(boolean state) {
		// Returns quietly before the text exists or after it has been disposed.
		if (_outboundText == null || _outboundText.isDisposed())
		{
			return;
		}
		if (!state) {
			_outboundText.setEnabled(false);
			updateControlColors(_outboundText, false);
			// Collapses any text selection to the start when disabling.
			_outboundText.setSelection(0,0);
		} else {
			_outboundText.setEnabled(true);
			updateControlColors(_outboundText, true);
		}
		// Borders are repainted after the enabled state and colors change.
		getFactory().paintBordersFor(this._outboundComponent);
		getFactory().paintBordersFor(this._outboundText);
	}
		
	private void refreshResetInDiaog(boolean state)
	{
		// Returns if the reset field is not built yet or its control is disposed.
		if (_resetContextField == null || _resetContextField.getControl().isDisposed())
		{
			return;
		}

		Button btn = (Button)_resetContextField.getControl();
		
		btn.setSelection(state);
	
	}
}
