/*
 * Stand-in for the SIP modelling toolkit's headers that carry a name-address
 * ("Display" <scheme:user@host>;params) and its parameters.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import com.ibm.rsa.sipmtk.resources.address.Address;

import java.util.Map;

public abstract class AddressHeader extends Header {

	private final Address address;
	protected final Map<String, String> params;

	protected AddressHeader(String name, String value) {
		super(name, value);
		String rest = value;
		int close = value.indexOf('>');
		if (close >= 0) {
			rest = value.substring(close + 1);
		} else if (value.indexOf(';') >= 0) {
			rest = value.substring(value.indexOf(';'));
		} else {
			rest = "";
		}
		address = Address.parse(value);
		params = parameters(rest, ";");
	}

	public Address getAddress() {
		return address;
	}
}
