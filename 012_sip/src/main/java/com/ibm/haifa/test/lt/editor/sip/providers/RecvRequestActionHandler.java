/*
 * Supplies the receive-side model objects for the inherited request action handling: a
 * RecvRequestProxy to reference a request, and a new RecvRequest element.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;

public class RecvRequestActionHandler extends SIPRequestActionHandler {

	public SIPMessageProxy createSIPRequestProxy() {
		return SipFactory.eINSTANCE.createRecvRequestProxy();
	}

	public SIPRequest createNewRequest() {
		return SipFactory.eINSTANCE.createRecvRequest();
	}
	
}
