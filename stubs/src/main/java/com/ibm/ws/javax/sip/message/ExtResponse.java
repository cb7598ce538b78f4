// Stand-in for the vendor SIP stack's response: the served NIST response that also is a
// MessageExt, and whose single-header iterators can remove.
package com.ibm.ws.javax.sip.message;

import com.ibm.sip.ext.MessageExt;

import gov.nist.javax.sip.header.SIPHeader;
import gov.nist.javax.sip.message.SIPResponse;

import java.util.ListIterator;

public class ExtResponse extends SIPResponse implements MessageExt {
	private static final long serialVersionUID = 1L;

	public ListIterator<SIPHeader> getHeaders(String name) {
		return SingleHeaderIterator.of(this, name, super.getHeaders(name));
	}
}
