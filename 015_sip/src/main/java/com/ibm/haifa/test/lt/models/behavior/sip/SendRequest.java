/*
 * Model interface for sending a SIP request. It adds a transmit T1 timeout, the responses and
 * receive-response proxies, and a flag that resets the dialog in a loop.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface SendRequest extends SIPRequest {
	/**
	 * @model
	 */
	public int getTransmitT1Timeout();

	public void setTransmitT1Timeout(int value);

	/**
	 * @model
	 */
	public EList getResponses();

	/**
	 * @model
	 */
	public EList getRecvResponseProxy();
	
	/**
	 * @model
	 */
	public boolean isResetDialogInLoop();
	
	public void setResetDialogInLoop(boolean resetDialogInLoop);
}
