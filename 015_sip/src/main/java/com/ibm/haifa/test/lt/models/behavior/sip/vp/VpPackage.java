/*
 * EMF package metadata for two verification-point model classes: a response-code check with an
 * expected code, an exact flag and a low and high bound, and a request-method check with an
 * expected method string. The integer constants give class IDs and feature IDs, which the
 * implementation classes switch on in eGet, eSet, eUnset and eIsSet. The Literals interface
 * exposes the matching EClass and EAttribute objects, read from eINSTANCE, which
 * VpPackageImpl.init() builds when this interface is first loaded.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.impl.VpPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface VpPackage extends EPackage {
	String	eNAME		= "vp";
	String	eNS_URI		= "http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore";
	String	eNS_PREFIX	= "com.ibm.haifa.test.lt.models.behavior.sip.vp";
	/**
	 * Loading this interface runs VpPackageImpl.init(), so the first read of eINSTANCE or of any
	 * Literals field builds and freezes the whole package.
	 */
	VpPackage	eINSTANCE	= VpPackageImpl.init();

	int RESPONSE_CODE_VP = 0;

	/**
	 * IDs 0 and 1 belong to features inherited from the supertype, so expectedCode starts at 2 and
	 * the count of 6 is those two plus the four own attributes.
	 */
	int RESPONSE_CODE_VP__ENABLED = 1;

	int RESPONSE_CODE_VP__EXPECTED_CODE = 2;

	int RESPONSE_CODE_VP__EXACT = 3;

	int RESPONSE_CODE_VP__LOW_BOUND = 4;

	int RESPONSE_CODE_VP__HIGH_BOUND = 5;

	int RESPONSE_CODE_VP_FEATURE_COUNT = 6;

	/**
	 * Class ID, matching the order in which createPackageContents creates the two classes.
	 */
	int REQUEST_METHOD_VP = 1;

	int REQUEST_METHOD_VP__ENABLED = 1;

	int REQUEST_METHOD_VP__EXPECTED_METHOD = 2;

	int REQUEST_METHOD_VP_FEATURE_COUNT = 3;

	EClass getResponseCodeVP();

	EAttribute getResponseCodeVP_ExpectedCode();

	EAttribute getResponseCodeVP_Exact();

	EAttribute getResponseCodeVP_LowBound();

	EAttribute getResponseCodeVP_HighBound();

	EClass getRequestMethodVP();

	EAttribute getRequestMethodVP_ExpectedMethod();

	VpFactory getVpFactory();

	/**
	 * Each field is read from eINSTANCE, so it is only usable once init() has finished;
	 * eStaticClass in both implementations returns these objects.
	 */
	interface Literals {
		EClass			RESPONSE_CODE_VP						= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getResponseCodeVP();

		EAttribute	RESPONSE_CODE_VP__EXPECTED_CODE		= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getResponseCodeVP_ExpectedCode();

		EAttribute	RESPONSE_CODE_VP__EXACT				= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getResponseCodeVP_Exact();

		EAttribute	RESPONSE_CODE_VP__LOW_BOUND			= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getResponseCodeVP_LowBound();

		EAttribute	RESPONSE_CODE_VP__HIGH_BOUND		= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getResponseCodeVP_HighBound();

		EClass			REQUEST_METHOD_VP						= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getRequestMethodVP();

		EAttribute	REQUEST_METHOD_VP__EXPECTED_METHOD	= com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.eINSTANCE.getRequestMethodVP_ExpectedMethod();

	}

}
