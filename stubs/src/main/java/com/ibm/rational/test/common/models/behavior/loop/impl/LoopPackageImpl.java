/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package loop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionInfinite;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionTimed;
import com.ibm.rational.test.common.models.behavior.loop.LoopFactory;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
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

public class LoopPackageImpl extends EPackageImpl implements LoopPackage {
	private EClass cBLoopConditionEClass = null;
	private EClass cBLoopConditionIterativeEClass = null;
	private EClass cBLoopConditionInfiniteEClass = null;
	private EClass cBLoopConditionTimedEClass = null;

	private LoopPackageImpl() {
		super(eNS_URI, LoopFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static LoopPackage init() {
		if (isInited) return (LoopPackage)EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI);
		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new LoopPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theLoopPackage);

		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) : BehaviorPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) : LttestPackage.eINSTANCE);

		theLoopPackage.createPackageContents();
		theBehaviorPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		theLoopPackage.initializePackageContents();
		theBehaviorPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		return theLoopPackage;
	}

	public EClass getCBLoopCondition() {
		return cBLoopConditionEClass;
	}

	public EClass getCBLoopConditionIterative() {
		return cBLoopConditionIterativeEClass;
	}

	public EAttribute getCBLoopConditionIterative_Iterations() {
		return (EAttribute)cBLoopConditionIterativeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCBLoopConditionInfinite() {
		return cBLoopConditionInfiniteEClass;
	}

	public EClass getCBLoopConditionTimed() {
		return cBLoopConditionTimedEClass;
	}

	public EAttribute getCBLoopConditionTimed_Duration() {
		return (EAttribute)cBLoopConditionTimedEClass.getEStructuralFeatures().get(0);
	}

	public LoopFactory getLoopFactory() {
		return (LoopFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		cBLoopConditionEClass = createEClass(CB_LOOP_CONDITION);
		cBLoopConditionIterativeEClass = createEClass(CB_LOOP_CONDITION_ITERATIVE);
		createEAttribute(cBLoopConditionIterativeEClass, CB_LOOP_CONDITION_ITERATIVE__ITERATIONS);
		cBLoopConditionInfiniteEClass = createEClass(CB_LOOP_CONDITION_INFINITE);
		cBLoopConditionTimedEClass = createEClass(CB_LOOP_CONDITION_TIMED);
		createEAttribute(cBLoopConditionTimedEClass, CB_LOOP_CONDITION_TIMED__DURATION);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		BehaviorPackage theBehaviorPackage = (BehaviorPackage)EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI);
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);

		cBLoopConditionIterativeEClass.getESuperTypes().add(this.getCBLoopCondition());
		cBLoopConditionInfiniteEClass.getESuperTypes().add(this.getCBLoopCondition());
		cBLoopConditionTimedEClass.getESuperTypes().add(this.getCBLoopCondition());

		initEClass(cBLoopConditionEClass, CBLoopCondition.class, "CBLoopCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(cBLoopConditionIterativeEClass, CBLoopConditionIterative.class, "CBLoopConditionIterative", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCBLoopConditionIterative_Iterations(), ecorePackage.getEInt(), "iterations", null, 0, 1, CBLoopConditionIterative.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cBLoopConditionInfiniteEClass, CBLoopConditionInfinite.class, "CBLoopConditionInfinite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(cBLoopConditionTimedEClass, CBLoopConditionTimed.class, "CBLoopConditionTimed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCBLoopConditionTimed_Duration(), ecorePackage.getEInt(), "duration", null, 0, 1, CBLoopConditionTimed.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
