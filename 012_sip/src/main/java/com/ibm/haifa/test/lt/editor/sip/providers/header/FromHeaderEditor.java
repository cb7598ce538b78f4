/*
 * Shows a SIP From header entirely through the inherited name-address editor; only the header
 * class name and the starting values differ. createHeader seeds the URI with the text "from-uri"
 * and leaves the display name empty, whereas ContactHeaderEditor starts both empty.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Editor (UI) for "FromHeader" header type. 
 *
 */
public class FromHeaderEditor extends NameAddressHeaderEditor {
	
	@Override
	protected String getHeaderClassName() {
		return FromHeader.class.getSimpleName();
	}

	public FromHeaderEditor(Composite parent,
			ExtLayoutProvider provider) {
		super(parent, provider);
	}
	
	@Override
	public SIPHeader createHeader(String newHeaderType) {
		// create selected header
		FromHeader from = HeaderFactory.eINSTANCE.createFromHeader();
		from.setUri("from-uri");
		from.setDisplayName("");
		return from;
	}
}
