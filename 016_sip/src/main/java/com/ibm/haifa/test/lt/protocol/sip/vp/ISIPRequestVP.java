/*
 * Verification point contract that checks an incoming SIP request and returns a verdict.
 */
package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.rational.test.lt.execution.core.IVerificationPoint;

import javax.sip.message.Request;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * SIP Request Verification Point 
 *
 */
public interface ISIPRequestVP extends IVerificationPoint {

	public VerdictEvent verifyRequest( Request incomingRequest);

}
