/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package data.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DataPackage extends EPackage {
	String eNAME = "data";
	String eNS_URI = "http:///LTBehaviorModel/behavior/data.ecore";
	String eNS_PREFIX = "data";
	DataPackage eINSTANCE = com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl.init();
	int DATA_CORRELATION = 0;
	int DATA_CORRELATION_FEATURE_COUNT = 0;
	int DATA_SOURCE = 1;
	int DATA_SOURCE_FEATURE_COUNT = 0;
	int CORRELATION_HARVESTER = 2;
	int CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE = 0;
	int CORRELATION_HARVESTER__OFFSET = 1;
	int CORRELATION_HARVESTER__LENGTH = 2;
	int CORRELATION_HARVESTER_FEATURE_COUNT = 3;
	int DATAPOOL_HARVESTER = 3;
	int DATAPOOL_HARVESTER_FEATURE_COUNT = 0;
	int BUILT_IN_DATA_SOURCE = 4;
	int BUILT_IN_DATA_SOURCE_FEATURE_COUNT = 0;
	int ARBITRARY = 5;
	int ARBITRARY_FEATURE_COUNT = 0;
	int SUBSTITUTER = 6;
	int SUBSTITUTER__SUBSTITUTED_ATTRIBUTE = 0;
	int SUBSTITUTER__OFFSET = 1;
	int SUBSTITUTER__LENGTH = 2;
	int SUBSTITUTER__SUBSTITUTED_STRING = 3;
	int SUBSTITUTER__DATA_SOURCE = 4;
	int SUBSTITUTER_FEATURE_COUNT = 5;
	int BUILT_IN_SUBSTITUTER = 7;
	int BUILT_IN_SUBSTITUTER__SUBSTITUTED_ATTRIBUTE = 0;
	int BUILT_IN_SUBSTITUTER__OFFSET = 1;
	int BUILT_IN_SUBSTITUTER__LENGTH = 2;
	int BUILT_IN_SUBSTITUTER__SUBSTITUTED_STRING = 3;
	int BUILT_IN_SUBSTITUTER__DATA_SOURCE = 4;
	int BUILT_IN_SUBSTITUTER_FEATURE_COUNT = 5;
	int DATA_SOURCE_HOST = 8;
	int DATA_SOURCE_HOST__DATA_SOURCES = 0;
	int DATA_SOURCE_HOST_FEATURE_COUNT = 1;
	int SUBSTITUTER_HOST = 9;
	int SUBSTITUTER_HOST__SUBSTITUTERS = 0;
	int SUBSTITUTER_HOST_FEATURE_COUNT = 1;

	EClass getDataCorrelation();
	EClass getDataSource();
	EClass getCorrelationHarvester();
	EAttribute getCorrelationHarvester_HarvestedAttribute();
	EAttribute getCorrelationHarvester_Offset();
	EAttribute getCorrelationHarvester_Length();
	EClass getDatapoolHarvester();
	EClass getBuiltInDataSource();
	EClass getArbitrary();
	EClass getSubstituter();
	EAttribute getSubstituter_SubstitutedAttribute();
	EAttribute getSubstituter_Offset();
	EAttribute getSubstituter_Length();
	EAttribute getSubstituter_SubstitutedString();
	EReference getSubstituter_DataSource();
	EClass getBuiltInSubstituter();
	EClass getDataSourceHost();
	EReference getDataSourceHost_DataSources();
	EClass getSubstituterHost();
	EReference getSubstituterHost_Substituters();
	DataFactory getDataFactory();
}
