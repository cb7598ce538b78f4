/*
 * Stand-in for the SIP modelling toolkit's Contact header: address, expires and q parameters
 * (-1 when absent).
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class ContactHeader extends AddressHeader {

	public ContactHeader(String name, String value) {
		super(name, value);
	}

	public int getExpires() {
		return intParameter(params, "expires");
	}

	public float getQValue() {
		String q = params.get("q");
		return q == null ? -1 : Float.parseFloat(q);
	}
}
