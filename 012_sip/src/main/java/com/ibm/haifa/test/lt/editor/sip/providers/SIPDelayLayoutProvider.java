package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.IntegerAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsComboField;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.main.providers.LtLayoutProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Layout provider for SIPDelay model element.
 *  
 */
public class SIPDelayLayoutProvider extends LtLayoutProvider {
	/**
	 * Scrolls _durationBlock. Its minimum size is recomputed on every refresh.
	 */
	private ScrolledComposite _mainScroller;
	// Composite holding the duration and units controls, shown inside the scroller.
	private Composite _durationBlock;

	/**
	 * The TimeUnitField class maintains a combo box editor to enter the units for the duration of
	 * the delay model element
	 */
	private class TimeUnitField extends OptionsComboField {
		/**
		 * Constructor for the combo attribute field which controls the units for a delay element.
		 * @param layoutProvider
		 * @param isCCombo
		 */
		public TimeUnitField(ExtLayoutProvider layoutProvider, boolean isCCombo) {
			super(layoutProvider, isCCombo);
		}

		// Units can always be changed, so the toggle state is never set.
		protected  boolean getToggleState() {
			return false;
		}
		protected void stateToggled(boolean b) {
			// Not used, because getToggleState() never returns true.
		}

		protected int getModelSelectedIndex() {
			// Index of the units currently set on the delay.
			return getSIPDelay().getUnits().getValue();
		}
		
		protected Object valueSelected(int index) {
			// The index selects the TimeUnit stored on the delay.
			TimeUnit value = TimeUnit.get(index);
			getSIPDelay().setUnits(value);
			return value;
		}
		public void widgetDefaultSelected(SelectionEvent selEvent) {
			// Default selection needs no handling.
		}
		public Object getDefaultValue() {
			return  TimeUnit.SECONDS_LITERAL;
		}

		public String getFieldName() {
			return "_UNITS"; //$NON-NLS-1$
		}
	}
	
	/**
	 * This subclass represents the text field which controls the duration in the delay element.
	 *
	 */
	private class DurationTextField extends IntegerAttributeField {

		/**
		 * @param layoutProvider
		 */
		public DurationTextField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider, 4);
		}

		public long getNumericValue() {
			return getSIPDelay().getDuration();		
		}
		
		public void setNumericValue(long value) {
			// The model stores the duration as an int, so the long value is narrowed here.
			getSIPDelay().setDuration((int) value);		
		}

		public void setTextValue(String value) {
			try {
				getSIPDelay().setDuration(Integer.parseInt(value));		
			} catch (NumberFormatException exc) {
				// The text is not a valid int; the previous duration is kept.
			}
		}

		public String getFieldName() {
			return "_THINK_DURATION"; //$NON-NLS-1$
		}
}

	/**
	 * SIPDelayLayoutProvider constructor.
	 */
	public SIPDelayLayoutProvider() {
		super();
	}

	/**
	 * @see com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider#layoutControls(CBActionElement)
	 */
	@Override
	public boolean layoutControls(CBActionElement trackedElement) {

		Composite details = getDetails(); // this is the tab folder to which we add our controls
		
		_mainScroller = new ScrolledComposite(details, SWT.V_SCROLL | SWT.H_SCROLL);
		_durationBlock = new Composite(_mainScroller, SWT.NONE);
		_mainScroller.setContent(_durationBlock);
		GridData gd = GridDataUtil.createFill();
		_mainScroller.setLayoutData(gd);
		
		// With both expand flags set, the content fills the scroller but never shrinks below
		// 400x600; below that size, scroll bars appear.
		_mainScroller.setMinWidth(400);
		_mainScroller.setMinHeight(600);
		_mainScroller.setExpandHorizontal(true);
        _mainScroller.setExpandVertical(true);

        setLayout(_durationBlock, 4);
        
        _durationBlock.setLayoutData(GridDataUtil.createFill());
        
        // The next field is the delay duration. Create a label and edit field for this duration
        DurationTextField durationField = new DurationTextField(this);
        durationField.createLabel(_durationBlock, Messages.getString("SIPDelayLayoutProvider.Duration.label"), 1); //$NON-NLS-1$
        StyledText durationText = (StyledText) durationField.createControl(_durationBlock, SWT.NONE, 1);
		((GridData) durationText.getLayoutData()).grabExcessHorizontalSpace = false;
		LoadTestWidgetFactory.setCtrlWidth(durationField.getControl(), 10, -1);

        // The next field is the combo box control for the time units
        TimeUnitField unitField = new TimeUnitField(this, true);
        // The combo has an empty label, and its entries are the supported units from the
        // preferences.
        unitField.createControl(_durationBlock, "", //$NON-NLS-1$
            SIPTestEditorPreferences.getSupportedUnits(), SWT.NONE, false);
		LoadTestWidgetFactory.setCtrlWidth(unitField.getControl(), 20, -1);

		getFactory().paintBordersFor(_mainScroller);
        getFactory().paintBordersFor(_durationBlock);

        // Give the block and the units combo the list background color
        _durationBlock.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        unitField.getControl().setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        
		// The base layout runs only after this provider's own controls have been built.
		return super.layoutControls(trackedElement);
	}

	@Override
	public boolean refreshControls(CBActionElement selectedElement) {

		// setMinSize replaces the 400x600 minimum set in layoutControls with the block's preferred
		// size, so the scroll range follows the content.
		_mainScroller.setMinSize(_durationBlock.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return super.refreshControls(selectedElement);
	}

	
	/** 
	 * Returns the selected element as a SIP delay.
	 * @return
	 */
	private SIPDelay getSIPDelay() {
        // Throws ClassCastException if the current selection is not a SIPDelay.
        return (SIPDelay) getSelection();
    }
}
