/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTTransaction.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.common.models.behavior.CBElementHost;

public interface LTTransaction extends CBBlock, CBElementHost {

}
