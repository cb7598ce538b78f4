package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.impl.KAction;

/**
 * The BGRegSemaphore is a kernel action which does nothing when executing. Its
 * only role is to be a semaphore for the registration mechanism; as soon as 1st
 * successful registration is made, it is given a signal for its subordinate
 * actions to be executed.
 */
public class BGRegSemaphore extends KAction {

	/**
	 * Constructor
	 */
	public BGRegSemaphore(IContainer parent) {
		// Zero units performed: this action is a gate for other actions, not counted work.
		super(parent, "BGSemaphore", "BGSemaphore", 0); // units performed equal
														// to 0
	}

	public void acquire(IKAction action, int count) {
		super.acquire(action, count);
	}

	public void release() {
		super.release();
	}

	/**
	 * Nothing runs here. Waiting actions are queued through acquire and let go through release.
	 */
	public void execute() {
		// Do nothing
	}
}
