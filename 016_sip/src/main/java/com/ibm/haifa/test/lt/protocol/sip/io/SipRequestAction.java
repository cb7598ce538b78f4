/*
 * Base for actions that send a SIP request. init stores the request as both request and
 * actualMessage. processDataSubstitution runs the superclass substitution first, then applies two
 * keys from subsMap: "request_uri" rebuilds the Request-URI with its current scheme, and
 * "request_outbound_Proxy_uri" rewrites an extension header. Other keys are ignored here.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.services.RPTStopTestEvent;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;

import javax.sip.header.ExtensionHeader;
import javax.sip.message.Message;
import javax.sip.message.Request;

public abstract class SipRequestAction extends SipAction {

	public SipRequestAction(IContainer parent, String name, String id,
			boolean lastInDialog) {
		super(parent, name, id, lastInDialog);
	}

	protected Request request;
	private int counter = 0;
	
	/**
	 * Call this before getMessage or substitution, which read request.
	 */
	public void init(Request aRequest, String aSipDialogId) {
		super.init(aSipDialogId);
		request = aRequest;
		actualMessage = request;
	}
	
	public Request getRequest() {
		return request;
	}
	
	@Override
	public Message getMessage() {
		return request;
	}
	
	
	@Override
	public void processDataSubstitution() throws IllegalArgumentException, ParseException {
		super.processDataSubstitution();
		if (subsMap.size() == 0)
			return;
		
		Iterator keys = subsMap.entrySet().iterator();

		String strKey = "", strValue = "", schema ="";
		while (keys.hasNext()) {
			Map.Entry entry = (Map.Entry) keys.next();
	
			strKey = (String) entry.getKey();
			strValue = (String) entry.getValue();
			if (strKey.equals("request_uri")) {
				// Scheme "sip" and value "bob@host" give "sip:bob@host".
				schema = request.getRequestURI().getScheme();
				try {
					request.setRequestURI(SipStackProxy.getInstance().getAddressFactory().createURI(schema+":"+strValue));
				} catch (ParseException e) {
					
					// A parse failure stops the test with severity 1 and no stack trace.
					RPTStopTestEvent stopTest=new RPTStopTestEvent(MessageFormat.format(Messages.getString("SendRequestAction.exittestmessage"), schema+":"+strValue));
					stopTest.setSeverity(1);
					stopTest.setShowStackTrace(false);
					throw stopTest;
			
				}
			}else if(strKey.equals("request_outbound_Proxy_uri")){	
				// The header must already be on the request. Value "proxy.example" becomes
				// "<sip:proxy.example>".
				ExtensionHeader localHeader = (ExtensionHeader) request.getHeader("RPT-OUTBOUND_ROUTE_HEADER");
				localHeader.setValue("<sip:" + strValue + ">");
				

			}

			
		}
	}
	

}
