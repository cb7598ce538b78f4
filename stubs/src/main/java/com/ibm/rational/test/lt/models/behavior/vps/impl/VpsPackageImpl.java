/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package vps.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;
import com.ibm.rational.test.lt.models.behavior.vps.VpsFactory;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class VpsPackageImpl extends EPackageImpl implements VpsPackage {
	private EClass vPContentEClass = null;
	private EClass vPContentHostEClass = null;

	private VpsPackageImpl() {
		super(eNS_URI, VpsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static VpsPackage init() {
		if (isInited) return (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new VpsPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theVpsPackage);

		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) : BehaviorPackage.eINSTANCE);
		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) : LoopPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI) : DataPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) : LttestPackage.eINSTANCE);

		theVpsPackage.createPackageContents();
		theBehaviorPackage.createPackageContents();
		theLoopPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		theVpsPackage.initializePackageContents();
		theBehaviorPackage.initializePackageContents();
		theLoopPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		return theVpsPackage;
	}

	public EClass getVPContent() {
		return vPContentEClass;
	}

	public EClass getVPContentHost() {
		return vPContentHostEClass;
	}

	public EReference getVPContentHost_ContentVP() {
		return (EReference)vPContentHostEClass.getEStructuralFeatures().get(0);
	}

	public VpsFactory getVpsFactory() {
		return (VpsFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		vPContentEClass = createEClass(VP_CONTENT);
		vPContentHostEClass = createEClass(VP_CONTENT_HOST);
		createEReference(vPContentHostEClass, VP_CONTENT_HOST__CONTENT_VP);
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
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);

		vPContentEClass.getESuperTypes().add(theLttestPackage.getVerificationPoint());

		initEClass(vPContentEClass, VPContent.class, "VPContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(vPContentHostEClass, VPContentHost.class, "VPContentHost", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getVPContentHost_ContentVP(), this.getVPContent(), null, "contentVP", null, 0, 1, VPContentHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
