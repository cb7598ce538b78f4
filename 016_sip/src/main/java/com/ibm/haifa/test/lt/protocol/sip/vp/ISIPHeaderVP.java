/*
 * Verification point contract that checks a header of a SIP message and returns a verdict.
 */
package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.rational.test.lt.execution.core.IVerificationPoint;

import javax.sip.message.Message;

import org.eclipse.hyades.test.common.event.VerdictEvent;

public interface ISIPHeaderVP extends IVerificationPoint {

	public VerdictEvent verifySIPHeader(Message message);
}
