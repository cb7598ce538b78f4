/*
 * Model interface for receiving a SIP request. On top of the SIPRequest and VPContentHost
 * contracts, it adds a method check, a timeout, a receive behavior, and lists of responses and
 * send-response proxies.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface RecvRequest extends SIPRequest, VPContentHost {

	/**
	 * @model
	 */
	public RequestMethodVP getMethodVp();

	public void setMethodVp(RequestMethodVP value);

	/**
	 * @model
	 */
	public int getTimeout();

	public void setTimeout(int value);
	
	/**
	 * @model
	 */
	public EList getResponses();
	
	/**
	 * @model
	 */
	public EList getSendResponseProxy();

	/**
	 * @model
	 */
	public SIPRecvMessageBehavior getRecvBehavior();

	public void setRecvBehavior(SIPRecvMessageBehavior value);
}
