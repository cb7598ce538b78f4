package com.ibm.haifa.test.lt.protocol.sip.io;

/**
 * Timer Client used to notify the Timer on the expiration time
 */
public interface ITimerClient {

	/**
	 * Called when the timer expires
	 *
	 */
	public void onTime();

	/**
	 * Returns the expiration time
	 * @return long
	 * The returned value is the expiration time
	 */
	public long getExpirationTime();
}
