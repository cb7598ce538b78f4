/*
 * Combo field that maps SIPTransport values to display strings and stores the chosen transport in
 * the request of its SIPRequestLayoutProvider. _data and _strings run in parallel: combo index i
 * shows _strings[i] and stands for _data[i]. getModelSelectedIndex finds the request's transport
 * in _data to set the combo. valueSelected writes the chosen value back, and getSelectedTransport
 * maps the combo's current index back to a transport. The layout provider must be a
 * SIPRequestLayoutProvider, since every model access casts to it.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsComboField;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * A transport may be defined for URI 
 * 
 *
 */
public class UriTransportField extends OptionsComboField 
{
	private String _fieldName = "name_addr_header_transport"; //$NON-NLS-1$
	private SIPTransport _defaultValue = SIPTransport.NONE_LITERAL;
	protected String[] _strings;
	protected SIPTransport[] _data;
	
	public UriTransportField(ExtLayoutProvider layoutProvider,
			SIPTransport[] data,
			String[] nlsStrings) {
		super(layoutProvider, true);
		_strings = nlsStrings;
		_data = data;
	}
	
	protected int getModelSelectedIndex() {
		SIPTransport selTransport = ((SIPRequestLayoutProvider)getLayoutProvider()).getRequest().getTransport();
		SIPTransport[] transports = _data;
		for (int i=0; i<transports.length; i++) {
			// Returns the first position whose transport equals the request's; -1 means no match.
			if (selTransport.equals(transports[i])) return i;
		}
		return -1;
	}

	protected Object valueSelected(int index) {
		SIPTransport selTransport = _data[index];
		((SIPRequestLayoutProvider)getLayoutProvider()).getRequest().setTransport(selTransport);
		return ((SIPRequestLayoutProvider)getLayoutProvider()).getRequest().getTransport();
	}

	public Object getDefaultValue() {
		return _defaultValue;
	}

	protected boolean getToggleState() {
		return false;
	}

	protected void stateToggled(boolean newState) {
	}
	public void widgetDefaultSelected(SelectionEvent event) {
	}
	public String getFieldName() {
		return _fieldName;
	}
	public CCombo createControl(Composite parent, int defSelectionValue) {
		// The transport array is attached to the combo as its data.
		CCombo cmb = (CCombo)createControl(parent, _strings, defSelectionValue, false);
		cmb.setData(_data);
		return cmb;
	}
	/**
	 * Get Model matching value of the selected transport.
	 * 
	 */
	public SIPTransport getSelectedTransport()
	{
		int modelValue = ((CCombo)getControl()).getSelectionIndex();
		// The combo index maps straight into _data, so index 0 gives _data[0].
		return _data[modelValue];
	}

}
