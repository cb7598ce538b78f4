/*
 * Keeps the main test from running until a semaphore lets it through. The first call to execute
 * only hands this container to the semaphore, and a later call runs its children.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.impl.Container;

import org.eclipse.hyades.test.common.event.TypedEvent;

public class BGRegMainTestContainer extends Container {

	boolean acquired = false;
	private BGRegSemaphore sem = null;
	private final static String NAME = "Main Test";

	/**
	 * Constructor
	 */
	public BGRegMainTestContainer(IContainer parent, BGRegSemaphore bgRegSem) {

		super(parent, NAME);
		sem = bgRegSem;
	}

	public TypedEvent getStartEvent() {

		TypedEvent startEvent = new TypedEvent();
		String name = getName();
		if (name.length() > 0) {
			startEvent.setName(name);
		}
		startEvent.setText(null); // no message at start
		return startEvent;
	}

	public TypedEvent getStopEvent() {
		TypedEvent endEvent = new TypedEvent();
		String name = getName();
		if (name.length() > 0) {
			endEvent.setName(name);
		}
		endEvent.setText(null); // no message at end
		return endEvent;
	}

	public boolean rollUpVerdicts() {

		return reportingRollUp();
	}

	public final void execute() {

		// The first call sets the flag and then calls sem.acquire(this, 1) without running any
		// child. The children run only when execute is called again. Because the flag is never
		// cleared here, later calls after that one also run the children directly.
		if (!acquired) {
			acquired = true;
			sem.acquire(this, 1);
		} else {
			doExecute();
		}
	}

	protected void doExecute() {
		super.execute();
	}
}
