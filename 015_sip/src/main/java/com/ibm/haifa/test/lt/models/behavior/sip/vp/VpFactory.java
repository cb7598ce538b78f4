/*
 * Factory interface for the two verification-point model objects; eINSTANCE holds whatever
 * VpFactoryImpl.init returns.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.impl.VpFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface VpFactory extends EFactory {
	VpFactory eINSTANCE = VpFactoryImpl.init();

	ResponseCodeVP createResponseCodeVP();

	RequestMethodVP createRequestMethodVP();

	VpPackage getVpPackage();

} //VpFactory
