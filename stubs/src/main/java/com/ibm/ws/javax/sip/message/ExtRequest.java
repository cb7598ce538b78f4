// Stand-in for the vendor SIP stack's request: the served NIST request that also is a MessageExt.
package com.ibm.ws.javax.sip.message;

import com.ibm.sip.ext.MessageExt;

import gov.nist.javax.sip.message.SIPRequest;

public class ExtRequest extends SIPRequest implements MessageExt {
	private static final long serialVersionUID = 1L;
}
