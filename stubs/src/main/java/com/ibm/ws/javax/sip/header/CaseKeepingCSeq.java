// Stand-in for the vendor SIP stack's CSeq header: the served NIST header that keeps the method
// as it was given (NIST writes it in capitals, so a "dummy" placeholder is no longer found).
package com.ibm.ws.javax.sip.header;

import java.text.ParseException;

public class CaseKeepingCSeq extends gov.nist.javax.sip.header.CSeq {
	private static final long serialVersionUID = 1L;

	public void setMethod(String method) throws ParseException {
		super.setMethod(method);
		this.method = method;
	}
}
