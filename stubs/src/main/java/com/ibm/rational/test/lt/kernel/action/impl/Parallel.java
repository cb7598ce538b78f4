// Stand-in for the load-test kernel's parallel container: starts all children at once on kernel
// threads and finishes when every child has finished.
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.engine.impl.Kernel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Parallel extends Container {
	private final Set<IKAction> done = new HashSet<IKAction>();

	public Parallel(IContainer parent, String name) {
		super(parent, name);
	}

	public Parallel(IContainer parent, String name, String id) {
		super(parent, name, id);
	}

	public void execute() {
		start();
		reportEvent(getStartEvent());
		List<IKAction> list = getChildren();
		if (list.isEmpty()) {
			finish();
			return;
		}
		for (IKAction child : list)
			Kernel.getDispatcher().dispatch(child);
	}

	public void finish(IKAction child) {
		boolean all;
		synchronized (this) {
			if (isStopped() || isFinished())
				return;
			done.add(child);
			all = done.size() >= children.size();
		}
		if (all)
			finish();
	}

	public void reset() {
		super.reset();
		synchronized (this) {
			done.clear();
		}
	}
}
