package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.ProxyElementImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SIP Message Proxy</b></em>': a reference, by id
 * (href), to a SIP message of the test.
 */
public class SIPMessageProxyImpl extends ProxyElementImpl implements SIPMessageProxy {
	protected SIPMessageProxyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_MESSAGE_PROXY;
	}

} //SIPMessageProxyImpl
