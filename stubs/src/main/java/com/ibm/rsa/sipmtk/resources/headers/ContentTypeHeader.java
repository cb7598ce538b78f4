/*
 * Stand-in for the SIP modelling toolkit's Content-Type header, read from "type/subtype[;params]".
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class ContentTypeHeader extends Header {

	private final String contentType;
	private final String contentSubType;

	public ContentTypeHeader(String name, String value) {
		super(name, value);
		String mediaType = value.split(";")[0].trim();
		int slash = mediaType.indexOf('/');
		contentType = slash >= 0 ? mediaType.substring(0, slash) : mediaType;
		contentSubType = slash >= 0 ? mediaType.substring(slash + 1) : null;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentSubType() {
		return contentSubType;
	}
}
