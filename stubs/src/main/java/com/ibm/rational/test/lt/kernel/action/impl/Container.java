// Stand-in for the load-test kernel's sequential container: runs its children one after the other,
// each when the one before has finished; holds named data areas that its descendants find.
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.IDataArea;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.hyades.test.common.event.TypedEvent;

public class Container extends KAction implements IContainer {
	protected final List<IKAction> children = new ArrayList<IKAction>();
	private final Map<String, IDataArea> dataAreas = new HashMap<String, IDataArea>();
	private int current = -1;

	public Container(IContainer parent, String name) {
		this(parent, name, name);
	}

	public Container(IContainer parent, String name, String id) {
		super(parent, name, id);
	}

	public synchronized void add(IKAction action) {
		children.add(action);
	}

	public synchronized List<IKAction> getChildren() {
		return new ArrayList<IKAction>(children);
	}

	public synchronized void addDataArea(IDataArea area) {
		dataAreas.put(area.getName(), area);
	}

	public IDataArea findDataArea(String name) {
		IDataArea area;
		synchronized (this) {
			area = dataAreas.get(name);
		}
		if (area == null && getParent() != null)
			return getParent().findDataArea(name);
		return area;
	}

	public TypedEvent getStartEvent() {
		return null;
	}

	public TypedEvent getStopEvent() {
		return null;
	}

	public boolean reportingRollUp() {
		return true;
	}

	public boolean rollUpVerdicts() {
		return reportingRollUp();
	}

	public void execute() {
		start();
		reportEvent(getStartEvent());
		runChild(0);
	}

	/** Runs the child at the given index, or finishes when there is none. */
	protected void runChild(int index) {
		IKAction child;
		synchronized (this) {
			if (isStopped() || isFinished())
				return;
			current = index;
			child = index < children.size() ? children.get(index) : null;
		}
		if (child == null)
			finish();
		else
			KAction.run(child);
	}

	public void finish(IKAction child) {
		int next;
		synchronized (this) {
			if (isStopped() || isFinished() || current < 0 || children.indexOf(child) != current)
				return;
			next = current + 1;
		}
		runChild(next);
	}

	public void finish() {
		if (!isFinished())
			reportEvent(getStopEvent());
		super.finish();
	}

	/** Stops the running children, then finishes. */
	public void stop() {
		List<IKAction> running = new ArrayList<IKAction>();
		synchronized (this) {
			if (isStopped() || isFinished())
				return;
			markStopped();
			for (IKAction c : children)
				if (!c.isFinished() && (this instanceof Parallel || children.indexOf(c) == current))
					running.add(c);
		}
		for (IKAction c : running)
			c.stop();
		finish();
	}

	private void markStopped() {
		stoppedFlag = true;
	}

	private volatile boolean stoppedFlag;

	public boolean isStopped() {
		return stoppedFlag || super.isStopped();
	}

	public void reset() {
		super.reset();
		synchronized (this) {
			stoppedFlag = false;
			current = -1;
			for (IKAction c : children)
				c.reset();
		}
	}
}
