/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package lttest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import org.eclipse.emf.ecore.EFactory;

public interface LttestFactory extends EFactory {
	LttestFactory eINSTANCE = com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestFactoryImpl.init();

	VerificationPoint createVerificationPoint();
	Option createOption();
	ProxyElement createProxyElement();
	LTTransaction createLTTransaction();
	LTTest createLTTest();
	LttestPackage getLttestPackage();

	/** A new test held by a new resource bound to the given file path (not written yet). */
	LTTest createLTTest(String path);

	/** Reads the test held in the given file (an unreadable file throws UncheckedIOException). */
	LTTest loadLTTest(String path);
}
