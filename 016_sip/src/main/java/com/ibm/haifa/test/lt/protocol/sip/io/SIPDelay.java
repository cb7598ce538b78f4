package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.util.SIPExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.IPDExecutionLog;
import com.ibm.rational.test.lt.core.logging.PDExecutionLog;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.impl.KDelay;

/**
 * SIPDelay class represents a delay between actions defined
 * by {@link KDelay}.
 *
 */
public class SIPDelay extends KDelay {

	private long duration ;
	private SIPExecutionSubComponent subComponent = SIPExecutionSubComponent.INSTANCE;
	private IPDExecutionLog pdlog = PDExecutionLog.INSTANCE;
	
	/**
	 * Constructor: creates an instance of {@link SIPDelay} specifying its duration and
	 *  next action to execute.
	 *  
	 * @param dur Long. Duration of this delay in milliseconds.
	 * @param parent {@link IContainer}. Next action to execute after this delay.
	 */
	public SIPDelay(long dur, IContainer parent) {
		super(parent);
		duration = dur ;
		// Negative durations clamp to zero, e.g. -50 becomes 0, so the base delay never receives a
		// negative value.
		duration = duration < 0 ? 0 : duration ;
		// The clamped value is both passed to the base delay and logged in execute.
		super.setDuration(duration);
	}

	public void execute() {
		// The start message is built only when level 19 would be logged; the delay runs either
		// way.
		if (wouldLog(19)) {
			pdlog.log(subComponent, "RPPH0016I_SIPDELAY_START", 19, new String[] {String.valueOf(duration)});
		}
		super.execute();
	}
}
