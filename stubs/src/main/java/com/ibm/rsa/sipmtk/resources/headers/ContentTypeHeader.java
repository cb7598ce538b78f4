/*
 * Stand-in for the SIP modelling toolkit's Content-Type header: type and subtype.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.ContentType;

public class ContentTypeHeader extends Header {

	public ContentTypeHeader(String name, String value) {
		super(name, value);
	}

	public String getContentType() {
		return ((ContentType) parsed()).getContentType();
	}

	public String getContentSubType() {
		return ((ContentType) parsed()).getContentSubType();
	}
}
