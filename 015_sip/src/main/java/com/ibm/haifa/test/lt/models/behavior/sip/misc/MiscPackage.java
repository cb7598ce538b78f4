package com.ibm.haifa.test.lt.models.behavior.sip.misc;

import com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscFactory
 * @model kind="package"
 * @generated
 */
public interface MiscPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "misc"; //$NON-NLS-1$

	/**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore"; //$NON-NLS-1$

	/**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "com.ibm.haifa.test.lt.models.behavior.sip.misc"; //$NON-NLS-1$

	/**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    MiscPackage eINSTANCE = MiscPackageImpl.init();

	/**
     * The meta object id for the '{@link com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit <em>Time Unit</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit
     * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl#getTimeUnit()
     * @generated
     */
    int TIME_UNIT = 0;

	/**
     * Returns the meta object for enum '{@link com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit <em>Time Unit</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Time Unit</em>'.
     * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit
     * @generated
     */
    EEnum getTimeUnit();

	/**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    MiscFactory getMiscFactory();

	/**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit <em>Time Unit</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit
         * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl#getTimeUnit()
         * @generated
         */
        EEnum TIME_UNIT = eINSTANCE.getTimeUnit();

	}

} //MiscPackage
