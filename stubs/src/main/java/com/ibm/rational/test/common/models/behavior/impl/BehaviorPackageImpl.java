/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package behavior.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorFactory;
import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.CBTest;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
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

public class BehaviorPackageImpl extends EPackageImpl implements BehaviorPackage {
	private EClass cBActionElementEClass = null;
	private EClass cBBlockEClass = null;
	private EClass cBElementHostEClass = null;
	private EClass cBTestEClass = null;
	private EClass cBLoopEClass = null;

	private BehaviorPackageImpl() {
		super(eNS_URI, BehaviorFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static BehaviorPackage init() {
		if (isInited) return (BehaviorPackage)EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI);
		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new BehaviorPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theBehaviorPackage);

		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) : LoopPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) : LttestPackage.eINSTANCE);

		theBehaviorPackage.createPackageContents();
		theLoopPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		theBehaviorPackage.initializePackageContents();
		theLoopPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		return theBehaviorPackage;
	}

	public EClass getCBActionElement() {
		return cBActionElementEClass;
	}

	public EAttribute getCBActionElement_Name() {
		return (EAttribute)cBActionElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCBActionElement_Id() {
		return (EAttribute)cBActionElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCBActionElement_Enabled() {
		return (EAttribute)cBActionElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCBBlock() {
		return cBBlockEClass;
	}

	public EClass getCBElementHost() {
		return cBElementHostEClass;
	}

	public EReference getCBElementHost_Elements() {
		return (EReference)cBElementHostEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCBTest() {
		return cBTestEClass;
	}

	public EClass getCBLoop() {
		return cBLoopEClass;
	}

	public EAttribute getCBLoop_InitialDelay() {
		return (EAttribute)cBLoopEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCBLoop_EnablePacing() {
		return (EAttribute)cBLoopEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCBLoop_PacingRate() {
		return (EAttribute)cBLoopEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCBLoop_PacingRatePeriod() {
		return (EAttribute)cBLoopEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCBLoop_RandomDistribution() {
		return (EAttribute)cBLoopEClass.getEStructuralFeatures().get(4);
	}

	public EReference getCBLoop_LoopCondition() {
		return (EReference)cBLoopEClass.getEStructuralFeatures().get(5);
	}

	public BehaviorFactory getBehaviorFactory() {
		return (BehaviorFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		cBActionElementEClass = createEClass(CB_ACTION_ELEMENT);
		createEAttribute(cBActionElementEClass, CB_ACTION_ELEMENT__NAME);
		createEAttribute(cBActionElementEClass, CB_ACTION_ELEMENT__ID);
		createEAttribute(cBActionElementEClass, CB_ACTION_ELEMENT__ENABLED);
		cBBlockEClass = createEClass(CB_BLOCK);
		cBElementHostEClass = createEClass(CB_ELEMENT_HOST);
		createEReference(cBElementHostEClass, CB_ELEMENT_HOST__ELEMENTS);
		cBTestEClass = createEClass(CB_TEST);
		cBLoopEClass = createEClass(CB_LOOP);
		createEAttribute(cBLoopEClass, CB_LOOP__INITIAL_DELAY);
		createEAttribute(cBLoopEClass, CB_LOOP__ENABLE_PACING);
		createEAttribute(cBLoopEClass, CB_LOOP__PACING_RATE);
		createEAttribute(cBLoopEClass, CB_LOOP__PACING_RATE_PERIOD);
		createEAttribute(cBLoopEClass, CB_LOOP__RANDOM_DISTRIBUTION);
		createEReference(cBLoopEClass, CB_LOOP__LOOP_CONDITION);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		LoopPackage theLoopPackage = (LoopPackage)EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI);
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);

		cBBlockEClass.getESuperTypes().add(this.getCBActionElement());
		cBTestEClass.getESuperTypes().add(this.getCBActionElement());
		cBLoopEClass.getESuperTypes().add(this.getCBBlock());
		cBLoopEClass.getESuperTypes().add(this.getCBElementHost());

		initEClass(cBActionElementEClass, CBActionElement.class, "CBActionElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCBActionElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, CBActionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBActionElement_Id(), ecorePackage.getEString(), "id", null, 0, 1, CBActionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBActionElement_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, CBActionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cBBlockEClass, CBBlock.class, "CBBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(cBElementHostEClass, CBElementHost.class, "CBElementHost", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCBElementHost_Elements(), this.getCBActionElement(), null, "elements", null, 0, -1, CBElementHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cBTestEClass, CBTest.class, "CBTest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(cBLoopEClass, CBLoop.class, "CBLoop", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCBLoop_InitialDelay(), ecorePackage.getEBoolean(), "initialDelay", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBLoop_EnablePacing(), ecorePackage.getEBoolean(), "enablePacing", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBLoop_PacingRate(), ecorePackage.getELong(), "pacingRate", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBLoop_PacingRatePeriod(), ecorePackage.getELong(), "pacingRatePeriod", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCBLoop_RandomDistribution(), ecorePackage.getEBoolean(), "randomDistribution", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCBLoop_LoopCondition(), theLoopPackage.getCBLoopCondition(), null, "loopCondition", null, 0, 1, CBLoop.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
