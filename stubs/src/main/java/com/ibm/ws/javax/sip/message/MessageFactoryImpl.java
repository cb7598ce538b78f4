// Stand-in for the vendor SIP stack's message factory: the served NIST factory whose messages are
// MessageExt (ExtRequest, ExtResponse).
package com.ibm.ws.javax.sip.message;

import gov.nist.javax.sip.message.SIPMessage;

import java.text.ParseException;
import java.util.List;

import javax.sip.address.URI;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.MaxForwardsHeader;
import javax.sip.header.ToHeader;
import javax.sip.message.Request;
import javax.sip.message.Response;

public class MessageFactoryImpl extends gov.nist.javax.sip.message.MessageFactoryImpl {

	private static Request req(Request r) throws ParseException {
		return (Request) ExtMsgParser.toExt((SIPMessage) r);
	}

	private static Response resp(Response r) throws ParseException {
		return (Response) ExtMsgParser.toExt((SIPMessage) r);
	}

	public Request createRequest(URI requestURI, String method, CallIdHeader callId, CSeqHeader cSeq,
			FromHeader from, ToHeader to, List via, MaxForwardsHeader maxForwards) throws ParseException {
		return req(super.createRequest(requestURI, method, callId, cSeq, from, to, via, maxForwards));
	}

	public Request createRequest(URI requestURI, String method, CallIdHeader callId, CSeqHeader cSeq,
			FromHeader from, ToHeader to, List via, MaxForwardsHeader maxForwards, ContentTypeHeader contentType,
			Object content) throws ParseException {
		return req(super.createRequest(requestURI, method, callId, cSeq, from, to, via, maxForwards, contentType,
				content));
	}

	public Request createRequest(String requestString) throws ParseException {
		return req(super.createRequest(requestString));
	}

	public Response createResponse(int statusCode, Request request) throws ParseException {
		return resp(super.createResponse(statusCode, request));
	}

	public Response createResponse(int statusCode, Request request, ContentTypeHeader contentType, Object content)
			throws ParseException {
		return resp(super.createResponse(statusCode, request, contentType, content));
	}

	public Response createResponse(String responseString) throws ParseException {
		return resp(super.createResponse(responseString));
	}
}
