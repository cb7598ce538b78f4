/*
 * Model-object class for a received-response proxy; it adds nothing to the SIP message proxy it
 * extends and only reports its own EMF class.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

import org.eclipse.emf.ecore.EClass;

public class RecvResponseProxyImpl extends SIPMessageProxyImpl implements RecvResponseProxy {
	protected RecvResponseProxyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SipPackage.Literals.RECV_RESPONSE_PROXY;
	}

} //RecvResponseProxyImpl
