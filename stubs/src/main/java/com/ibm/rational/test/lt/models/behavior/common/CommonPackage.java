/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package common.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommonPackage extends EPackage {
	String eNAME = "common";
	String eNS_URI = "http:///LTBehaviorModel/behavior/common.ecore";
	String eNS_PREFIX = "common";
	CommonPackage eINSTANCE = com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl.init();
	int LT_ELEMENT_MODIFIER = 0;
	int LT_ELEMENT_MODIFIER_FEATURE_COUNT = 0;
	int LT_BLOCK = 1;
	int LT_BLOCK__NAME = 0;
	int LT_BLOCK__ID = 1;
	int LT_BLOCK__ENABLED = 2;
	int LT_BLOCK_FEATURE_COUNT = 3;
	int LT_INTERNATIONAL = 2;
	int LT_INTERNATIONAL_FEATURE_COUNT = 0;
	int LT_CONDITION = 3;
	int LT_CONDITION__CASE_SENSITIVE = 0;
	int LT_CONDITION__NEGATION = 1;
	int LT_CONDITION__LEFT_OPERAND = 2;
	int LT_CONDITION__RIGHT_OPERAND = 3;
	int LT_CONDITION_FEATURE_COUNT = 4;
	int LT_CONTAINER = 4;
	int LT_CONTAINER__NAME = 0;
	int LT_CONTAINER__ID = 1;
	int LT_CONTAINER__ENABLED = 2;
	int LT_CONTAINER__ELEMENTS = 3;
	int LT_CONTAINER_FEATURE_COUNT = 4;
	int LT_TRUE_CONTAINER = 5;
	int LT_TRUE_CONTAINER__NAME = 0;
	int LT_TRUE_CONTAINER__ID = 1;
	int LT_TRUE_CONTAINER__ENABLED = 2;
	int LT_TRUE_CONTAINER__ELEMENTS = 3;
	int LT_TRUE_CONTAINER_FEATURE_COUNT = 4;
	int LT_FALSE_CONTAINER = 6;
	int LT_FALSE_CONTAINER__NAME = 0;
	int LT_FALSE_CONTAINER__ID = 1;
	int LT_FALSE_CONTAINER__ENABLED = 2;
	int LT_FALSE_CONTAINER__ELEMENTS = 3;
	int LT_FALSE_CONTAINER_FEATURE_COUNT = 4;
	int LT_IF = 7;
	int LT_IF__NAME = 0;
	int LT_IF__ID = 1;
	int LT_IF__ENABLED = 2;
	int LT_IF__CONDITION = 3;
	int LT_IF__TRUE_CONTAINER = 4;
	int LT_IF__FALSE_CONTAINER = 5;
	int LT_IF_FEATURE_COUNT = 6;
	int LT_OPERAND = 8;
	int LT_OPERAND__CHARSET = 0;
	int LT_OPERAND__VALUE = 1;
	int LT_OPERAND_FEATURE_COUNT = 2;
	int LT_LEFT_OPERAND = 9;
	int LT_LEFT_OPERAND__CHARSET = 0;
	int LT_LEFT_OPERAND__VALUE = 1;
	int LT_LEFT_OPERAND_FEATURE_COUNT = 2;
	int LT_RIGHT_OPERAND = 10;
	int LT_RIGHT_OPERAND__CHARSET = 0;
	int LT_RIGHT_OPERAND__VALUE = 1;
	int LT_RIGHT_OPERAND_FEATURE_COUNT = 2;

	EClass getLTElementModifier();
	EClass getLTBlock();
	EClass getLTInternational();
	EClass getLTCondition();
	EAttribute getLTCondition_CaseSensitive();
	EAttribute getLTCondition_Negation();
	EReference getLTCondition_LeftOperand();
	EReference getLTCondition_RightOperand();
	EClass getLTOperand();
	EAttribute getLTOperand_Charset();
	EAttribute getLTOperand_Value();
	EClass getLTLeftOperand();
	EClass getLTRightOperand();
	EClass getLTContainer();
	EReference getLTContainer_Elements();
	EClass getLTTrueContainer();
	EClass getLTFalseContainer();
	EClass getLTIf();
	EReference getLTIf_Condition();
	EReference getLTIf_TrueContainer();
	EReference getLTIf_FalseContainer();
	CommonFactory getCommonFactory();
}
