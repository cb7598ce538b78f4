/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package loop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop;

import org.eclipse.emf.ecore.EFactory;

public interface LoopFactory extends EFactory {
	LoopFactory eINSTANCE = com.ibm.rational.test.common.models.behavior.loop.impl.LoopFactoryImpl.init();

	CBLoopConditionIterative createCBLoopConditionIterative();
	CBLoopConditionInfinite createCBLoopConditionInfinite();
	CBLoopConditionTimed createCBLoopConditionTimed();
	LoopPackage getLoopPackage();
}
