/*
 * Response counterpart of the request action. init stores the response in both _response and
 * actualMessage.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.action.IContainer;

import javax.sip.message.Message;
import javax.sip.message.Response;

public abstract class SipResponseAction extends SipAction {

	public SipResponseAction(IContainer parent, String name, String id,
			boolean lastInDialog) {
		super(parent, name, id, lastInDialog);
	}

	protected Response _response;
	
	public void init(Response aResponse, String aSipDialogId) {
		super.init(aSipDialogId);
		_response = aResponse;
		actualMessage = _response;
	}
	
	public Response getResponse() {
		return _response;
	}
	
	@Override
	public Message getMessage() {
		return _response;
	}

	public int getStatusCode() {
		// The cast relies on init having set actualMessage to a Response.
		return ((Response)actualMessage).getStatusCode();
	}

	
	
	
}
