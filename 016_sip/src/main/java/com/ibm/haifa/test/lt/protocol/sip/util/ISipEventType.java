package com.ibm.haifa.test.lt.protocol.sip.util;

/**
 * Enumerator like class, representing types of SIP events 
 */
public interface ISipEventType {

	/**
	 * Plain int codes: each event type must keep its own distinct value.
	 */
	public static final int SIP_REQUEST = 1;
	public static final int SIP_RESPONSE = 2;
	public static final int SIP_TIMEOUT = 3;
	
}
