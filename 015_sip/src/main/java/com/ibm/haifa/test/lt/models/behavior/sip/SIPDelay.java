package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;

/**
 * Wait for some time, during the test
 * @model
 */
public interface SIPDelay extends LTBlock {

	/**
	 * @model
	 */
	public int getDuration();

	/**
	 * Duration counts in whatever TimeUnit setUnits holds, so change both together.
	 */
	public void setDuration(int duration);

	/**
	 * @model
	 */
	public TimeUnit getUnits();

	public void setUnits(TimeUnit value);
}
