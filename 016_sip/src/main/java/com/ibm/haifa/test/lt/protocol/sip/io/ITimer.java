package com.ibm.haifa.test.lt.protocol.sip.io;

/**
 * GeneralTimer ignores subscribe and stop until init, and init starts its thread.
 */
public interface ITimer {
	/**
	 * Sets the <code>timerQueue</code> to after initialise, and interval to
	 * which the timer wakes up
	 */
	public void init(ITimerQueue timerQueue, long minWakeUp);

	/**
	 * Adds timerClient to timerQueue
	 */
	public void subscribe(ITimerClient client);

	/**
	 * Removes timerClient from timerQueue
	 */
	public void stop(ITimerClient client);
	
}
