/*
 * Stand-in for the SIP modelling toolkit's header of no particular type: name and value only.
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class CustomHeader extends Header {

	public CustomHeader(String name, String value) {
		super(name, value);
	}
}
