package com.ibm.haifa.test.lt.protocol.sip.io;

/**
 * Timer Queue
 */
public interface ITimerQueue {
	/**
	 * Adds <code> timerClient</code> to timer queue.
	 * @param timerClient the timerClient to be added to the timer queue
	 */
	public void add (ITimerClient timerClient);
	
	/**
	 * Removes <code> timerClient</code> from timer queue.
	 * @param timerClient the timerClient to be removed from the timer queue
	 * @return the removed timer client
	 */
	public ITimerClient remove (ITimerClient timerClient);
	
	/**
	 * Returns the client from head of the timer queue.
	 */
	public ITimerClient getFirstClient();
	
	/**
	 * Returns expiration time of first timer client.
	 */
	public long getFirstClientExpireTime();
	
	/**
	 * Returns <code> true</code> if the timer queue is empty.
	 */
	public boolean isEmpty();
}
