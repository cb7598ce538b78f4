/*
 * One shared daemon java.util.Timer runs every SIP action timeout. schedule() marks the action's
 * task as scheduled before queuing it with the action's delay, while subscribe() queues a task
 * with its own delay and does not mark it.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.Date;
import java.util.Timer;

public class SipTimer {
	private static SipTimer instance = new SipTimer();
	private Timer _timer;
	private int counter = 0;

	private SipTimer() {
		// A daemon thread, so the timer does not keep the JVM alive.
		_timer = new Timer("SIP ACTIONS TIMER", true);
	}

	public static SipTimer getInstance() {
		return instance;
	}

	public void schedule(SipAction action) {
		action.getTimerTask().setSchedualedState(); 
		_timer.schedule(action.getTimerTask(), action
				.getTaskDelay());
		counter++;
		// Every 8000 schedules, purge removes cancelled tasks from the timer queue.
		if (counter >= 8000) {
			counter = 0;
			_timer.purge();
		}
	}

	public void subscribe(SipTimerTask task) {
		_timer.schedule(task, task.getDelay());
	}

	// Test Code
	public static void main(String[] args) {
		// Schedules a one-second task and cancels it at once, so only the two timestamps should
		// print.
		SipTimer sipTimer = new SipTimer();
		SipTimerTask t1 = new SipTimerTask(null);

		t1.setDelay(1000);
		System.out.println("start time = " + new Date().toString());
		sipTimer.subscribe(t1);
		t1.cancel();
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		System.out.println("ending Time: " + new Date().toString());
	}
}
