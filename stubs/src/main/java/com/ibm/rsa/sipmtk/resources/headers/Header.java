/*
 * Stand-in for the SIP modelling toolkit's parsed header: its name and its value as written.
 * Subtypes read their fields with the served NIST stack's parser of a header of that name; a
 * value it cannot read gives an IllegalArgumentException when a field is read.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.HeaderFactoryImpl;

import java.text.ParseException;

public abstract class Header {

	private static final HeaderFactoryImpl PARSER = new HeaderFactoryImpl();

	private final String name;
	private final String value;

	protected Header(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	javax.sip.header.Header parsed() {
		try {
			return PARSER.createHeader(name, value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
