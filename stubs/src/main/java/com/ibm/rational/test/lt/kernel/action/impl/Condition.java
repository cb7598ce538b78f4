// Stand-in for the load-test kernel's condition: execute() sets a boolean result that loops and
// ifs read.
package com.ibm.rational.test.lt.kernel.action.impl;

import com.ibm.rational.test.lt.kernel.action.IContainer;

public class Condition extends KAction {
	private boolean result;

	public Condition(IContainer parent) {
		super(parent, "Condition", "Condition");
	}

	public void execute() {
	}

	public void setResultBoolean(boolean result) {
		this.result = result;
	}

	public boolean getResultBoolean() {
		return result;
	}

	/** A condition is evaluated by its loop; it does not take part in the parent's sequence. */
	public void finish() {
	}
}
