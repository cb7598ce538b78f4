/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package behavior.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;

import org.eclipse.emf.ecore.EFactory;

public interface BehaviorFactory extends EFactory {
	BehaviorFactory eINSTANCE = com.ibm.rational.test.common.models.behavior.impl.BehaviorFactoryImpl.init();

	CBLoop createCBLoop();
	BehaviorPackage getBehaviorPackage();
}
