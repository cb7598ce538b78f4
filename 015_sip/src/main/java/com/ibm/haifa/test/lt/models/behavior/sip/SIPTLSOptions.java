package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.Option;

/*
 * TLS settings of a SIP test: whether TLS is used and the key and trust files.
 *  
 * @model
 */
public interface SIPTLSOptions extends Option {
	
	/**
	 * @model
	 */
	public boolean isTlsInTest();
	public void setTlsInTest (boolean tsl);
	
	/**
	 * @model
	 */
	public String getKeyFileLocation();
	/**
	 * The key file and the trust file each have their own location and password, set
	 * independently.
	 */
	public void setKeyFileLocation (String location);
	
	/**
	 * @model
	 */
	public String getKeyFilePassword();
	public void setKeyFilePassword (String password);
	
	/**
	 * @model
	 */
	public String getTrustFileLocation();
	public void setTrustFileLocation (String location);
	
	/**
	 * @model
	 */
	public String getTrustFilePassword();
	public void setTrustFilePassword (String password);
	
}
