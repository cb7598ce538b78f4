/*
 * Plugs send requests into the shared SIP request action handling by supplying the factory's
 * send-request element and a matching send-request proxy.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;

public class SendRequestActionHandler extends SIPRequestActionHandler {
	
	@Override
	public SIPMessageProxy createSIPRequestProxy() {
		return SipFactory.eINSTANCE.createSendRequestProxy();
	}
	
	@Override
	public SIPRequest createNewRequest() {
		return SipFactory.eINSTANCE.createSendRequest();
	}
	
}
