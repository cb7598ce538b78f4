/*
 * Keeps timer clients in insertion order behind synchronized methods; an empty queue yields null,
 * or -1 for the head's expiry time.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.LinkedList;

/**
 *   Timer queue servicing SIP re-sending contexts.
 */
public class RetrCtxQueue implements ITimerQueue {
	
	private LinkedList<ITimerClient> clientsList = new LinkedList<ITimerClient>();
	

	public synchronized void add(ITimerClient timerClient) {
		// Appends without sorting, so the head is the earliest added, not necessarily the soonest
		// to expire.
		clientsList.addLast(timerClient);
	}
	
	
	
	public synchronized ITimerClient remove(ITimerClient timerClient) {
		if (isEmpty()) return null;
		// The client must be present: indexOf returns -1 otherwise, which remove rejects.
		return clientsList.remove(clientsList.indexOf(timerClient));
	}
	
	
	
	public synchronized ITimerClient getFirstClient() {
		if (isEmpty()) return null;
		return clientsList.getFirst();
	}




	public synchronized long getFirstClientExpireTime() {
		if (isEmpty()) return -1;
		return clientsList.getFirst().getExpirationTime();
	}
	
	
	
	public synchronized boolean isEmpty() {
		if (0 == clientsList.size()) return true;
		return false;
	}// end - isEmpty()

}// end - RetrCtxQueue
