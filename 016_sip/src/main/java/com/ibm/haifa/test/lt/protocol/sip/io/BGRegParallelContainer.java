package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.impl.Container;
import com.ibm.rational.test.lt.kernel.action.impl.Parallel;

import org.eclipse.hyades.test.common.event.TypedEvent;

/**
 * The BGRegParallelContainer is a parallel container that has 2 subordinate
 * containers.
 * 
 * 1. BackgroundRegistrator 2. mainTest.
 * 
 * In the finish method it checks whether the mainTest has finished and if yes, it 
 * sends a stop request to the BackgroundRegistrator.
 */
public class BGRegParallelContainer extends Parallel {

	private final static String NAME = "BGRegParallel";
	private Container mainTestContainer = null;
	private BackgroundRegistrator bgreg = null;

	public BGRegParallelContainer(IContainer parent) {
		super(parent, NAME);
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

	/**
	 * When the main test finishes, the background registrator is stopped before the parallel's own
	 * finish handling, so registration does not keep looping after the test body ends. setBGReg
	 * must have been called first, or this throws NullPointerException.
	 */
	public synchronized void finish(IKAction child) {

		if (child == mainTestContainer)
			bgreg.stop();
		super.finish(child);
	}

	public BackgroundRegistrator getBGReg() {
		return bgreg;
	}

	/**
	 * Only the first call takes effect. Later calls are ignored, so the registrator is added as a
	 * child only once.
	 */
	public void setBGReg(BackgroundRegistrator bgreg) {
		if (this.bgreg == null) {
			this.bgreg = bgreg;
			add(bgreg);
		}
	}

	public Container getMainTestContainer() {
		return mainTestContainer;
	}

	/**
	 * Only the first call takes effect. Later calls are ignored, so the main test is added as a
	 * child only once.
	 */
	public void setMainTestContainer(Container mainTestContainer) {
		if (this.mainTestContainer == null) {
			this.mainTestContainer = mainTestContainer;
			add(mainTestContainer);
		}
	}
}
