/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package behavior.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface BehaviorPackage extends EPackage {
	String eNAME = "behavior";
	String eNS_URI = "http:///CommonBehaviorModel/behavior.ecore";
	String eNS_PREFIX = "behavior";
	BehaviorPackage eINSTANCE = com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl.init();
	int CB_ACTION_ELEMENT = 0;
	int CB_ACTION_ELEMENT__NAME = 0;
	int CB_ACTION_ELEMENT__ID = 1;
	int CB_ACTION_ELEMENT__ENABLED = 2;
	int CB_ACTION_ELEMENT_FEATURE_COUNT = 3;
	int CB_BLOCK = 1;
	int CB_BLOCK__NAME = 0;
	int CB_BLOCK__ID = 1;
	int CB_BLOCK__ENABLED = 2;
	int CB_BLOCK_FEATURE_COUNT = 3;
	int CB_ELEMENT_HOST = 2;
	int CB_ELEMENT_HOST__ELEMENTS = 0;
	int CB_ELEMENT_HOST_FEATURE_COUNT = 1;
	int CB_TEST = 3;
	int CB_TEST__NAME = 0;
	int CB_TEST__ID = 1;
	int CB_TEST__ENABLED = 2;
	int CB_TEST_FEATURE_COUNT = 3;
	int CB_LOOP = 4;
	int CB_LOOP__NAME = 0;
	int CB_LOOP__ID = 1;
	int CB_LOOP__ENABLED = 2;
	int CB_LOOP__ELEMENTS = 3;
	int CB_LOOP__INITIAL_DELAY = 4;
	int CB_LOOP__ENABLE_PACING = 5;
	int CB_LOOP__PACING_RATE = 6;
	int CB_LOOP__PACING_RATE_PERIOD = 7;
	int CB_LOOP__RANDOM_DISTRIBUTION = 8;
	int CB_LOOP__LOOP_CONDITION = 9;
	int CB_LOOP_FEATURE_COUNT = 10;

	EClass getCBActionElement();
	EAttribute getCBActionElement_Name();
	EAttribute getCBActionElement_Id();
	EAttribute getCBActionElement_Enabled();
	EClass getCBBlock();
	EClass getCBElementHost();
	EReference getCBElementHost_Elements();
	EClass getCBTest();
	EClass getCBLoop();
	EAttribute getCBLoop_InitialDelay();
	EAttribute getCBLoop_EnablePacing();
	EAttribute getCBLoop_PacingRate();
	EAttribute getCBLoop_PacingRatePeriod();
	EAttribute getCBLoop_RandomDistribution();
	EReference getCBLoop_LoopCondition();
	BehaviorFactory getBehaviorFactory();
}
