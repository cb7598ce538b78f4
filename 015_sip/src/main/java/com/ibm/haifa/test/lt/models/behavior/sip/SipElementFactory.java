/*
 * Builds a SIP behavior model element from the fully qualified name of its interface. Creation is
 * delegated to the SipFactory singleton, and the result is cast to the matching implementation
 * class, which the return type requires to be an LTBlockImpl. Only eight element types are mapped.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.impl.DialogRegistryImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvResponseImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDelayImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDialogImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTestRegistrarOptionsImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SendRequestImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SendResponseImpl;
import com.ibm.rational.test.common.models.behavior.extension.ModelElementFactory;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;

public class SipElementFactory implements ModelElementFactory {
	
	/**
	 * Shared instance, although the public constructor also allows separate instances.
	 */
	public static SipElementFactory eINSTANCE = new SipElementFactory();
	
	public SipElementFactory() {
	}
	
	/**
	 * Matching uses exact string equality on interface names, so an implementation class name such
	 * as SendRequestImpl's matches no branch and falls through to null; a null type throws
	 * NullPointerException.
	 */
	public LTBlockImpl createElement(String type) {
		if (type.equals(SendRequest.class.getName())) {
			// Each cast assumes SipFactory returns that interface's Impl class; any other
			// implementation would throw ClassCastException.
			return (SendRequestImpl) SipFactory.eINSTANCE.createSendRequest();
		}
		else if (type.equals(RecvRequest.class.getName())) {
			return (RecvRequestImpl) SipFactory.eINSTANCE.createRecvRequest();
		}
		else if (type.equals(SendResponse.class.getName())) {
			return (SendResponseImpl) SipFactory.eINSTANCE.createSendResponse();
		}
		else if (type.equals(RecvResponse.class.getName())) {
			return (RecvResponseImpl) SipFactory.eINSTANCE.createRecvResponse();
		}
		else if (type.equals(SIPDelay.class.getName())) {
			return (SIPDelayImpl) SipFactory.eINSTANCE.createSIPDelay();
		}
		else if (type.equals(SIPDialog.class.getName())) {
			return (SIPDialogImpl) SipFactory.eINSTANCE.createSIPDialog();
		}
		else if (type.equals(DialogRegistry.class.getName())) {
			return (DialogRegistryImpl) SipFactory.eINSTANCE.createDialogRegistry();
		}
		else if (type.equals(SIPTestRegistrarOptions.class.getName())) {
			return (SIPTestRegistrarOptionsImpl) SipFactory.eINSTANCE.createSIPTestRegistrarOptions();
		}
		// Reached for unmapped names, including SIPMessage, the proxy types, ContactBinding and
		// SIPTLSOptions, even though SipFactory can create them.
		return null;
	}
}
