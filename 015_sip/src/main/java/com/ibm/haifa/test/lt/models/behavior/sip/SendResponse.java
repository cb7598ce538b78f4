/*
 * Model interface for sending a SIP response, tied to the received request through a
 * RecvRequestProxy and getRecvRequest, and carrying a transmit T1 timeout.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * @model
 */
public interface SendResponse extends SIPResponse {

	/**
	 * @model
	 */
	public RecvRequestProxy getRecvRequestProxy();

	public void setRecvRequestProxy(RecvRequestProxy recvRequestProxy);

	public int getTransmitT1Timeout();

	public void setTransmitT1Timeout(int value);

	/**
	 * @model
	 */
	public RecvRequest getRecvRequest();
}
