// Stand-in for the load-test kernel's action base. An action runs in execute(); it may return
// without finishing (it is parked) and is run again by the dispatcher; it is done when it calls
// finish(), which tells its parent. Reporting goes to the test log of the test script it belongs
// to; the log and history gates compare with that script's levels. Every action can also serve as
// a semaphore (acquire parks an action, release dispatches it again).
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.IKSemaphore;
import com.ibm.rational.test.lt.kernel.engine.impl.Kernel;
import com.ibm.rational.test.lt.kernel.logging.ITestLogManager;
import com.ibm.rational.test.lt.kernel.logging.impl.TestLog;
import com.ibm.rational.test.lt.kernel.services.RPTStopTestEvent;
import com.ibm.rational.test.lt.kernel.services.RPTStopUserEvent;
import com.ibm.rational.test.lt.kernel.services.util.TESUtil;
import com.ibm.rational.test.lt.core.logging.PDExecutionLog;

import java.util.LinkedList;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.MessageEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

public abstract class KAction implements IKAction, IKSemaphore {
	private static final TestLog defaultLog = new TestLog("default");

	private final IContainer parent;
	private final String name;
	private final String id;
	private volatile boolean finished;
	private volatile boolean stopped;

	private int permits;
	private final LinkedList<Object[]> waiting = new LinkedList<Object[]>();

	public KAction(IContainer parent, String name, String id) {
		this.parent = parent;
		this.name = name;
		this.id = id;
	}

	public KAction(IContainer parent, String name, String id, int unitsPerformed) {
		this(parent, name, id);
	}

	public abstract void execute();

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public IContainer getParent() {
		return parent;
	}

	public void start() {
	}

	/** Marks the action done (once) and tells its parent. */
	public void finish() {
		synchronized (this) {
			if (finished)
				return;
			finished = true;
		}
		if (parent != null)
			parent.finish(this);
	}

	public boolean isFinished() {
		return finished;
	}

	public void stop() {
		stopped = true;
		finish();
	}

	public boolean isStopped() {
		return stopped;
	}

	public void reset() {
		finished = false;
		stopped = false;
	}

	/** The outermost container of this action. */
	public KAction getRoot() {
		KAction a = this;
		while (a.getParent() instanceof KAction)
			a = (KAction) a.getParent();
		return a;
	}

	private com.ibm.rational.test.lt.execution.core.impl.LTTestScript getScript() {
		IKAction a = this;
		while (a != null) {
			if (a instanceof com.ibm.rational.test.lt.execution.core.impl.LTTestScript)
				return (com.ibm.rational.test.lt.execution.core.impl.LTTestScript) a;
			a = a.getParent();
		}
		return null;
	}

	public ITestLogManager getTestLogManager() {
		return getTestLog();
	}

	public TestLog getTestLog() {
		com.ibm.rational.test.lt.execution.core.impl.LTTestScript script = getScript();
		return script != null ? script.getLog() : defaultLog;
	}

	private int historyLevel() {
		com.ibm.rational.test.lt.execution.core.impl.LTTestScript script = getScript();
		return script != null ? script.getHistoryLevel() : 100;
	}

	private int statisticsLevel() {
		com.ibm.rational.test.lt.execution.core.impl.LTTestScript script = getScript();
		return script != null ? script.getStatisticsLevel() : 100;
	}

	public boolean wouldLog(int level) {
		return PDExecutionLog.INSTANCE.wouldLog(null, level);
	}

	public boolean wouldReportHistory(int level) {
		return level <= historyLevel();
	}

	/** The second argument names the reporting mode (2: on error); the history level decides. */
	public boolean wouldReportHistory(int level, int mode) {
		return level <= historyLevel();
	}

	public boolean wouldReportStatistics(int level) {
		return level <= statisticsLevel();
	}

	public void reportEvent(ExecutionEvent event) {
		reportEvent(event, true);
	}

	public void reportEvent(ExecutionEvent event, boolean report) {
		if (report && event != null)
			getTestLog().reportEvent(event);
	}

	public void reportVerdict(VerdictEvent verdict) {
		reportEvent(verdict, true);
		registerVerdict(verdict.getId(), verdict.getVerdict());
	}

	public void registerVerdict(String verdictId, int verdict) {
		getTestLog().registerVerdict(verdictId, verdict);
	}

	public VerdictEvent makeVerdict(String text, int verdict, int reason, String name) {
		VerdictEvent ve = new VerdictEvent();
		ve.setText(text);
		ve.setVerdict(verdict);
		ve.setReason(reason);
		ve.setName(name != null ? name : getName());
		return ve;
	}

	public void acquire(IKAction action, int count) {
		synchronized (waiting) {
			if (waiting.isEmpty() && permits >= count) {
				permits -= count;
			} else {
				waiting.add(new Object[] { action, Integer.valueOf(count) });
				return;
			}
		}
		Kernel.getDispatcher().dispatch(action);
	}

	public void release() {
		LinkedList<IKAction> ready = new LinkedList<IKAction>();
		synchronized (waiting) {
			permits++;
			while (!waiting.isEmpty() && permits >= ((Integer) waiting.getFirst()[1]).intValue()) {
				Object[] w = waiting.removeFirst();
				permits -= ((Integer) w[1]).intValue();
				ready.add((IKAction) w[0]);
			}
		}
		for (IKAction a : ready)
			Kernel.getDispatcher().dispatch(a);
	}

	/**
	 * Runs an action's execute() on the calling thread. A stop signal or any other failure is
	 * written to the test log and stops the whole test.
	 */
	public static void run(IKAction action) {
		KAction previous = TESUtil.getAction();
		if (action instanceof KAction)
			TESUtil.setAction((KAction) action);
		try {
			action.execute();
		} catch (RuntimeException e) {
			if (!(action instanceof KAction))
				throw e;
			KAction ka = (KAction) action;
			MessageEvent ev = new MessageEvent();
			int severity = 2;
			if (e instanceof RPTStopTestEvent)
				severity = ((RPTStopTestEvent) e).getSeverity();
			else if (e instanceof RPTStopUserEvent)
				severity = ((RPTStopUserEvent) e).getSeverity();
			else
				e.printStackTrace();
			ev.setSeverity(severity);
			ev.setName("Stopped in " + ka.getName());
			ev.setText(e.getMessage() != null ? e.getMessage() : e.toString());
			ka.reportEvent(ev);
			ka.getRoot().stop();
		} finally {
			TESUtil.setAction(previous);
		}
	}
}
