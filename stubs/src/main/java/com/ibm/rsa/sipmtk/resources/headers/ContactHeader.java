/*
 * Stand-in for the SIP modelling toolkit's Contact header: address, expires and q parameters
 * (-1 when absent).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.Contact;

public class ContactHeader extends AddressHeader {

	public ContactHeader(String name, String value) {
		super(name, value);
	}

	public int getExpires() {
		return ((Contact) parsed()).getExpires();
	}

	public float getQValue() {
		return ((Contact) parsed()).getQValue();
	}
}
