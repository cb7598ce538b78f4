// Stand-in for the load-test kernel's loop: evaluates its condition, and while it is true runs its
// children in sequence (executeLoop), reset for each pass.
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;

public class While extends Container {
	private Condition condition;

	public While(IContainer parent) {
		super(parent, "While");
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public Condition getCondition() {
		return condition;
	}

	public void execute() {
		start();
		reportEvent(getStartEvent());
		nextPass();
	}

	private void nextPass() {
		if (isStopped() || isFinished())
			return;
		condition.execute();
		if (condition.getResultBoolean())
			executeLoop();
		else
			finish();
	}

	/** Runs one pass of the children. */
	public void executeLoop() {
		synchronized (this) {
			for (IKAction c : children)
				c.reset();
		}
		if (getChildren().isEmpty())
			finish();
		else
			runChild(0);
	}

	public void finish(IKAction child) {
		boolean last;
		synchronized (this) {
			if (isStopped() || isFinished())
				return;
			last = children.indexOf(child) == children.size() - 1;
		}
		if (last)
			nextPass();
		else
			super.finish(child);
	}
}
