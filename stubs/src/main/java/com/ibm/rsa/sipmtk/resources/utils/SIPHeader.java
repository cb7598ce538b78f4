/*
 * Stand-in for the SIP modelling toolkit's header of a modelled message: the name as written in
 * the model and the parsed header.
 */
package com.ibm.rsa.sipmtk.resources.utils;

import com.ibm.rsa.sipmtk.resources.headers.Header;

public class SIPHeader {

	private final String name;
	private final Header header;

	public SIPHeader(String name, Header header) {
		this.name = name;
		this.header = header;
	}

	public String getName() {
		return name;
	}

	public Header getHeader() {
		return header;
	}
}
