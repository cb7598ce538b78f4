/*
 * Stand-in for the SIP modelling toolkit's To header: its address.
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class ToHeader extends AddressHeader {

	public ToHeader(String name, String value) {
		super(name, value);
	}
}
