/*
 * Stand-in for the SIP modelling toolkit's CSeq header, read from "number METHOD".
 */
package com.ibm.rsa.sipmtk.resources.headers;

public class CSeqHeader extends Header {

	private final long seqNumber;
	private final String method;

	public CSeqHeader(String name, String value) {
		super(name, value);
		String[] parts = value.trim().split("\\s+");
		seqNumber = Long.parseLong(parts[0]);
		method = parts.length > 1 ? parts[1] : null;
	}

	public long getSeqNumber() {
		return seqNumber;
	}

	public String getMethod() {
		return method;
	}
}
