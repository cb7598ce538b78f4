/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package vps.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps.impl;

import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VpsFactory;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class VpsFactoryImpl extends EFactoryImpl implements VpsFactory {
	public static VpsFactory init() {
		VpsFactory theFactory = (VpsFactory)EPackage.Registry.INSTANCE.getEFactory(VpsPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new VpsFactoryImpl();
	}

	public VpsFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case VpsPackage.VP_CONTENT: return createVPContent();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public VPContent createVPContent() {
		return new VPContentImpl();
	}

	public VpsPackage getVpsPackage() {
		return (VpsPackage)getEPackage();
	}
}
