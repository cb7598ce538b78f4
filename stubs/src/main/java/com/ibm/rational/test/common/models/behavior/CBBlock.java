/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CBBlock.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;


public interface CBBlock extends CBActionElement {

	/** Whether the user may insert actions directly in the block (a loop, a container). */
	boolean isControlBlock();

}
