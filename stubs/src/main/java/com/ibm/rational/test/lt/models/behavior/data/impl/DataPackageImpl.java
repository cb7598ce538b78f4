/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF package data.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.impl.BehaviorPackageImpl;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.LoopPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
import com.ibm.rational.test.lt.models.behavior.data.Arbitrary;
import com.ibm.rational.test.lt.models.behavior.data.BuiltInDataSource;
import com.ibm.rational.test.lt.models.behavior.data.BuiltInSubstituter;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.DatapoolHarvester;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DataPackageImpl extends EPackageImpl implements DataPackage {
	private EClass dataCorrelationEClass = null;
	private EClass dataSourceEClass = null;
	private EClass correlationHarvesterEClass = null;
	private EClass datapoolHarvesterEClass = null;
	private EClass builtInDataSourceEClass = null;
	private EClass arbitraryEClass = null;
	private EClass substituterEClass = null;
	private EClass builtInSubstituterEClass = null;
	private EClass dataSourceHostEClass = null;
	private EClass substituterHostEClass = null;

	private DataPackageImpl() {
		super(eNS_URI, DataFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates and registers this package and the other packages of the test model together,
	 * each one registered before the next is asked for, so that their cross references resolve.
	 */
	public static DataPackage init() {
		if (isInited) return (DataPackage)EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new DataPackageImpl());
		isInited = true;
		EPackage.Registry.INSTANCE.put(eNS_URI, theDataPackage);

		BehaviorPackageImpl theBehaviorPackage = (BehaviorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) instanceof BehaviorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI) : BehaviorPackage.eINSTANCE);
		LoopPackageImpl theLoopPackage = (LoopPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) instanceof LoopPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI) : LoopPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI) : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI) : LttestPackage.eINSTANCE);

		theDataPackage.createPackageContents();
		theBehaviorPackage.createPackageContents();
		theLoopPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		theDataPackage.initializePackageContents();
		theBehaviorPackage.initializePackageContents();
		theLoopPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		return theDataPackage;
	}

	public EClass getDataCorrelation() {
		return dataCorrelationEClass;
	}

	public EClass getDataSource() {
		return dataSourceEClass;
	}

	public EClass getCorrelationHarvester() {
		return correlationHarvesterEClass;
	}

	public EAttribute getCorrelationHarvester_HarvestedAttribute() {
		return (EAttribute)correlationHarvesterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCorrelationHarvester_Offset() {
		return (EAttribute)correlationHarvesterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCorrelationHarvester_Length() {
		return (EAttribute)correlationHarvesterEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDatapoolHarvester() {
		return datapoolHarvesterEClass;
	}

	public EClass getBuiltInDataSource() {
		return builtInDataSourceEClass;
	}

	public EClass getArbitrary() {
		return arbitraryEClass;
	}

	public EClass getSubstituter() {
		return substituterEClass;
	}

	public EAttribute getSubstituter_SubstitutedAttribute() {
		return (EAttribute)substituterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSubstituter_Offset() {
		return (EAttribute)substituterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSubstituter_SubstitutedString() {
		return (EAttribute)substituterEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSubstituter_DataSource() {
		return (EReference)substituterEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSubstituter_Length() {
		return (EAttribute)substituterEClass.getEStructuralFeatures().get(2);
	}

	public EClass getBuiltInSubstituter() {
		return builtInSubstituterEClass;
	}

	public EClass getDataSourceHost() {
		return dataSourceHostEClass;
	}

	public EReference getDataSourceHost_DataSources() {
		return (EReference)dataSourceHostEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSubstituterHost() {
		return substituterHostEClass;
	}

	public EReference getSubstituterHost_Substituters() {
		return (EReference)substituterHostEClass.getEStructuralFeatures().get(0);
	}

	public DataFactory getDataFactory() {
		return (DataFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		dataCorrelationEClass = createEClass(DATA_CORRELATION);
		dataSourceEClass = createEClass(DATA_SOURCE);
		correlationHarvesterEClass = createEClass(CORRELATION_HARVESTER);
		createEAttribute(correlationHarvesterEClass, CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE);
		createEAttribute(correlationHarvesterEClass, CORRELATION_HARVESTER__OFFSET);
		createEAttribute(correlationHarvesterEClass, CORRELATION_HARVESTER__LENGTH);
		datapoolHarvesterEClass = createEClass(DATAPOOL_HARVESTER);
		builtInDataSourceEClass = createEClass(BUILT_IN_DATA_SOURCE);
		arbitraryEClass = createEClass(ARBITRARY);
		substituterEClass = createEClass(SUBSTITUTER);
		createEAttribute(substituterEClass, SUBSTITUTER__SUBSTITUTED_ATTRIBUTE);
		createEAttribute(substituterEClass, SUBSTITUTER__OFFSET);
		createEAttribute(substituterEClass, SUBSTITUTER__LENGTH);
		createEAttribute(substituterEClass, SUBSTITUTER__SUBSTITUTED_STRING);
		createEReference(substituterEClass, SUBSTITUTER__DATA_SOURCE);
		builtInSubstituterEClass = createEClass(BUILT_IN_SUBSTITUTER);
		dataSourceHostEClass = createEClass(DATA_SOURCE_HOST);
		createEReference(dataSourceHostEClass, DATA_SOURCE_HOST__DATA_SOURCES);
		substituterHostEClass = createEClass(SUBSTITUTER_HOST);
		createEReference(substituterHostEClass, SUBSTITUTER_HOST__SUBSTITUTERS);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		BehaviorPackage theBehaviorPackage = (BehaviorPackage)EPackage.Registry.INSTANCE.getEPackage(BehaviorPackage.eNS_URI);
		LoopPackage theLoopPackage = (LoopPackage)EPackage.Registry.INSTANCE.getEPackage(LoopPackage.eNS_URI);
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage(VpsPackage.eNS_URI);
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage(LttestPackage.eNS_URI);

		correlationHarvesterEClass.getESuperTypes().add(this.getDataSource());
		datapoolHarvesterEClass.getESuperTypes().add(this.getDataSource());
		builtInDataSourceEClass.getESuperTypes().add(this.getDataSource());
		arbitraryEClass.getESuperTypes().add(this.getDataSource());
		builtInSubstituterEClass.getESuperTypes().add(this.getSubstituter());
		dataSourceHostEClass.getESuperTypes().add(this.getDataCorrelation());
		substituterHostEClass.getESuperTypes().add(this.getDataCorrelation());

		initEClass(dataCorrelationEClass, DataCorrelation.class, "DataCorrelation", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(dataSourceEClass, DataSource.class, "DataSource", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(correlationHarvesterEClass, CorrelationHarvester.class, "CorrelationHarvester", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCorrelationHarvester_HarvestedAttribute(), ecorePackage.getEString(), "harvestedAttribute", null, 0, 1, CorrelationHarvester.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCorrelationHarvester_Offset(), ecorePackage.getEInt(), "offset", null, 0, 1, CorrelationHarvester.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCorrelationHarvester_Length(), ecorePackage.getEInt(), "length", null, 0, 1, CorrelationHarvester.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(datapoolHarvesterEClass, DatapoolHarvester.class, "DatapoolHarvester", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(builtInDataSourceEClass, BuiltInDataSource.class, "BuiltInDataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(arbitraryEClass, Arbitrary.class, "Arbitrary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(substituterEClass, Substituter.class, "Substituter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSubstituter_SubstitutedAttribute(), ecorePackage.getEString(), "substitutedAttribute", null, 0, 1, Substituter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSubstituter_Offset(), ecorePackage.getEInt(), "offset", null, 0, 1, Substituter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSubstituter_Length(), ecorePackage.getEInt(), "length", null, 0, 1, Substituter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSubstituter_SubstitutedString(), ecorePackage.getEString(), "substitutedString", null, 0, 1, Substituter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSubstituter_DataSource(), this.getDataSource(), null, "dataSource", null, 0, 1, Substituter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(builtInSubstituterEClass, BuiltInSubstituter.class, "BuiltInSubstituter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(dataSourceHostEClass, DataSourceHost.class, "DataSourceHost", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataSourceHost_DataSources(), this.getDataSource(), null, "dataSources", null, 0, -1, DataSourceHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(substituterHostEClass, SubstituterHost.class, "SubstituterHost", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSubstituterHost_Substituters(), this.getSubstituter(), null, "substituters", null, 0, -1, SubstituterHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
