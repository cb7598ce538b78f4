/*
 * Builds and holds the EMF metadata for the vp package: the two EClasses and the attributes whose
 * IDs VpPackage declares. init() creates or reuses the singleton, then drives a two-phase setup
 * across this package and the related sip, header, misc, common, data, vps and lttest packages.
 * Every createPackageContents runs first, then every initializePackageContents, so cross-package
 * references such as the VerificationPoint supertype exist before they are wired. Guard flags keep
 * init(), and each phase on this class, from running twice. The attribute getters read by position
 * in each EClass's feature list, so they depend on the creation order in createPackageContents.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class VpPackageImpl extends EPackageImpl implements VpPackage {
	/**
	 * These stay null until createPackageContents runs; before that, the class getters return null
	 * and the attribute getters throw NullPointerException.
	 */
	private EClass	responseCodeVPEClass	= null;

	private EClass	requestMethodVPEClass	= null;

	/**
	 * Passes the namespace URI and VpFactory.eINSTANCE as this package's factory; being private,
	 * only init() constructs it.
	 */
	private VpPackageImpl() {
		super(eNS_URI, VpFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards init() across the whole class rather than one instance.
	 */
	private static boolean	isInited	= false;

	public static VpPackage init() {
		// Any later call returns whatever the registry holds for this namespace URI instead of
		// building again.
		if (isInited)
			return (VpPackage) EPackage.Registry.INSTANCE.getEPackage(VpPackage.eNS_URI);

		// Reuses a VpPackageImpl already registered under the URI, and otherwise constructs a new
		// one.
		VpPackageImpl theVpPackage = (VpPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(VpPackage.eNS_URI) instanceof VpPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage(VpPackage.eNS_URI) : new VpPackageImpl());

		// Set before the other packages are fetched, so any nested call to init() made while they
		// initialize takes the early return instead of constructing again.
		isInited = true;

		// Each lookup prefers the implementation in the registry and otherwise falls back to that
		// package's eINSTANCE, which runs that package's own initialization.
		com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl theSipPackage = (com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.SipPackage.eINSTANCE);

		// Resolves this same package a second time; for this class the repeated
		// createPackageContents and initializePackageContents calls return at once because of the
		// isCreated and isInitialized guards.
		VpPackageImpl theVpPackage_1 = (VpPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(VpPackage.eNS_URI) instanceof VpPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(VpPackage.eNS_URI) : VpPackage.eINSTANCE);

		com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl theHeaderPackage = (com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage.eINSTANCE);

		com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl theMiscPackage = (com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage.eINSTANCE);

		com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl theSipPackage_1 = (com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.SipPackage.eINSTANCE);

		com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl theHeaderPackage_1 = (com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage.eINSTANCE);

		com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl theMiscPackage_1 = (com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") instanceof com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") : com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage.eINSTANCE);

		com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl theCommonPackage = (com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") instanceof com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") : com.ibm.rational.test.lt.models.behavior.common.CommonPackage.eINSTANCE);

		com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl theDataPackage = (com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") instanceof com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") : com.ibm.rational.test.lt.models.behavior.data.DataPackage.eINSTANCE);

		com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl theVpsPackage = (com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") instanceof com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") : com.ibm.rational.test.lt.models.behavior.vps.VpsPackage.eINSTANCE);

		com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl theLttestPackage = (com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") instanceof com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") : com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage.eINSTANCE);

		// All packages are created before any is initialized, because initializePackageContents
		// here looks up the lttest VerificationPoint class, which must already exist.
		theVpPackage.createPackageContents();
		theSipPackage.createPackageContents();
		theVpPackage_1.createPackageContents();
		theHeaderPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theSipPackage_1.createPackageContents();
		theHeaderPackage_1.createPackageContents();
		theMiscPackage_1.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		// Second phase: names, supertypes, attribute types and bounds are filled in only now that
		// every package's classes exist.
		theVpPackage.initializePackageContents();
		theSipPackage.initializePackageContents();
		theVpPackage_1.initializePackageContents();
		theHeaderPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theSipPackage_1.initializePackageContents();
		theHeaderPackage_1.initializePackageContents();
		theMiscPackage_1.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		// Only this package is frozen here, after both phases; the other packages are not frozen
		// by this method.
		theVpPackage.freeze();

		return theVpPackage;
	}

	public EClass getResponseCodeVP() {
		return responseCodeVPEClass;
	}

	public EAttribute getResponseCodeVP_ExpectedCode() {
		// Index 0 is local to this class's own features, while its feature ID is 2 because IDs
		// count the two inherited features first; HIGH_BOUND, ID 5, sits at local index 3.
		return (EAttribute) responseCodeVPEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResponseCodeVP_Exact() {
		return (EAttribute) responseCodeVPEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getResponseCodeVP_LowBound() {
		return (EAttribute) responseCodeVPEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getResponseCodeVP_HighBound() {
		return (EAttribute) responseCodeVPEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRequestMethodVP() {
		return requestMethodVPEClass;
	}

	public EAttribute getRequestMethodVP_ExpectedMethod() {
		// Local index 0 corresponds to feature ID 2, REQUEST_METHOD_VP__EXPECTED_METHOD.
		return (EAttribute) requestMethodVPEClass.getEStructuralFeatures().get(0);
	}

	public VpFactory getVpFactory() {
		// Returns the factory handed to the constructor, cast back to its typed interface.
		return (VpFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance flag that makes createPackageContents idempotent.
	 */
	private boolean	isCreated	= false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Classes are created in ID order, 0 then 1, and attributes in the order the getters index
		// them; reordering these calls would make getResponseCodeVP_Exact and its siblings return
		// the wrong attribute.
		responseCodeVPEClass = createEClass(RESPONSE_CODE_VP);
		createEAttribute(responseCodeVPEClass, RESPONSE_CODE_VP__EXPECTED_CODE);
		createEAttribute(responseCodeVPEClass, RESPONSE_CODE_VP__EXACT);
		createEAttribute(responseCodeVPEClass, RESPONSE_CODE_VP__LOW_BOUND);
		createEAttribute(responseCodeVPEClass, RESPONSE_CODE_VP__HIGH_BOUND);

		requestMethodVPEClass = createEClass(REQUEST_METHOD_VP);
		createEAttribute(requestMethodVPEClass, REQUEST_METHOD_VP__EXPECTED_METHOD);
	}

	private boolean	isInitialized	= false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		// Flag set first so a repeated call returns before adding the supertypes a second time.
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Relies on the lttest package being registered by this point; if the lookup returns null,
		// the next line throws NullPointerException.
		com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage theLttestPackage = (com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore");

		// Both classes get VerificationPoint as their model supertype, matching the Java
		// superclass VerificationPointImpl used by both implementations.
		responseCodeVPEClass.getESuperTypes().add(theLttestPackage.getVerificationPoint());
		requestMethodVPEClass.getESuperTypes().add(theLttestPackage.getVerificationPoint());

		// Concrete, non-interface classes bound to the generated ResponseCodeVP interface.
		initEClass(responseCodeVPEClass, ResponseCodeVP.class, "ResponseCodeVP", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each attribute is single-valued and required (bounds 1 to 1), has no default literal, is
		// changeable and not unsettable, which matches the implementations keeping no separate set
		// flag and judging set-ness by the default value.
		initEAttribute(getResponseCodeVP_ExpectedCode(), ecorePackage.getEInt(), "expectedCode", null, 1, 1, ResponseCodeVP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getResponseCodeVP_Exact(), ecorePackage.getEBoolean(), "exact", null, 1, 1, ResponseCodeVP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getResponseCodeVP_LowBound(), ecorePackage.getEInt(), "lowBound", null, 1, 1, ResponseCodeVP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getResponseCodeVP_HighBound(), ecorePackage.getEInt(), "highBound", null, 1, 1, ResponseCodeVP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Same settings for RequestMethodVP, whose one attribute is typed as EString.
		initEClass(requestMethodVPEClass, RequestMethodVP.class, "RequestMethodVP", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRequestMethodVP_ExpectedMethod(), ecorePackage.getEString(), "expectedMethod", null, 1, 1, RequestMethodVP.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	}

}
