/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package common.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import org.eclipse.emf.ecore.EFactory;

public interface CommonFactory extends EFactory {
	CommonFactory eINSTANCE = com.ibm.rational.test.lt.models.behavior.common.impl.CommonFactoryImpl.init();

	LTBlock createLTBlock();
	LTCondition createLTCondition();
	LTTrueContainer createLTTrueContainer();
	LTFalseContainer createLTFalseContainer();
	LTIf createLTIf();
	LTLeftOperand createLTLeftOperand();
	LTRightOperand createLTRightOperand();
	CommonPackage getCommonPackage();
}
