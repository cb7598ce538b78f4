package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Send Request Proxy'. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class SendRequestProxyImpl extends SIPMessageProxyImpl implements SendRequestProxy
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected SendRequestProxyImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass()
    {
        return SipPackage.Literals.SEND_REQUEST_PROXY;
    }

} //SendRequestProxyImpl
