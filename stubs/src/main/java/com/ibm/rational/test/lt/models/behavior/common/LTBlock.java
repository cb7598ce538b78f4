/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTBlock.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import com.ibm.rational.test.common.models.behavior.CBBlock;

public interface LTBlock extends CBBlock, LTElementModifier {

}
