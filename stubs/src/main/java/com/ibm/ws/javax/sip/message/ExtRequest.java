// Stand-in for the vendor SIP stack's request: the served NIST request that also is a MessageExt,
// whose single-header iterators can remove, and whose responses are ExtResponses.
package com.ibm.ws.javax.sip.message;

import com.ibm.sip.ext.MessageExt;

import gov.nist.javax.sip.header.SIPHeader;
import gov.nist.javax.sip.message.SIPRequest;
import gov.nist.javax.sip.message.SIPResponse;

import java.text.ParseException;
import java.util.ListIterator;

public class ExtRequest extends SIPRequest implements MessageExt {
	private static final long serialVersionUID = 1L;

	public ListIterator<SIPHeader> getHeaders(String name) {
		return SingleHeaderIterator.of(this, name, super.getHeaders(name));
	}

	public SIPResponse createResponse(int statusCode, String reasonPhrase) {
		try {
			return (SIPResponse) ExtMsgParser.toExt(super.createResponse(statusCode, reasonPhrase));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public SIPResponse createResponse(int statusCode) {
		try {
			return (SIPResponse) ExtMsgParser.toExt(super.createResponse(statusCode));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
