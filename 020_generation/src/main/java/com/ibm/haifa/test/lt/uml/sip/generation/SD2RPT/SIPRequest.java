package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.uml.sip.generation.Headers.AutoCSeqHeaderRule;
import com.ibm.haifa.test.lt.uml.sip.generation.Headers.HeadersRuleFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.uml2.uml.Message;

/**
 * Gathers the parts of one UML request message (method, URI, headers, body) so a send or receive
 * request can be built in the test.
 */
public class SIPRequest {
	
	//reference to the Message object
	Message msg;
	//The SIP dialog for this request
	SIPDialog dialog;
	//The test (RPT RK model) in which the created object should be inserted
	LTTest lttest;
	//Indicates if the request is send or received
	boolean isSendRequest;
	//The request method
	SIPRequestMethod methodVal;
	//The request uri
	String uri;
	//the cseq header. if not available, it is created automatically
	CSeqHeader cseq;
	//the request to header
	ToHeader toHeader;
	//the request from header
	FromHeader fromHeader;
	//content type header
	ContentTypeHeader contentType;
	//the request body
	String body;
	//the request via headers
	List viaHeaders = new ArrayList();
	//the request other headers
	List headers = new ArrayList();
	
	//keep SIP headers errors
	HashMap<String, String> headersErrors = new HashMap<String, String>();
	
    //Indicates if the message is refine or optional (invalid for requests)
	boolean optional = false;
	
	//SIP configuration
	SIPTestConstructionConfiguration config;

	/**
	 * lttest and isSendRequest must be set before createAutoCSeq runs, since it uses both when
	 * creating a missing CSeq header.
	 */
	public SIPRequest(Message sipMsg, boolean isSendRequestInp, CBActionElement parent, SIPTestConstructionConfiguration testConfig) {
		
		lttest = SipRptUtil.getLTTest(parent);
		isSendRequest = isSendRequestInp;
		config = testConfig;
		//init msg parameters
		setRequestParams(sipMsg);
		// A dialog is looked up or made only when both To and From exist; on failure the error is
		// logged and dialog stays null.
		try {
			if ((getToHeader() != null) && (getFromHeader() != null)) {
			   dialog = SipRptUtil.setDialog(msg, parent, getToHeader(), getFromHeader());
			}
		} catch (Exception e) {
			MexLogger.printException(e);
		}		
		createAutoCSeq();
	}

	/**
	 * lttest stays null here, and no CSeq header is auto-created for requests built this way.
	 */
	public SIPRequest(Message sipMsg, SIPTestConstructionConfiguration testConfig) {
		config=testConfig;
		setRequestParams(sipMsg);
	}

	public LTTest getTest() {
		return lttest;
	}

	public String getName() {
		return msg.getName();
	}

	public SIPDialog getDialog() {
		return dialog;
	}

	public List getViaHeaders() {
		return viaHeaders;
	}

	public ToHeader getToHeader() {
		return toHeader;
	}

	public ContentTypeHeader getContentType() {
		return contentType;
	}

	public FromHeader getFromHeader() {
		return fromHeader;
	}
	
	public CSeqHeader getCseqHeader() {
		return cseq;
	}
	
	public List getHeaders() {
		return headers;
	}
	
	public HashMap<String, String> getHeadersErrors() {
		return headersErrors;
	}
	public String getUri() {
		return uri;
	}
	/**
	 * Never returns null; a missing body becomes "".
	 */
	public String getBody() {
		if (body == null) {
			return "";
		}
		return body;
	}
	
	public SIPRequestMethod getMethodVal() {
		return methodVal;
	}

	private void setRequestParams(Message sipMsg) {
		msg = sipMsg;
		
		// Null when the upper-cased message name is not a known request method.
		methodVal = SIPRequestMethod.get(sipMsg.getName().toUpperCase());
		SIPMessageParameters sipmsg = new SIPMessageParameters(msg);
		body = sipmsg.getBody();
		uri = sipmsg.getURI();
		if (uri != null) {
			//strip the scheme part of the uri
			int pos = uri.indexOf(':');
			// pos > 0 leaves a URI with no colon, or with a leading colon, as it is;
			// "sip:bob@host" becomes "bob@host".
			if (pos > 0) {
				uri = uri.substring(pos+1);
			}
		} else {
			uri = "";
		}
		HeadersRuleFactory headersFac = new HeadersRuleFactory(msg, config);
		headersErrors = headersFac.getHeadersErrors();
		fromHeader = headersFac.getFromHeader();
		toHeader = headersFac.getToHeader();
		
		//cseq can be created if not available
		cseq = headersFac.getCSeqHeader();
		viaHeaders = headersFac.getViaHeaders();
		contentType = headersFac.getContentTypeHeader();

		//add the other headers to 'headers'
		headers = headersFac.getHeaders();
	}

	/**
	 * Creates the missing CSeq once the dialog is known, since its number counts the dialog's
	 * requests.
	 */
	private void createAutoCSeq() {
		//if cseq should be created, but the cseq's parsing didn't fail, create it
		if (cseq == null && lttest!=null) {
			// Error keys are compared ignoring case, so an error recorded under "CSeq" or "cseq"
			// both stop the creation and the parse error is kept.
			boolean bCreate = true;
			for (String header : headersErrors.keySet()) {
				if (header.equalsIgnoreCase("cseq")){
					bCreate = false;
					break;
				}
			}
			if (bCreate) {
				cseq = AutoCSeqHeaderRule.createCseqHeader(methodVal, isSendRequest, lttest, dialog);
			}
		}
	}
}
