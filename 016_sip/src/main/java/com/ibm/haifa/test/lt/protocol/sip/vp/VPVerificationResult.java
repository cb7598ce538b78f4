package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.rational.test.lt.execution.core.IVerificationPoint;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Result of specific VP perform
 */
public class VPVerificationResult {

	/**
	 * vp - VP instance to be performed
	 */
	public IVerificationPoint vp = null;
	/**
	 * verdict - result Verdict after VP performed
	 */
	public VerdictEvent verdict = new VerdictEvent();
	
	
}
