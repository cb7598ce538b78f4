package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Send Response Proxy</b></em>'.
 * <!--
 * end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class SendResponseProxyImpl extends SIPMessageProxyImpl implements SendResponseProxy
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected SendResponseProxyImpl()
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
        return SipPackage.Literals.SEND_RESPONSE_PROXY;
    }

} //SendResponseProxyImpl
