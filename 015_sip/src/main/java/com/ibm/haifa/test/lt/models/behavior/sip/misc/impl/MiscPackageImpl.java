package com.ibm.haifa.test.lt.models.behavior.sip.misc.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.impl.VpPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MiscPackageImpl extends EPackageImpl implements MiscPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum timeUnitEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private MiscPackageImpl() {
		super("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore", MiscFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static MiscPackage init() {
		if (isInited) return (MiscPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore");

		// Obtain or create and register package
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") instanceof MiscPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") : new MiscPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		SipPackageImpl theSipPackage = (SipPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") instanceof SipPackageImpl ? (SipPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") : SipPackage.eINSTANCE);
		VpPackageImpl theVpPackage = (VpPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") instanceof VpPackageImpl ? (VpPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") : VpPackage.eINSTANCE);
		HeaderPackageImpl theHeaderPackage = (HeaderPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") instanceof HeaderPackageImpl ? (HeaderPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") : HeaderPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") instanceof CommonPackageImpl ? (CommonPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") instanceof DataPackageImpl ? (DataPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") instanceof VpsPackageImpl ? (VpsPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") instanceof LttestPackageImpl ? (LttestPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") : LttestPackage.eINSTANCE);

		// Create package meta-data objects
		theMiscPackage.createPackageContents();
		theSipPackage.createPackageContents();
		theVpPackage.createPackageContents();
		theHeaderPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		// Initialize created meta-data
		theMiscPackage.initializePackageContents();
		theSipPackage.initializePackageContents();
		theVpPackage.initializePackageContents();
		theHeaderPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMiscPackage.freeze();

		return theMiscPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getTimeUnit() {
		return timeUnitEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MiscFactory getMiscFactory() {
		return (MiscFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		timeUnitEEnum = createEEnum(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("misc");
		setNsPrefix("com.ibm.haifa.test.lt.models.behavior.sip.misc");
		setNsURI("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore");

		// Initialize classes and features; add operations and parameters
		initEEnum(timeUnitEEnum, TimeUnit.class, "TimeUnit");
		addEEnumLiteral(timeUnitEEnum, TimeUnit.MINUTES_LITERAL);
		addEEnumLiteral(timeUnitEEnum, TimeUnit.SECONDS_LITERAL);
		addEEnumLiteral(timeUnitEEnum, TimeUnit.MILLISECONDS_LITERAL);
	}

} //MiscPackageImpl
