/*
 * Verification point contract that checks an incoming SIP response and returns a verdict event.
 */
package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.rational.test.lt.execution.core.IVerificationPoint;

import javax.sip.message.Response;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * SIP Response Verification Point 
 * 
 */
public interface ISIPResponseVP extends IVerificationPoint {

	public VerdictEvent verifyResponse( Response incomingResponse);

}
