/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package common.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	public static CommonFactory init() {
		CommonFactory theFactory = (CommonFactory)EPackage.Registry.INSTANCE.getEFactory(CommonPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new CommonFactoryImpl();
	}

	public CommonFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CommonPackage.LT_BLOCK: return createLTBlock();
			case CommonPackage.LT_CONDITION: return createLTCondition();
			case CommonPackage.LT_TRUE_CONTAINER: return createLTTrueContainer();
			case CommonPackage.LT_FALSE_CONTAINER: return createLTFalseContainer();
			case CommonPackage.LT_IF: return createLTIf();
			case CommonPackage.LT_LEFT_OPERAND: return createLTLeftOperand();
			case CommonPackage.LT_RIGHT_OPERAND: return createLTRightOperand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LTBlock createLTBlock() {
		return new LTBlockImpl();
	}

	public LTCondition createLTCondition() {
		return new LTConditionImpl();
	}

	public LTTrueContainer createLTTrueContainer() {
		return new LTTrueContainerImpl();
	}

	public LTFalseContainer createLTFalseContainer() {
		return new LTFalseContainerImpl();
	}

	public LTIf createLTIf() {
		return new LTIfImpl();
	}

	public LTLeftOperand createLTLeftOperand() {
		return new LTLeftOperandImpl();
	}

	public LTRightOperand createLTRightOperand() {
		return new LTRightOperandImpl();
	}

	public CommonPackage getCommonPackage() {
		return (CommonPackage)getEPackage();
	}
}
