/*
 * Builds a two-column form for editing a Via header, with version and transport combos and text
 * fields for host, port, maddr, received and TTL. Each text field is bound to a header attribute
 * by its HeaderPackage feature id. The two combos are inner subclasses that read the selected
 * index from the model and write the chosen value back. The transport list depends on whether the
 * layout provider's selection is a SendRequest, and createHeader uses the same test to pick its
 * default transport. navigateTo sends a field target to the matching field object by name, and
 * focus goes to the host field.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;
import com.ibm.rational.test.lt.core.ui.util.IntegerOnlyValidator;

import java.util.ArrayList;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents an editor for the "Via" header
 *
 */
public class ViaHeaderEditor extends AbstractHeaderEditor {

	/**
	 * The field objects are created once in the constructor and reused by navigateTo and
	 * doSetFocus.
	 */
	private HeaderTextAttrField hostField;
	private HeaderIntegerAttrField portField;
	private HeaderComboField versionField;
	private HeaderComboField transportField;
	private HeaderTextAttrField maddrField;
	private HeaderIntegerAttrField ttlField;
	private HeaderTextAttrField receivedField;

	
/**
 * This inner class handles the Via version field
 */
private class ViaVersionField extends HeaderComboField {
	
	/**
	 * The name given here is the one navigateTo falls back to for any unknown field name.
	 */
	public ViaVersionField() {
		super("via_header_version", SIPTestEditorPreferences.getVersions());
	}
	
	/**
	 * Looks up the header's version string in _strings by exact equality. It returns -1 when no
	 * header is set or when the version is not in the preference list, for example a version typed
	 * in by hand.
	 */
	protected int getModelSelectedIndex() {
		if (header == null)
			return -1;
		
		ViaHeader via = (ViaHeader) header;
		String selVersion = via.getVersion();
		for ( int i = 0; i < _strings.length; i++ ){
			if ( selVersion.equals( _strings[i] ) ){
				return i;
			}
		}
		return -1;
	}

	/**
	 * Writes the chosen string into the header and returns it. The index must lie within _strings.
	 */
	protected Object valueSelected(int index) {
		if (header == null)
			return null;
		
		ViaHeader via = (ViaHeader) header;
		String selVersion = _strings[index];
		via.setVersion(selVersion);
		
		return selVersion;
	}

	/**
	 * The preference default is also what the constructor shows in the combo before a header is
	 * loaded.
	 */
	public Object getDefaultValue() {
		return SIPTestEditorPreferences.getDefaultVersion();
	}
};

/**
 * This inner class handles the Via transport field
 */
private class ViaTransportField extends HeaderComboField {

    /**
     * First picks the transport list from the layout provider's selection. It then builds display
     * strings parallel to _data, so that combo entry i names transport i. The
     * inherit-from-request-URI literal is shown with a localized label instead of its literal
     * text.
     */
    public ViaTransportField(ExtLayoutProvider lp) {
        super( "via_header_transport", SIPTestEditorPreferences.getSendTransports()); //$NON-NLS-1$
        
        if (!(lp.getSelection() instanceof SendRequest)) {
            // In case the Via header is not part of the SendRequest header, the transport value could not be set to "As specified in Request-URI"
            setDataObjects(SIPTestEditorPreferences.getTransports());
        }
        
        ArrayList<String> list = new ArrayList<String>();
        // Both the send-transport list and the general transport list must be SIPTransport arrays
        // for this cast to hold.
        for ( int i = 0; i < ((SIPTransport[])_data).length; i++ ){
            SIPTransport transport = ((SIPTransport[])_data)[i];
            if (transport.equals(SIPTransport.INHERITFROMREQUESTURI_LITERAL)) {
                list.add(Messages.getString("ViaHeaderEditor.transport.inheritfromuri")); //$NON-NLS-1$
            } else {
                list.add( transport.getLiteral() );
            }
        }
        setStrings( list.toArray( new String[0]) );
    }
    
	public ViaTransportField() {
	    super( "via_header_transport", SIPTestEditorPreferences.getSendTransports()); //$NON-NLS-1$
		
	    if (!(ViaHeaderEditor.this.getParent() instanceof SendRequest)) {
	        // In case the Via header is not part of the SendRequest header, the transport value could not be set to "As specified in Request-URI"
	        setDataObjects(SIPTestEditorPreferences.getTransports());
	    }
	    
		ArrayList<String> list = new ArrayList<String>();
		for ( int i = 0; i < ((SIPTransport[])_data).length; i++ ){
			SIPTransport transport = ((SIPTransport[])_data)[i];
            if (transport.equals(SIPTransport.INHERITFROMREQUESTURI_LITERAL)) {
                list.add(Messages.getString("ViaHeaderEditor.transport.inheritfromuri")); //$NON-NLS-1$
            } else {
                list.add( transport.getLiteral() );
            }
		}
		setStrings( list.toArray( new String[0]) );
	}

	/**
	 * Compares the header's transport with the entries of _data rather than with the display
	 * strings, because the labels can differ from the literals. Returns -1 when there is no header
	 * or no entry matches.
	 */
	protected int getModelSelectedIndex() {
		if (header != null) {
			ViaHeader via = (ViaHeader) header;
			SIPTransport selTransport = via.getTransport();
			SIPTransport[] transports = ((SIPTransport[])_data);
			for ( int i=0; i < transports.length ; i++){
				if (selTransport.equals(transports[i]))
					return i; 
			}
		}
		return -1;
	}

	/**
	 * Indexes _data, not _strings, so a localized label still maps back to its SIPTransport value.
	 */
	protected Object valueSelected(int index) {
		if (header != null) {
			ViaHeader via = (ViaHeader) header;
			SIPTransport selTransport = ((SIPTransport[])_data)[index];
			via.setTransport(selTransport);
			return selTransport;
		}
		return null;
	}

	
	public Object getDefaultValue() {
		return SIPTestEditorPreferences.getDefaultTransport();
	}	
};
	
	/**
	 * Creates all field objects first, then their label and control pairs in display order. With a
	 * two-column GridLayout, each label of span 1 followed by its control fills one row.
	 */
	public ViaHeaderEditor(Composite parent, ExtLayoutProvider lp) {
		super(parent, lp);
		setLayout(new GridLayout(2, false));
		hostField = new HeaderTextAttrField( HeaderPackage.VIA_HEADER__HOST, "via_header_host");
		portField = new HeaderIntegerAttrField( HeaderPackage.VIA_HEADER__PORT, "via_header_port");
		versionField = new ViaVersionField();
		// This field takes lp so its SendRequest test uses the layout provider's selection,
		// matching createHeader.
		transportField = new ViaTransportField(lp);
		maddrField = new HeaderTextAttrField( HeaderPackage.VIA_HEADER__MADDR, "via_header_maddr");
		ttlField = new HeaderIntegerAttrField( HeaderPackage.VIA_HEADER__TTL, "via_header_TTL");
		receivedField = new HeaderTextAttrField( HeaderPackage.VIA_HEADER__RECEIVED, "via_header_received");
		
		
		// The titles are used below by position, so this order must match the indexes in the
		// createLabel calls.
		String wcTypeTitles[] = {
				Messages.getString("ViaHeaderEditor.Version.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.Transport.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.Host.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.Port.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.maddr.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.received.label"), //$NON-NLS-1$
				Messages.getString("ViaHeaderEditor.ttl.label") //$NON-NLS-1$
				};
		
		versionField.createLabel(this, wcTypeTitles[0], 1);
		CCombo versionCombo = versionField.createControl(this, SWT.NONE);
		// Shows the preference default in the combo until a header's own value replaces it.
		versionCombo.setText(SIPTestEditorPreferences.getDefaultVersion());
		
		transportField.createLabel(this, wcTypeTitles[1], 1);
		CCombo transportCombo = transportField.createControl( this, SWT.NONE);
		transportCombo.setText(SIPTestEditorPreferences.getDefaultTransport().toString());
		
		
		hostField.createLabel(this, wcTypeTitles[2], 1);
		StyledText hostText = (StyledText) hostField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
		// Horizontal fill lets the text control stretch across the second column. A fresh GridData
		// is created for each control because SWT layout data cannot be shared between controls.
		GridData gd = GridDataUtil.createHorizontalFill();		
		hostText.setLayoutData(gd);
		
		
		// port field
		portField.createLabel(this, wcTypeTitles[3], 1);
		StyledText portText = (StyledText) portField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
		gd = GridDataUtil.createHorizontalFill();		
		portText.setLayoutData(gd);
		// Limits the port text to integer input across the full int range.
		IntegerOnlyValidator.setIntegerOnly(portText, true, Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
		
		
		
		// maddr field
		maddrField.createLabel(this, wcTypeTitles[4], 1);
		StyledText maddrText = (StyledText) maddrField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
		gd = GridDataUtil.createHorizontalFill();		
		maddrText.setLayoutData(gd);
		

		
		// received field
		receivedField.createLabel(this, wcTypeTitles[5], 1);
		StyledText receivedText = (StyledText) receivedField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
		gd = GridDataUtil.createHorizontalFill();		
		receivedText.setLayoutData(gd);
		
		
		// TTL field
		ttlField.createLabel(this, wcTypeTitles[6], 1);
		StyledText ttlText = (StyledText) ttlField.createControl(this, SWT.SINGLE | SWT.FLAT, 1);
		gd = GridDataUtil.createHorizontalFill();		
		ttlText.setLayoutData(gd);
		// TTL gets the same integer-only restriction as port.
		IntegerOnlyValidator.setIntegerOnly(ttlText, true, Integer.MIN_VALUE, Integer.MAX_VALUE, 0);		

		

		// The layout provider's factory paints borders for the flat controls inside this
		// composite.
		lp.getFactory().paintBordersFor( this );
	}
	

	@Override
	protected String getHeaderClassName() {
		return ViaHeader.class.getSimpleName();
	}
	


	/**
	 * The type argument is not used. The transport default follows the same SendRequest test as
	 * the transport combo's list; outside a SendRequest it is set to UDP instead of the preference
	 * default.
	 */
	@Override
	public SIPHeader createHeader(String type) {
		ViaHeader via = HeaderFactory.eINSTANCE.createViaHeader();
		
		// Initialize with default values
		via.setVersion(SIPTestEditorPreferences.getDefaultVersion());
		if (layoutProvider.getSelection() instanceof SendRequest)
		    via.setTransport(SIPTestEditorPreferences.getDefaultTransport());
		else
		    via.setTransport(SIPTransport.UDP_LITERAL);
		via.setHost("");
		via.setPort(SIPTestEditorPreferences.getDefaultPort()); 
		via.setMaddr( "" );
		// Port takes its default from preferences, while TTL starts at 0 and the text attributes
		// start empty.
		via.setTtl( 0 );
		via.setReceived( "" );
		return via;
	}
	
	
	/**
	 * Targets that are not field targets go to the superclass. Field targets are matched against
	 * the names passed to the field constructors, and any name that matches none of them goes to
	 * the version field.
	 */
	@Override
	public void navigateTo( ITargetDescriptor targetDsc ){
		
		if (!(targetDsc instanceof FieldTargetDescriptor)){
			super.navigateTo( targetDsc );
			return;
		}
		
        FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor)targetDsc;
        String fieldName = fieldTextTarget.getFieldName();
        if ( fieldName.equals("via_header_host") ){ //$NON-NLS-1$
            hostField.navigateTo( fieldTextTarget );
        } else if ( fieldName.equals("via_header_maddr") ){ //$NON-NLS-1$
            maddrField.navigateTo( fieldTextTarget );
        } else if ( fieldName.equals("via_header_port") ){ //$NON-NLS-1$
            portField.navigateTo( fieldTextTarget );
        } else if ( fieldName.equals("via_header_received") ){ //$NON-NLS-1$
            receivedField.navigateTo( fieldTextTarget );
        } else if ( fieldName.equals("via_header_transport") ){ //$NON-NLS-1$
            transportField.navigateTo( fieldTextTarget );
		} else if ( fieldName.equals("via_header_TTL") ){ //$NON-NLS-1$
			ttlField.navigateTo( fieldTextTarget );
        } else {
            // Assume field will be "Via/version"
            versionField.navigateTo( fieldTextTarget );
        }
	}
	
	/**
	 * Does nothing once the widget is disposed. hostField is null until the constructor assigns
	 * it.
	 */
	@Override
	protected void doSetFocus (){
		if (!isDisposed())
		{
			if (hostField != null) // check for null value
				hostField.setFocus();			
		}
	}

}
