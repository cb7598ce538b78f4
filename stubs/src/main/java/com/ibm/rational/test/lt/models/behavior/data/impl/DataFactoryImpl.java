/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package data.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.Arbitrary;
import com.ibm.rational.test.lt.models.behavior.data.BuiltInDataSource;
import com.ibm.rational.test.lt.models.behavior.data.BuiltInSubstituter;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.DatapoolHarvester;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class DataFactoryImpl extends EFactoryImpl implements DataFactory {
	/**
	 * An EMF-generated factory catches and logs an exception from this registry lookup, then falls
	 * back to a new factory; this stub has no such guard, so such an exception propagates to
	 * whoever first touches DataFactory.eINSTANCE.
	 */
	public static DataFactory init() {
		DataFactory theFactory = (DataFactory)EPackage.Registry.INSTANCE.getEFactory(DataPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new DataFactoryImpl();
	}

	public DataFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DataPackage.CORRELATION_HARVESTER: return createCorrelationHarvester();
			case DataPackage.DATAPOOL_HARVESTER: return createDatapoolHarvester();
			case DataPackage.BUILT_IN_DATA_SOURCE: return createBuiltInDataSource();
			case DataPackage.ARBITRARY: return createArbitrary();
			case DataPackage.SUBSTITUTER: return createSubstituter();
			case DataPackage.BUILT_IN_SUBSTITUTER: return createBuiltInSubstituter();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public CorrelationHarvester createCorrelationHarvester() {
		return new CorrelationHarvesterImpl();
	}

	public DatapoolHarvester createDatapoolHarvester() {
		return new DatapoolHarvesterImpl();
	}

	public BuiltInDataSource createBuiltInDataSource() {
		return new BuiltInDataSourceImpl();
	}

	public Arbitrary createArbitrary() {
		return new ArbitraryImpl();
	}

	public Substituter createSubstituter() {
		return new SubstituterImpl();
	}

	public BuiltInSubstituter createBuiltInSubstituter() {
		return new BuiltInSubstituterImpl();
	}

	public DataPackage getDataPackage() {
		return (DataPackage)getEPackage();
	}
}
