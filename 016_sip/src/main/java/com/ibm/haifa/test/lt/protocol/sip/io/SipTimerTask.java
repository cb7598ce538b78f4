/*
 * A TimerTask that holds an item and a delay. When it fires, a SipAction item goes to
 * MessageDispatcher.onSipActionTimeout and anything else just prints a line. cancel clears the
 * item under the same lock that run reads it with.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.Date;
import java.util.TimerTask;

public class SipTimerTask extends TimerTask {
	private long _delay = 0l;
	private Object _taskItem;
	private boolean _canceled = false;

	private boolean _schedualed = false;

	public SipTimerTask(Object taskItem, long delay) {
		this._delay = delay;
		this._taskItem = taskItem;

	}

	public SipTimerTask(Object taskItem) {

		this._taskItem = taskItem;

	}

	public long getDelay() {
		return this._delay;
	}

	/**
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public void run() {
		Object item;
		synchronized (this) {
			// Read under the lock, so a run that races with cancel sees either the full item or
			// null, never a half-cleared state.
			item = this._taskItem;
		}
		if (item instanceof SipAction)
			MessageDispatcher.getInstance().onSipActionTimeout(
					(SipAction) item);
		else
			System.out.println("timer working " + new Date().toString());
	}

	@Override
	public synchronized boolean cancel() {
		_taskItem = null;
		_canceled = true;
		_schedualed = false;
		return super.cancel();
	}

	public synchronized boolean isCanceled() {

		return _canceled;
	}

	public void setDelay(int delay) {
		this._delay = delay;
	}

	public synchronized boolean isSchedualed2() {
		return this._schedualed;
	}

	public synchronized void setSchedualedState() {
		this._schedualed = true;
	}
}
