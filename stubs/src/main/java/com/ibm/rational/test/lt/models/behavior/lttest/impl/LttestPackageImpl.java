/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package lttest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTransaction;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class LttestPackageImpl extends EPackageImpl implements LttestPackage {
	private EClass verificationPointEClass = null;
	private EClass optionEClass = null;
	private EClass proxyElementEClass = null;
	private EClass lTTransactionEClass = null;
	private EClass lTTestEClass = null;

	private LttestPackageImpl() {
		super(eNS_URI, LttestFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static LttestPackage init() {
		if (isInited) return (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new LttestPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theLttestPackage);

		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) : BehaviorPackage.eINSTANCE);
		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) : LoopPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) : VpsPackage.eINSTANCE);

		theLttestPackage.createPackageContents();
		theBehaviorPackage.createPackageContents();
		theLoopPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();

		theLttestPackage.initializePackageContents();
		theBehaviorPackage.initializePackageContents();
		theLoopPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();

		return theLttestPackage;
	}

	public EClass getVerificationPoint() {
		return verificationPointEClass;
	}

	public EAttribute getVerificationPoint_Name() {
		return (EAttribute)verificationPointEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVerificationPoint_Enabled() {
		return (EAttribute)verificationPointEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOption() {
		return optionEClass;
	}

	public EClass getProxyElement() {
		return proxyElementEClass;
	}

	public EAttribute getProxyElement_Name() {
		return (EAttribute)proxyElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProxyElement_Id() {
		return (EAttribute)proxyElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProxyElement_Href() {
		return (EAttribute)proxyElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLTTransaction() {
		return lTTransactionEClass;
	}

	public EClass getLTTest() {
		return lTTestEClass;
	}

	public EReference getLTTest_Options() {
		return (EReference)lTTestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLTTest_Features() {
		return (EAttribute)lTTestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLTTest_Description() {
		return (EAttribute)lTTestEClass.getEStructuralFeatures().get(2);
	}

	public LttestFactory getLttestFactory() {
		return (LttestFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		verificationPointEClass = createEClass(VERIFICATION_POINT);
		createEAttribute(verificationPointEClass, VERIFICATION_POINT__NAME);
		createEAttribute(verificationPointEClass, VERIFICATION_POINT__ENABLED);
		optionEClass = createEClass(OPTION);
		proxyElementEClass = createEClass(PROXY_ELEMENT);
		createEAttribute(proxyElementEClass, PROXY_ELEMENT__NAME);
		createEAttribute(proxyElementEClass, PROXY_ELEMENT__ID);
		createEAttribute(proxyElementEClass, PROXY_ELEMENT__HREF);
		lTTransactionEClass = createEClass(LT_TRANSACTION);
		lTTestEClass = createEClass(LT_TEST);
		createEReference(lTTestEClass, LT_TEST__OPTIONS);
		createEAttribute(lTTestEClass, LT_TEST__FEATURES);
		createEAttribute(lTTestEClass, LT_TEST__DESCRIPTION);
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
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);

		optionEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		lTTransactionEClass.getESuperTypes().add(theBehaviorPackage.getCBBlock());
		lTTransactionEClass.getESuperTypes().add(theBehaviorPackage.getCBElementHost());
		lTTestEClass.getESuperTypes().add(theBehaviorPackage.getCBTest());
		lTTestEClass.getESuperTypes().add(theBehaviorPackage.getCBElementHost());

		initEClass(verificationPointEClass, VerificationPoint.class, "VerificationPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVerificationPoint_Name(), ecorePackage.getEString(), "name", null, 0, 1, VerificationPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerificationPoint_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, VerificationPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(optionEClass, Option.class, "Option", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(proxyElementEClass, ProxyElement.class, "ProxyElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProxyElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProxyElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProxyElement_Id(), ecorePackage.getEString(), "id", null, 0, 1, ProxyElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Saved under the name "ref": XMI reads an attribute named "href" as a link to another file.
		initEAttribute(getProxyElement_Href(), ecorePackage.getEString(), "ref", null, 0, 1, ProxyElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(lTTransactionEClass, LTTransaction.class, "LTTransaction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(lTTestEClass, LTTest.class, "LTTest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLTTest_Options(), this.getOption(), null, "options", null, 0, -1, LTTest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLTTest_Features(), ecorePackage.getEString(), "features", null, 0, -1, LTTest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLTTest_Description(), ecorePackage.getEString(), "description", null, 0, 1, LTTest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
