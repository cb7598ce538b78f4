package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.ArrayList;

/**
 * Timer implements ITimer
 */
public class GeneralTimer extends Thread implements ITimer {

	private ITimerQueue timerQueue;

	private long minWakeUpTimeMs;

	private boolean bInitialized = false;

	public GeneralTimer(String name) {
		super(name + "Thread");
	}

	/**
	 * init starts the thread, so it must be called only once. A second start throws
	 * IllegalThreadStateException. Until init, subscribe and stop do nothing.
	 */
	public void init(ITimerQueue timerQueue, long minWakeUpTimeMs) {

		this.timerQueue = timerQueue;
		this.minWakeUpTimeMs = minWakeUpTimeMs;
		bInitialized = true;
		start();
	}

	public void stop(ITimerClient timerClient) {
		if (!bInitialized) {
			return; // ignore the call if not initialized
		}
		synchronized (this) {
			timerQueue.remove(timerClient);
		}
	}

	public void subscribe(ITimerClient timerClient) {

		if (!bInitialized) {
			return; // ignore the call if not initialized
		}
		synchronized (this) {
			timerQueue.add(timerClient);
		}
		// The interrupt wakes a sleeping timer so it recomputes its sleep for a client that may
		// expire sooner.
		interrupt(); // wake up the timer
	}

	public void run() {

		if (!bInitialized) {
			return; // ignore the call if not initialized
		}

		ArrayList<ITimerClient> timeOutQueue = new ArrayList<ITimerClient>();
		while (true) {

			long time2Sleep = 0;

			synchronized (this) {
				long currentTime = System.currentTimeMillis();
				// This takes every client whose expiry has passed and stops at the first future
				// one. It relies on the queue returning the earliest expiry first.
				while (!timerQueue.isEmpty()) {
					long expirationTime = timerQueue.getFirstClientExpireTime();
					if (expirationTime > currentTime) {
						time2Sleep = expirationTime - currentTime;
						break;
					}
					ITimerClient timerClient = timerQueue.getFirstClient();
					timerQueue.remove(timerClient);
					timeOutQueue.add(timerClient);
				}
				if (timerQueue.isEmpty()) {
					// With nothing queued, the thread waits 60 s or until subscribe interrupts it.
					time2Sleep = 60000;
				}
			}

			// call onTime for all timed out clients
			int size = timeOutQueue.size();
			// Callbacks run outside the lock so a slow onTime does not block subscribe or stop on
			// other threads.
			for (int i = 0; i < size; ++i) {
				ITimerClient timerClient = timeOutQueue.get(i);
				timerClient.onTime();
			}
			timeOutQueue.clear();

			if (time2Sleep != 0) {
				try {
					sleep(time2Sleep);
				} catch (InterruptedException e) {
					// TODO do not use exceptions for synchronization
				}
			}
		}
	}
}
