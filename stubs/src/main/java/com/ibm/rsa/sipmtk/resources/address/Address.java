/*
 * Stand-in for the SIP modelling toolkit's name-address: display name, scheme and the URI after
 * the scheme, of an address the served NIST stack parsed.
 */
package com.ibm.rsa.sipmtk.resources.address;

public class Address {

	private final javax.sip.address.Address address;

	public Address(javax.sip.address.Address address) {
		this.address = address;
	}

	public String getDisplayName() {
		return address.getDisplayName();
	}

	public String getScheme() {
		return address.getURI().getScheme();
	}

	public String toStringNoProtocol() {
		String uri = address.getURI().toString();
		return uri.substring(uri.indexOf(':') + 1);
	}
}
