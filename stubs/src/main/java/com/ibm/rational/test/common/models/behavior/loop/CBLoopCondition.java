/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CBLoopCondition.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop;

import org.eclipse.emf.ecore.EObject;

public interface CBLoopCondition extends EObject {


	/** A copy of this condition. */
	CBLoopCondition doClone();
}
