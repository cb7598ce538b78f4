// Stand-in for the load-test kernel's subsystem base: a named service that actions are queued to.
package com.ibm.rational.test.lt.kernel.impl;

import com.ibm.rational.test.lt.kernel.action.IKAction;

public class KSubsystem {
	private final String name;

	public KSubsystem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void run() {
	}

	public void enqueue(IKAction action) {
	}
}
