// Stand-in for the vendor SIP stack's response: the served NIST response that also is a MessageExt.
package com.ibm.ws.javax.sip.message;

import com.ibm.sip.ext.MessageExt;

import gov.nist.javax.sip.message.SIPResponse;

public class ExtResponse extends SIPResponse implements MessageExt {
	private static final long serialVersionUID = 1L;
}
