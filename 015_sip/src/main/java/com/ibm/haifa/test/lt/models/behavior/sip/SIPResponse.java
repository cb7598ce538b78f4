package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * @model
 */
public interface SIPResponse extends SIPMessage {

	/**
	 * @model
	 */
	public int getStatusCode();

	public void setStatusCode(int responseCode);

	/**
	 * @model
	 */
	public String getReason();

	public void setReason(String reason);

	/**
	 * Returns the request this response belongs to.
	 */
	public SIPRequest getRequest();
}
