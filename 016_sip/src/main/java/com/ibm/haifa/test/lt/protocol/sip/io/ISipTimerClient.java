package com.ibm.haifa.test.lt.protocol.sip.io;

/**
 * A timer callback only. Unlike ITimerClient, it has no expiration time.
 */
public interface ISipTimerClient {

	/**
	 * Called when the timer expires
	 */
	public void onTime();
}
