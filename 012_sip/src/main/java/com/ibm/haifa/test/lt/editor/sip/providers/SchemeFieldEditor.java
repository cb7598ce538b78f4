/*
 * Shows the SIP schemes offered for a request in a combo box and writes the user's choice back to
 * that request's scheme. The labels come from the caller or, if none are given, from each scheme's
 * literal in lower case. The label array and the scheme array are index-aligned, so a combo index
 * maps directly to a scheme. Every read and write casts the layout provider to
 * SIPRequestLayoutProvider to reach the request, so the field only works under that provider.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsComboField;

import java.util.ArrayList;
import java.util.Locale;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SchemeFieldEditor extends OptionsComboField {

    private SIPScheme _defaultValue = SIPScheme.SIP_LITERAL;

    protected String[] _strings;
    protected SIPScheme[] _data;
	
	public SchemeFieldEditor(ExtLayoutProvider layoutProvider, SIPScheme[] data) {
		this(layoutProvider, data, null);
	}

	public SchemeFieldEditor(ExtLayoutProvider layoutProvider, SIPScheme[] data, String[] strings) {
		super(layoutProvider, true);
		// With no labels supplied, each label is derived from the scheme at the same index, which
		// keeps _strings and _data aligned.
		if (strings == null) {
			ArrayList<String> derivedStrings = new ArrayList<String>(data.length);
			for (int i=0; i < data.length; i++) {
				SIPScheme scheme = data[i];
				derivedStrings.add(scheme.getLiteral().toLowerCase(Locale.getDefault()));
			}
			_strings = derivedStrings.toArray(new String[derivedStrings.size()]);
		}
		else {
			_strings = strings;
		}
		_data = data;
	}
	
	/**
	 * Linear search for the request's current scheme in the offered schemes; returns -1 when that
	 * scheme is not among them.
	 */
	protected int getModelSelectedIndex() {
		SIPScheme selScheme = ((SIPRequestLayoutProvider) getLayoutProvider()).getRequest().getScheme();
		SIPScheme[] schemes = _data;
		for (int i=0; i<schemes.length; i++) {
			if (selScheme.equals(schemes[i]))
				return i;
		}
		return -1;
	}

	/**
	 * Stores the scheme at the chosen index on the request, then returns the scheme as read back
	 * from the request.
	 */
	protected Object valueSelected(int index) {
		SIPScheme selScheme = _data[index];
		((SIPRequestLayoutProvider) getLayoutProvider()).getRequest().setScheme(selScheme);
		return ((SIPRequestLayoutProvider)getLayoutProvider()).getRequest().getScheme();
	}
	
	public Object getDefaultValue() {
		return _defaultValue;
	}
	protected boolean getToggleState() { return false; }
	protected void stateToggled(boolean newState) { }

	public void widgetDefaultSelected(SelectionEvent e) {}
	
	public String getFieldName() {
		return "name_addr_header_schema"; //$NON-NLS-1$
	}
	
	public CCombo createControl(Composite parent, int defSelectionValue) {
		CCombo cmb = (CCombo)createControl(parent, _strings, defSelectionValue, false);
		cmb.setData(_data);
		// The combo is preselected from the request's current scheme, after it is created with
		// defSelectionValue.
		int i = getModelSelectedIndex();
		cmb.select(i);
        return cmb;
    }

	public SIPScheme getSelectedScheme() {
		// The combo index is used directly on _data because both arrays share the same order.
		int modelValue = ((CCombo)getControl()).getSelectionIndex();
		return _data[modelValue];
	}
}
