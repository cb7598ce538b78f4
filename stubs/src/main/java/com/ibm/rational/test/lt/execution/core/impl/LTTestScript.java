// Stand-in for the workbench's generated-test base: the outermost container of one test. It owns
// the test log, has the highest history and statistics levels (100), and lets a host run it and wait.
package com.ibm.rational.test.lt.execution.core.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.impl.Container;
import com.ibm.rational.test.lt.kernel.engine.impl.Kernel;
import com.ibm.rational.test.lt.kernel.logging.impl.TestLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LTTestScript extends Container {
	private final TestLog log;
	private final CountDownLatch done = new CountDownLatch(1);

	public LTTestScript(IContainer parent, String name) {
		super(parent, name);
		log = new TestLog(name);
	}

	public TestLog getLog() {
		return log;
	}

	public int getHistoryLevel() {
		return 100;
	}

	public int getStatisticsLevel() {
		return 100;
	}

	public void finish() {
		super.finish();
		done.countDown();
	}

	/** Starts the test on a kernel thread. */
	public void launch() {
		Kernel.getDispatcher().dispatch(this);
	}

	/** Waits for the test to finish; false when the time ran out. */
	public boolean await(long millis) throws InterruptedException {
		return done.await(millis, TimeUnit.MILLISECONDS);
	}
}
