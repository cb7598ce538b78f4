/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package data.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data;

import org.eclipse.emf.ecore.EFactory;

public interface DataFactory extends EFactory {
	DataFactory eINSTANCE = com.ibm.rational.test.lt.models.behavior.data.impl.DataFactoryImpl.init();

	CorrelationHarvester createCorrelationHarvester();
	DatapoolHarvester createDatapoolHarvester();
	BuiltInDataSource createBuiltInDataSource();
	Arbitrary createArbitrary();
	Substituter createSubstituter();
	BuiltInSubstituter createBuiltInSubstituter();
	DataPackage getDataPackage();
}
