/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package common.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
	private EClass lTElementModifierEClass = null;
	private EClass lTBlockEClass = null;
	private EClass lTInternationalEClass = null;
	private EClass lTConditionEClass = null;
	private EClass lTContainerEClass = null;
	private EClass lTTrueContainerEClass = null;
	private EClass lTFalseContainerEClass = null;
	private EClass lTIfEClass = null;
	private EClass lTOperandEClass = null;
	private EClass lTLeftOperandEClass = null;
	private EClass lTRightOperandEClass = null;

	private CommonPackageImpl() {
		super(eNS_URI, CommonFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static CommonPackage init() {
		if (isInited) return (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CommonPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theCommonPackage);

		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) : BehaviorPackage.eINSTANCE);
		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) : LoopPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) : LttestPackage.eINSTANCE);

		theCommonPackage.createPackageContents();
		theBehaviorPackage.createPackageContents();
		theLoopPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		theCommonPackage.initializePackageContents();
		theBehaviorPackage.initializePackageContents();
		theLoopPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		return theCommonPackage;
	}

	public EClass getLTElementModifier() {
		return lTElementModifierEClass;
	}

	public EClass getLTBlock() {
		return lTBlockEClass;
	}

	public EClass getLTInternational() {
		return lTInternationalEClass;
	}

	public EClass getLTCondition() {
		return lTConditionEClass;
	}

	public EAttribute getLTCondition_CaseSensitive() {
		return (EAttribute)lTConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLTCondition_Negation() {
		return (EAttribute)lTConditionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLTCondition_LeftOperand() {
		return (EReference)lTConditionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLTCondition_RightOperand() {
		return (EReference)lTConditionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLTOperand() {
		return lTOperandEClass;
	}

	public EAttribute getLTOperand_Charset() {
		return (EAttribute)lTOperandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLTOperand_Value() {
		return (EAttribute)lTOperandEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLTLeftOperand() {
		return lTLeftOperandEClass;
	}

	public EClass getLTRightOperand() {
		return lTRightOperandEClass;
	}

	public EClass getLTContainer() {
		return lTContainerEClass;
	}

	public EReference getLTContainer_Elements() {
		return (EReference)lTContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLTTrueContainer() {
		return lTTrueContainerEClass;
	}

	public EClass getLTFalseContainer() {
		return lTFalseContainerEClass;
	}

	public EClass getLTIf() {
		return lTIfEClass;
	}

	public EReference getLTIf_Condition() {
		return (EReference)lTIfEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLTIf_TrueContainer() {
		return (EReference)lTIfEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLTIf_FalseContainer() {
		return (EReference)lTIfEClass.getEStructuralFeatures().get(2);
	}

	public CommonFactory getCommonFactory() {
		return (CommonFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		lTElementModifierEClass = createEClass(LT_ELEMENT_MODIFIER);
		lTBlockEClass = createEClass(LT_BLOCK);
		lTInternationalEClass = createEClass(LT_INTERNATIONAL);
		lTConditionEClass = createEClass(LT_CONDITION);
		createEAttribute(lTConditionEClass, LT_CONDITION__CASE_SENSITIVE);
		createEAttribute(lTConditionEClass, LT_CONDITION__NEGATION);
		createEReference(lTConditionEClass, LT_CONDITION__LEFT_OPERAND);
		createEReference(lTConditionEClass, LT_CONDITION__RIGHT_OPERAND);
		lTContainerEClass = createEClass(LT_CONTAINER);
		createEReference(lTContainerEClass, LT_CONTAINER__ELEMENTS);
		lTTrueContainerEClass = createEClass(LT_TRUE_CONTAINER);
		lTFalseContainerEClass = createEClass(LT_FALSE_CONTAINER);
		lTIfEClass = createEClass(LT_IF);
		createEReference(lTIfEClass, LT_IF__CONDITION);
		createEReference(lTIfEClass, LT_IF__TRUE_CONTAINER);
		createEReference(lTIfEClass, LT_IF__FALSE_CONTAINER);
		lTOperandEClass = createEClass(LT_OPERAND);
		createEAttribute(lTOperandEClass, LT_OPERAND__CHARSET);
		createEAttribute(lTOperandEClass, LT_OPERAND__VALUE);
		lTLeftOperandEClass = createEClass(LT_LEFT_OPERAND);
		lTRightOperandEClass = createEClass(LT_RIGHT_OPERAND);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		BehaviorPackage theBehaviorPackage = (BehaviorPackage)EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI);
		LoopPackage theLoopPackage = (LoopPackage)EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI);
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);

		lTBlockEClass.getESuperTypes().add(theBehaviorPackage.getCBBlock());
		lTContainerEClass.getESuperTypes().add(theBehaviorPackage.getCBBlock());
		lTTrueContainerEClass.getESuperTypes().add(this.getLTContainer());
		lTFalseContainerEClass.getESuperTypes().add(this.getLTContainer());
		lTIfEClass.getESuperTypes().add(theBehaviorPackage.getCBBlock());
		lTLeftOperandEClass.getESuperTypes().add(this.getLTOperand());
		lTRightOperandEClass.getESuperTypes().add(this.getLTOperand());

		initEClass(lTElementModifierEClass, LTElementModifier.class, "LTElementModifier", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTBlockEClass, LTBlock.class, "LTBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTInternationalEClass, LTInternational.class, "LTInternational", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTConditionEClass, LTCondition.class, "LTCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLTCondition_CaseSensitive(), ecorePackage.getEBoolean(), "caseSensitive", null, 0, 1, LTCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLTCondition_Negation(), ecorePackage.getEBoolean(), "negation", null, 0, 1, LTCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLTCondition_LeftOperand(), this.getLTLeftOperand(), null, "leftOperand", null, 0, 1, LTCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLTCondition_RightOperand(), this.getLTRightOperand(), null, "rightOperand", null, 0, 1, LTCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(lTContainerEClass, LTContainer.class, "LTContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLTContainer_Elements(), theBehaviorPackage.getCBActionElement(), null, "elements", null, 0, -1, LTContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(lTTrueContainerEClass, LTTrueContainer.class, "LTTrueContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTFalseContainerEClass, LTFalseContainer.class, "LTFalseContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTIfEClass, LTIf.class, "LTIf", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLTIf_Condition(), this.getLTCondition(), null, "condition", null, 0, 1, LTIf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLTIf_TrueContainer(), this.getLTTrueContainer(), null, "trueContainer", null, 0, 1, LTIf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLTIf_FalseContainer(), this.getLTFalseContainer(), null, "falseContainer", null, 0, 1, LTIf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lTOperandEClass, LTOperand.class, "LTOperand", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLTOperand_Charset(), ecorePackage.getEString(), "charset", null, 0, 1, LTOperand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLTOperand_Value(), ecorePackage.getEString(), "value", null, 0, 1, LTOperand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(lTLeftOperandEClass, LTLeftOperand.class, "LTLeftOperand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTRightOperandEClass, LTRightOperand.class, "LTRightOperand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		createResource(eNS_URI);
	}
}
