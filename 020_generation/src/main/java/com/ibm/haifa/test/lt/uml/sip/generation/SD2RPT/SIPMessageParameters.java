/*
 * Thin wrapper that reads a UML message's SIP body, request URI and optional flag through one
 * SIPMessageAdapter built in the constructor.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.rsa.sipmtk.resources.utils.SIPMessageAdapter;

import org.eclipse.uml2.uml.Message;

public class SIPMessageParameters {
	
	SIPMessageAdapter sipmsg;

	public SIPMessageParameters(final Message msg) {
		sipmsg = new SIPMessageAdapter(msg);
	}
	
	public String getBody() {
		return sipmsg.getBody();
	}
	
	public String getURI() {
		return sipmsg.getRequestURI();
	}
	
	public boolean getOptional() {
		return sipmsg.getOptional();
	}
	
}
