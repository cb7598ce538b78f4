// Stand-in for the load-test kernel's dispatcher: runs an action's execute() again on a kernel
// thread (used for actions that parked and are woken by an event, a timer or a semaphore).
package com.ibm.rational.test.lt.kernel.engine.impl;

import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.impl.KAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Dispatcher {
	private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		private int n;

		public synchronized Thread newThread(Runnable r) {
			Thread t = new Thread(r, "Kernel dispatcher " + (++n));
			t.setDaemon(true);
			return t;
		}
	});

	public void dispatch(final IKAction action) {
		executor.execute(new Runnable() {
			public void run() {
				KAction.run(action);
			}
		});
	}
}
