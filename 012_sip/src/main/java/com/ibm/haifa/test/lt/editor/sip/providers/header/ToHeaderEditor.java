/*
 * Editor for the To header that reuses the name-address editing of its superclass. It only
 * supplies the model class name and builds a fresh To header with placeholder URI text and an
 * empty display name.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * This class represents an editor for the "To" header
 *
 */
public class ToHeaderEditor extends NameAddressHeaderEditor {


	public ToHeaderEditor(Composite parent, ExtLayoutProvider lp) {
		super(parent, lp);
	}


	@Override
	protected String getHeaderClassName() {
		return ToHeader.class.getSimpleName();
	}


	@Override
	public SIPHeader createHeader(String type) {
		ToHeader to = HeaderFactory.eINSTANCE.createToHeader();
		
		// Initialize with default values
		to.setUri("to-uri");
		to.setDisplayName("");
		return to;
	}

}
