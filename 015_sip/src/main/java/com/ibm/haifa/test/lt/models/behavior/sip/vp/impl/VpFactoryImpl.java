/*
 * Creates verification-point objects for the model. init looks up the factory registered under the
 * package namespace URI and falls back to a fresh instance. create maps an EClass's classifier ID
 * to the matching typed create method, which is the path generic EMF loading takes for either
 * class.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class VpFactoryImpl extends EFactoryImpl implements VpFactory {
	public static VpFactory init() {
		try {
			VpFactory theVpFactory = (VpFactory)EPackage.Registry.INSTANCE.getEFactory(VpPackage.eNS_URI);
			if (theVpFactory != null) {
				return theVpFactory;
			}
		}
		catch (Exception exception) {
			// A failing registry lookup is logged and treated like a missing registration, so init
			// still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VpFactoryImpl();
	}

	public VpFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case VpPackage.RESPONSE_CODE_VP: return createResponseCodeVP();
			case VpPackage.REQUEST_METHOD_VP: return createRequestMethodVP();
			default:
				// Only the two verification-point classes are accepted; any other classifier is
				// rejected.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ResponseCodeVP createResponseCodeVP() {
		ResponseCodeVPImpl responseCodeVP = new ResponseCodeVPImpl();
		return responseCodeVP;
	}

	public RequestMethodVP createRequestMethodVP() {
		RequestMethodVPImpl requestMethodVP = new RequestMethodVPImpl();
		return requestMethodVP;
	}

	public VpPackage getVpPackage() {
		return (VpPackage)getEPackage();
	}

} //VpFactoryImpl
