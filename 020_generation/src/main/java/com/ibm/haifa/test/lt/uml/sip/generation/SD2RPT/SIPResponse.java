package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.uml.sip.generation.Headers.HeadersRuleFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.uml2.uml.Message;

/**
 * Gathers status code, reason, body and headers of one UML response message.
 */
public class SIPResponse {
	
	com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest request;
	//the response request method
	SIPRequestMethod methodVal;

	//reference to the Message object
	Message msg;
	//The SIP dialog for this request
	SIPDialog dialog;
	//The test (RPT RK model) in which the created object should be inserted
	LTTest lttest;
	//the response status code
	int statusCode;
	//the response reason
	String reason;
	//The request uri
	String uri;
	//response body
	String body;
	//response headers
	List<SIPHeader> headers = new ArrayList<SIPHeader>();
	//keep SIP headers errors
	HashMap<String, String> headersErrors = new HashMap<String, String>();

	
	//Response content type header
	ContentTypeHeader contentTypeHeader;
	//response cseq
	CSeqHeader cseqHeader;
	//response to
	ToHeader toHeader;
	//response from
	FromHeader fromHeader;
	//Indicates if the message is refine or optional
	boolean optional;
	//SIP configuration
	SIPTestConstructionConfiguration config;
	
	/**
	 * Errors from parsing the message name are not caught here and reach the caller.
	 */
	public SIPResponse(Message Inpmsg, SIPTestConstructionConfiguration testConfig) {
		msg = Inpmsg;
		config = testConfig;
		setResponseParameters();			
	}
	
	public String getName(){
		return msg.getName();
	}
	public int getStatusCode() {
		return statusCode;}
	
	public String getReason() {
		return reason;}
	
	public String getBody() {
		if (body == null) {
			return "";
		}
		return body;
	}
	public ContentTypeHeader getContentTypeHeader() {
		return contentTypeHeader;
	}
	
	public ToHeader getToHeader() {
		return toHeader;
	}
	
	public FromHeader getFromHeader() {
		return fromHeader;
	}

	/**
	 * Returns 0 when the message has no CSeq header, and that 0 is then the number used to match
	 * requests.
	 */
	public int getCSeqNumber() {
		if (cseqHeader != null) {		
			return cseqHeader.getNumber();}
		return 0;
	}
	
	public boolean getOptional() {
		return optional;
	}
	public List <SIPHeader> getHeaders() {
		return headers;}
	public HashMap<String, String> getHeadersErrors() {
		return headersErrors;}

	/**
	 * The status line is parsed first, so a malformed name stops construction before any header is
	 * read.
	 */
	private void setResponseParameters() {
		 setResponseReason();
		 SIPMessageParameters sipmsg = new SIPMessageParameters(msg);
		 body = sipmsg.getBody();
		 uri = sipmsg.getURI();
		 optional = sipmsg.getOptional();
		 
		 HeadersRuleFactory headersFac = new HeadersRuleFactory(msg, config);
		 contentTypeHeader = headersFac.getContentTypeHeader();
		 toHeader = headersFac.getToHeader();
		 fromHeader = headersFac.getFromHeader();
		 cseqHeader = headersFac.getCSeqHeader();	 
		 headers = headersFac.getHeaders();
		 headersErrors = headersFac.getHeadersErrors();
		 // The factory hands To and From out separately; they are appended after the other headers
		 // so the list passed on holds all of them.
		 headers.add((SIPHeader)toHeader);
		 headers.add((SIPHeader)fromHeader);
	}
	
	//the message name is "<status code> <reason>"
	private void setResponseReason(){
		String statusCodeStr = msg.getName();
		// E.g. "180 Ringing" gives reason "Ringing" and status 180; a bare "180" gives an empty
		// reason. The name needs a numeric first three characters, or substring or valueOf throws.
		reason = statusCodeStr.length() >= 4 ? statusCodeStr.substring(4,statusCodeStr.length()) : "";
		String reasonVal = statusCodeStr.substring(0,3);
		Integer statusCodeInt = Integer.valueOf(reasonVal);
		if (statusCodeInt == null) {
			statusCode = -1;
		}
		statusCode = statusCodeInt.intValue();
        }
}
