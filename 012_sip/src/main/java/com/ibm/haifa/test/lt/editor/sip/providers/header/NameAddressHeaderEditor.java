/*
 * Builds the SWT form for a name-address SIP header: an optional scheme combo, then a URI text
 * field and a display-name text field in a two-column grid. The two text fields are bound to model
 * attributes through HeaderDCTextAttrField. The nested SchemaComboField maps combo indexes to
 * SIPScheme values and writes the chosen scheme into the header. navigateTo sends a field target
 * to one of the text fields, and focus goes to the URI field.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;

import java.util.ArrayList;
import java.util.Locale;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class NameAddressHeaderEditor extends AbstractHeaderEditor {
    
    /**
     * Read only while the constructor builds controls, so changing it later through
     * setShowSchemeEditor does not add or remove a combo that was already decided.
     */
    private boolean _showSchemeCombo = true;
    /**
     * Display name
     */
    private HeaderDCTextAttrField displayNameField;
    /**
     * URI
     */
    private HeaderDCTextAttrField uriField;
    
    public NameAddressHeaderEditor(Composite parent, ExtLayoutProvider provider) {
        super(parent, provider);

        // Two columns of unequal width, so each label and its control share one row.
        GridLayout layout = new GridLayout(2, false);
        setLayout(layout);
        
        displayNameField = new HeaderDCTextAttrField(HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME, "name_addr_header_dispname");
        uriField = new HeaderDCTextAttrField(HeaderPackage.NAME_ADDRESS_HEADER__URI, "name_addr_header_uri");
        
        StyledText uriText = null;
        StyledText dispNameText = null;
        GridData gd = null;
        CCombo schemaCmb = null;
        // With the flag off, schemaCmb stays null and no scheme row is created.
        if (isShowSchemeEditor()) {
            _schema = new SchemaComboField(SIPTestEditorPreferences.getSchemas(), null);
            _schema.createLabel(this, com.ibm.haifa.test.lt.editor.sip.Messages.getString("SIPRequestLayoutProvider.Scheme.label"), 1);
            schemaCmb = (CCombo) _schema.createControl(this, SWT.NONE);
            gd = GridDataUtil.createHorizontalFill();
            schemaCmb.setLayoutData(gd);
        }
        uriField.createLabel(this, Messages.getString("NameAddressHeaderEditor.URI.label"), 1); //$NON-NLS-1$
        uriText = (StyledText) uriField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
        gd = GridDataUtil.createHorizontalFill();
        uriText.setLayoutData(gd);
        // Must test the same flag as above, because schemaCmb is null when no combo was built; the
        // combo takes the text field's background so the rows match.
        if (isShowSchemeEditor())
        	schemaCmb.setBackground(uriText.getBackground());
        
        displayNameField.createLabel(this, Messages.getString("NameAddressHeaderEditor.DispName.label"), 1); //$NON-NLS-1$
        dispNameText = (StyledText) displayNameField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
        gd = GridDataUtil.createHorizontalFill();
        dispNameText.setLayoutData(gd);
        
        // Runs after every control exists, so all of them are included.
        layoutProvider.getFactory().paintBordersFor(this); 
    }
    
    
    @Override
    public void navigateTo(ITargetDescriptor targetDsc) {
        if (!(targetDsc instanceof FieldTargetDescriptor)) {
            super.navigateTo(targetDsc);
        } else {
            FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor) targetDsc;
            String fieldName = fieldTextTarget.getFieldName();
            // A target named name_addr_header_uri goes to the URI field; any other field name,
            // including the scheme combo's, goes to the display-name field.
            if (fieldName.equals("name_addr_header_uri"))            	
                uriField.navigateTo(fieldTextTarget);
            else
            	displayNameField.navigateTo(fieldTextTarget);
        }
    }
    
    @Override
    protected void doSetFocus() {
    	// Skips focus on a disposed widget or before uriField has been assigned.
    	if ((!isDisposed()) && (uriField != null))
    		uriField.setFocus();
    }


	/**
	 * Keeps two parallel arrays, where _strings[i] labels _data[i], so a combo index selects a
	 * scheme directly.
	 */
	private class SchemaComboField extends HeaderComboField {
		private SIPScheme _defaultValue = SIPScheme.SIP_LITERAL;
		protected String [] _strings;
		protected SIPScheme [] _data;
		public SchemaComboField(SIPScheme [] data, String [] strings) {
			super("name_addr_header_transport", strings);	//$NON-NLS-1$
	        // Without given labels, each scheme literal is lower-cased with the default locale,
	        // keeping one label per scheme in the same order.
	        if (strings == null) {
	        	ArrayList <String> derivedStrings = new ArrayList<String>(data.length);
		        for (int i=0; i<data.length; i++) {
		        	SIPScheme scheme = data[i];
		        	String name = scheme.getLiteral();
		        	derivedStrings.add(name.toLowerCase(Locale.getDefault())); 
		        }
		        _strings = derivedStrings.toArray(new String [derivedStrings.size()]);                			        	
	        } else {
	        	_strings = strings;
	        }
			_data = data;
		}
		
		/**
		 * Linear search returning the first index whose scheme equals the header's, or -1 when
		 * there is no header or no match.
		 */
		protected int getModelSelectedIndex() {
			int ret = -1;
	   		if (header != null) {
				SIPScheme selScheme = ((NameAddressHeader)header).getScheme();
				SIPScheme [] schemes = _data;
				for (int i = 0; i<schemes.length; i++) {
					if (selScheme.equals(schemes[i])) {
						ret = i;
						break;
					}
				}
			}
			return ret;
		}
		
		protected Object valueSelected(int index) {
			// index must lie within _data; the scheme is written straight into the model header
			// and also returned.
			SIPScheme selScheme = _data[index];
	   		((NameAddressHeader)header).setScheme(selScheme);
			return selScheme;
		}
		
		public Object getDefaultValue() {
	    	return _defaultValue;
		}

		@Override
		protected boolean getToggleState() {
			
			return false;
		}

		@Override
		protected void stateToggled(boolean newState) {
		}
		
		@Override
		public void widgetDefaultSelected(SelectionEvent arg0) {
		}
		@Override    			
		public String getFieldName() {
			return "name_addr_header_schema";    			 
		}
		@Override
		public CCombo createControl(Composite parent, int defSelectionValue) {
			// Attaches the scheme array to the widget so the values behind the labels stay with
			// it.
			CCombo cmb = (CCombo)createControl(parent, _strings, defSelectionValue, false);
			cmb.setData(_data);
			return cmb;
		}   	
	}
	private SchemaComboField _schema;
	
	public void setShowSchemeEditor(boolean showSchemeCombo) {
		this._showSchemeCombo = showSchemeCombo;
	}
	
	public boolean isShowSchemeEditor() {
		return this._showSchemeCombo;
	}
	
}
