/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package loop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LoopPackage extends EPackage {
	String eNAME = "loop";
	String eNS_URI = "http:///CommonBehaviorModel/behavior/loop.ecore";
	String eNS_PREFIX = "loop";
	LoopPackage eINSTANCE = com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl.init();
	int CB_LOOP_CONDITION = 0;
	int CB_LOOP_CONDITION_FEATURE_COUNT = 0;
	int CB_LOOP_CONDITION_ITERATIVE = 1;
	int CB_LOOP_CONDITION_ITERATIVE__ITERATIONS = 0;
	int CB_LOOP_CONDITION_ITERATIVE_FEATURE_COUNT = 1;
	int CB_LOOP_CONDITION_INFINITE = 2;
	int CB_LOOP_CONDITION_INFINITE_FEATURE_COUNT = 0;
	int CB_LOOP_CONDITION_TIMED = 3;
	int CB_LOOP_CONDITION_TIMED__DURATION = 0;
	int CB_LOOP_CONDITION_TIMED_FEATURE_COUNT = 1;

	EClass getCBLoopCondition();
	EClass getCBLoopConditionIterative();
	EAttribute getCBLoopConditionIterative_Iterations();
	EClass getCBLoopConditionInfinite();
	EClass getCBLoopConditionTimed();
	EAttribute getCBLoopConditionTimed_Duration();
	LoopFactory getLoopFactory();
}
