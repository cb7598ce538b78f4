package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */

public interface SIPRequest extends SIPMessage {

	/**
	 * @model
	 */
	public SIPRequestMethod getMethod();

	public void setMethod(SIPRequestMethod value);

	/**
	 * @model
	 */
	public String getUri();

	public void setUri(String value);

	/**
	 * @model
	 */
	public SIPTransport getTransport();

	/**
	 * Transport and scheme also offer Any and inherit-from-request-URI literals besides concrete
	 * values.
	 */
	public void setTransport(SIPTransport transport);

	/**
	 * @model
	 */
	public SIPScheme getScheme();

	public void setScheme(SIPScheme scheme);

	/**
	 * @model
	 */
	public String getOutboundProxyUri();

	public void setOutboundProxyUri(String outboundProxyUri);

	/**
	 * @model
	 */
	public boolean isOutboundProxy();

	public void setOutboundProxy(boolean outboundProxy);

	/**
	 * @model
	 */
	public String getAdditionalUriParamaters();

	/*
	 * Defines additional parameters of the request URI for an outgoing request.
	 */
	public void setAdditionalUriParamaters(String additionalUriParamaters);

	/**
	 * @model
	 */
	public String getUserInfo();

	/*
	 * Specifies the user information part of the request URI for an outgoing
	 * request.
	 */
	public void setUserInfo(String userInfo);

	/**
	 * @model
	 */
	public EList getResponses();

	public List getResponseProxies();
	
	public List getAllResponses();

	/**
	 * The test action that sends or receives this request: the request element itself.
	 */
	public CBActionElement getAction();
}
