// Stand-in for the load-test kernel's delay: parks for its duration without holding a thread;
// a timer dispatches it again when the time is up, and it finishes then (or when stopped).
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.engine.impl.Kernel;

import java.util.Timer;
import java.util.TimerTask;

public class KDelay extends KAction {
	private static final Timer timer = new Timer("Kernel delays", true);
	private long duration;
	private TimerTask task;
	private volatile boolean expired;

	public KDelay(IContainer parent) {
		super(parent, "Delay", "Delay");
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return duration;
	}

	public void execute() {
		if (expired || isStopped()) {
			finish();
			return;
		}
		start();
		synchronized (this) {
			task = new TimerTask() {
				public void run() {
					expired = true;
					Kernel.getDispatcher().dispatch(KDelay.this);
				}
			};
			timer.schedule(task, duration);
		}
	}

	public void stop() {
		synchronized (this) {
			if (task != null)
				task.cancel();
		}
		super.stop();
	}

	public void reset() {
		super.reset();
		expired = false;
	}
}
