/*
 * Stand-in for the SIP modelling toolkit's CSeq header: number and method.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.CSeq;

public class CSeqHeader extends Header {

	public CSeqHeader(String name, String value) {
		super(name, value);
	}

	public long getSeqNumber() {
		return ((CSeq) parsed()).getSeqNumber();
	}

	public String getMethod() {
		return ((CSeq) parsed()).getMethod();
	}
}
