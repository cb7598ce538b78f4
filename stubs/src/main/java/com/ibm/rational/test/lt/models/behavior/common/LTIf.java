/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTIf.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import com.ibm.rational.test.common.models.behavior.CBBlock;

public interface LTIf extends CBBlock {
	LTCondition getCondition();
	void setCondition(LTCondition value);
	LTTrueContainer getTrueContainer();
	void setTrueContainer(LTTrueContainer value);
	LTFalseContainer getFalseContainer();
	void setFalseContainer(LTFalseContainer value);
}
