/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package vps.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface VpsPackage extends EPackage {
	String eNAME = "vps";
	String eNS_URI = "http:///LTBehaviorModel/behavior/vps.ecore";
	String eNS_PREFIX = "vps";
	VpsPackage eINSTANCE = com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl.init();
	int VP_CONTENT = 0;
	int VP_CONTENT__NAME = 0;
	int VP_CONTENT__ENABLED = 1;
	int VP_CONTENT_FEATURE_COUNT = 2;
	int VP_CONTENT_HOST = 1;
	int VP_CONTENT_HOST__CONTENT_VP = 0;
	int VP_CONTENT_HOST_FEATURE_COUNT = 1;

	EClass getVPContent();
	EClass getVPContentHost();
	EReference getVPContentHost_ContentVP();
	VpsFactory getVpsFactory();
}
