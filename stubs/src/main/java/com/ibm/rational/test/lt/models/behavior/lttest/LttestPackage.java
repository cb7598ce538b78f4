/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package lttest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LttestPackage extends EPackage {
	String eNAME = "lttest";
	String eNS_URI = "http:///LTBehaviorModel/behavior/lttest.ecore";
	String eNS_PREFIX = "lttest";
	LttestPackage eINSTANCE = com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl.init();
	int VERIFICATION_POINT = 0;
	int VERIFICATION_POINT__NAME = 0;
	int VERIFICATION_POINT__ENABLED = 1;
	int VERIFICATION_POINT_FEATURE_COUNT = 2;
	int OPTION = 1;
	int OPTION__NAME = 0;
	int OPTION__ID = 1;
	int OPTION__ENABLED = 2;
	int OPTION_FEATURE_COUNT = 3;
	int PROXY_ELEMENT = 2;
	int PROXY_ELEMENT__NAME = 0;
	int PROXY_ELEMENT__ID = 1;
	int PROXY_ELEMENT__HREF = 2;
	int PROXY_ELEMENT_FEATURE_COUNT = 3;
	int LT_TRANSACTION = 3;
	int LT_TRANSACTION__NAME = 0;
	int LT_TRANSACTION__ID = 1;
	int LT_TRANSACTION__ENABLED = 2;
	int LT_TRANSACTION__ELEMENTS = 3;
	int LT_TRANSACTION_FEATURE_COUNT = 4;
	int LT_TEST = 4;
	int LT_TEST__NAME = 0;
	int LT_TEST__ID = 1;
	int LT_TEST__ENABLED = 2;
	int LT_TEST__ELEMENTS = 3;
	int LT_TEST__OPTIONS = 4;
	int LT_TEST__FEATURES = 5;
	int LT_TEST__DESCRIPTION = 6;
	int LT_TEST_FEATURE_COUNT = 7;

	EClass getVerificationPoint();
	EAttribute getVerificationPoint_Name();
	EAttribute getVerificationPoint_Enabled();
	EClass getOption();
	EClass getProxyElement();
	EAttribute getProxyElement_Name();
	EAttribute getProxyElement_Id();
	EAttribute getProxyElement_Href();
	EClass getLTTransaction();
	EClass getLTTest();
	EReference getLTTest_Options();
	EAttribute getLTTest_Features();
	EAttribute getLTTest_Description();
	LttestFactory getLttestFactory();
}
