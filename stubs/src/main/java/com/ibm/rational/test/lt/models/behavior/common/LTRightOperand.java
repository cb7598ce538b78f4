/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTRightOperand.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

public interface LTRightOperand extends LTOperand {

}
