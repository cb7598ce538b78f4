package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * 
 * This class represents a simple To header.
 */
public class ToHeaderImpl extends NameAddressHeaderImpl implements ToHeader {

	protected ToHeaderImpl() {
		super();
		setType(ToHeader.class.getName());
	}

	protected EClass eStaticClass() {
		return HeaderPackage.Literals.TO_HEADER;
	}

	/**
	 * The name of this header
	 */
	public String getHeaderName() {
		// The name is fixed, and there is no field or setter behind it.
		return "To";
	}

	public SIPHeader copy() {

		// Only the display name and the URI are set on the new header; correlation children and
		// the content VP are not copied.
		ToHeader to = HeaderFactory.eINSTANCE.createToHeader();
		to.setDisplayName(getDisplayName());
		to.setUri(getUri());

		return to;
	}

} //ToHeaderImpl
