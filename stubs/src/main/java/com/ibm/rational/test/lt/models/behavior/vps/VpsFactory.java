/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package vps.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps;

import org.eclipse.emf.ecore.EFactory;

public interface VpsFactory extends EFactory {
	VpsFactory eINSTANCE = com.ibm.rational.test.lt.models.behavior.vps.impl.VpsFactoryImpl.init();

	VPContent createVPContent();
	VpsPackage getVpsPackage();
}
