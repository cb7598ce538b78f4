/*
 * Model interface for receiving a SIP response, linked to its request through a SendRequestProxy
 * and getSendRequest. On top of SIPResponse and VPContentHost, it adds an optional flag, a
 * response code check, a timeout and a receive behavior. It also adds a flag that sets whether an
 * unexpected message ends the test.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

/**
 * @model
 */
public interface RecvResponse extends SIPResponse, VPContentHost {

	/**
	 * @model
	 */
	public boolean isOptional();

	/**
	 * @model
	 */
	public void setOptional(boolean value);

	/**
	 * @model
	 */
	public ResponseCodeVP getResponseCodeVp();

	public void setResponseCodeVp(ResponseCodeVP value);

	/**
	 * @model
	 */
	public SendRequestProxy getSendRequestProxy();

	public void setSendRequestProxy(SendRequestProxy value);

	/**
	 * @model
	 */
	public int getTimeout();

	public void setTimeout(int value);
	
	/**
	 * @model
	 */
	public SIPRecvMessageBehavior getRecvBehavior();

	public void setRecvBehavior(SIPRecvMessageBehavior value);
	
	/**
	 * @model
	 */
	public boolean isExitTestOnUnexpectedMessage();
	
	public void setExitTestOnUnexpectedMessage(boolean value);

	/**
	 * @model
	 */
	public SendRequest getSendRequest();
	
}
