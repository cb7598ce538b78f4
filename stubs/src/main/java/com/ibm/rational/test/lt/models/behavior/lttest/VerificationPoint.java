/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface VerificationPoint.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

/** A verification point is an action element of the test tree (the editor's handlers add and remove it). */
public interface VerificationPoint extends CBActionElement {
}
