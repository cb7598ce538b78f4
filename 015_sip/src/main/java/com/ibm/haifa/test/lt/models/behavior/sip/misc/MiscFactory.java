package com.ibm.haifa.test.lt.models.behavior.sip.misc;

import com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage
 * @generated
 */
public interface MiscFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    MiscFactory eINSTANCE = MiscFactoryImpl.init();

	/**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    MiscPackage getMiscPackage();

} //MiscFactory
