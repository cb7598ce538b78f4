/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CBLoop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;

public interface CBLoop extends CBBlock, CBElementHost {
	boolean isInitialDelay();
	void setInitialDelay(boolean value);
	boolean isEnablePacing();
	void setEnablePacing(boolean value);
	long getPacingRate();
	void setPacingRate(long value);
	long getPacingRatePeriod();
	void setPacingRatePeriod(long value);
	boolean isRandomDistribution();
	void setRandomDistribution(boolean value);
	CBLoopCondition getLoopCondition();
	void setLoopCondition(CBLoopCondition value);
}
