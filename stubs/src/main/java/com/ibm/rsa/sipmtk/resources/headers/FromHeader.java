/*
 * Stand-in for the SIP modelling toolkit's From header: its address.
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class FromHeader extends AddressHeader {

	public FromHeader(String name, String value) {
		super(name, value);
	}
}
