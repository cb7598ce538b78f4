/*
 * Stand-in for the SIP modelling toolkit's headers that carry a name-address (To, From, Contact).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import com.ibm.rsa.sipmtk.resources.address.Address;

import gov.nist.javax.sip.header.AddressParametersHeader;

public abstract class AddressHeader extends Header {

	protected AddressHeader(String name, String value) {
		super(name, value);
	}

	public Address getAddress() {
		return new Address(((AddressParametersHeader) parsed()).getAddress());
	}
}
