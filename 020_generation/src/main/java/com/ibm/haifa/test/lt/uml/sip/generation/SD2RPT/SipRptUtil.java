/*
 * Shared helpers for building SIP test elements: finding the enclosing test, finding or creating
 * dialogs by an ID built from the From and To URIs, classifying message names as requests or
 * responses, and matching a response to an earlier request in a test by its To, From and CSeq.
 * Request matching reads the To and From header values of each request and trims anything after
 * the last '>' before comparing.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Message;

public class SipRptUtil {

	/**
	 * Walks up getParent() until an LTTest is found; returns null when element is null or no
	 * ancestor is an LTTest.
	 */
	public static LTTest getLTTest(CBActionElement element) {

		//walk up the parents until the test is reached
		while (element != null && !(element instanceof LTTest)) {
			element = (CBActionElement) element.getParent();
		}

		return (LTTest) element;
	}
	
	/**
	 * Looks the dialog up by the ID "Dialog <from> <to>"; the parameters come in to, from order
	 * but the ID puts from first, so setDialog must build the same string.
	 */
	public static SIPDialog getDialog(String msgTo, String msgFrom, LTTest test){
		
		//search the test for a dialog with the same dialog participants
		SIPDialog dialog = SIPTestUtil.getDialogByID(test,"Dialog "+msgFrom+" "+msgTo);
		return dialog;
	}	

	public static SIPDialog setDialog(Message msg, CBActionElement parent, ToHeader msgTo, FromHeader msgFrom){
		LTTest test = SipRptUtil.getLTTest(parent);
		SIPDialog dialog=getDialog(msgTo.getUri(), msgFrom.getUri(), test);
		// A new dialog gets the same ID format that getDialog searches for, so later messages
		// between the same From and To URIs reuse it.
		if (dialog==null){
			dialog = SIPTestConstructionFactory.instance.
							createDialog(test,"Dialog "+msgFrom.getUri()+" "+msgTo.getUri());
			return dialog;
		}
		return dialog;	
	}
	
//the message name is a request
	public static boolean isRequest (String name) {
		
		// Unknown names give null; callers pass the upper-cased message name, e.g. "INVITE".
		SIPRequestMethod methodVal = SIPRequestMethod.get(name);
		if (methodVal == null) {
			return false;
		}
		return true;
    }
	//the message name is a response
	public static boolean isResponse(String name) {
		
		// Only the first three characters must parse as an integer; names shorter than three
		// characters are not responses.
		if (name.length() < 3) {
			return false;
		}
		// E.g. "180 Ringing" gives "180", which parses, so it is a response; "INVITE" gives "INV",
		// which throws and yields false.
		String reasonVal = name.substring(0,3);
		try{
		    Integer.valueOf(reasonVal);
		} catch (NumberFormatException e) {
			    return false;
		}
		return true;
	}
	
/**
 * Scans the test's direct elements in order. The first received request with equal To, From and
 * CSeq is returned at once; otherwise the result is the last one with equal To and From, or null
 * if none matches or either header value is null.
 */
public static RecvRequest findRecvRequest(LTTest lttest, int respCseq, String msgTo, String msgFrom) {
		
		RecvRequest lastReq = null ;
		EList requests = lttest.getElements();
		Iterator iter = requests.iterator();
		
		if (msgTo!=null &&msgFrom!=null){
			while (iter.hasNext()) {// iterate all the elements
				Object element = iter.next();
			
			if (element instanceof RecvRequest){// element is a received request
				RecvRequest req = (RecvRequest)element;
				int reqCseq = req.getCSeqHeader().getNumber();// get the request cseq number
				if (isOwnerReq(req, msgTo, msgFrom, reqCseq, respCseq)){
					return req;
				}
				if (isCandidateReq(req, msgTo, msgFrom)){
					lastReq = req;
				}
			}	
			}
			return lastReq;
		}
		return lastReq;
	}

	/**
	 * Same matching as findRecvRequest, applied to sent requests.
	 */
	public static SendRequest findSendRequest(LTTest lttest, int respCseq, String msgTo, String msgFrom) {
		
		SendRequest lastReq = null;
		EList requests = lttest.getElements();
		Iterator iter = requests.iterator();
		
		if (msgTo!=null &&msgFrom!=null){
			while (iter.hasNext()) {
				Object element = iter.next();
				
				if (element instanceof SendRequest){
					SendRequest req = (SendRequest)element;
					int reqCseq = req.getCSeqHeader().getNumber();
					if (isOwnerReq(req, msgTo, msgFrom, reqCseq, respCseq)){						
						return req;
					} 
					if (isCandidateReq(req, msgTo, msgFrom)){
						lastReq = req;	
					}
				}
			}
			return lastReq;
		}
		return lastReq;
		}	
	
	public static SIPTestConstructionConfiguration createConfiguration(){
		SIPTestConstructionConfiguration conf = new SIPTestConstructionConfiguration();
		// The defaults are applied to the construction factory before returning, so factory calls
		// made after this use port 5555, UDP and version 2.0.
		conf.setDefaultPort(5555);
		conf.setDefaultTransport(SIPTransport.UDP_LITERAL);
		conf.setDefaultVersion("2.0");
		SIPTestConstructionFactory.instance.configure(conf);
		return conf;
	}
	
	//get the To header
	
	private static String getToHeader(com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest request){
		// Returns the value of the first To header in the request's header list.
		EList headers = request.getHeaders();
		Iterator iter = headers.iterator();
		for(Object header = iter.next(); header!=null; header = iter.next()){
			if (header instanceof ToHeader){
				ToHeader toHeader= (ToHeader)header;
				String value = toHeader.getValue();
				return value;	
			}
		}
		return null;
	}
	
	//get the From header
	
	private static String getFromHeader(com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest request){
		
		EList headers = request.getHeaders();
		Iterator iter = headers.iterator();
				
		for(Object header = iter.next(); header!=null; header = iter.next()){
			if (header instanceof FromHeader){
				FromHeader fromHeader= (FromHeader)header;
				String value = fromHeader.getValue();
				return value;
			}
		}
		return null;
	}
	
	
	/**
	 * True only when both trimmed header values equal the response's values and the CSeq numbers
	 * are equal.
	 */
	private static boolean isOwnerReq (com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest req, String msgTo, String msgFrom, int reqCseq, int respCseq){
		
		String reqTo=getToHeader(req);
		reqTo = getHeaderVal(reqTo, ">");
		String reqFrom=getFromHeader(req);
		reqFrom = getHeaderVal(reqFrom, ">");
		
		if (reqTo.equals(msgTo) && reqFrom.equals(msgFrom) && (reqCseq==respCseq)){
			return true;
		}
		return false;
	}
	
	private static boolean isCandidateReq (com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest req, String msgTo, String msgFrom){		
		String reqTo=getToHeader(req);
		reqTo = getHeaderVal(reqTo, ">");
		String reqFrom=getFromHeader(req);
		reqFrom = getHeaderVal(reqFrom, ">");
		
		if (reqTo.equals(msgTo) && reqFrom.equals(msgFrom)){
			return true;
		}
		return false;
	}
	
	//cut unnecessary parameters from From and To headers
	private static String getHeaderVal (String str, String subStr){
		// Keeps the text through the last '>', e.g. "<sip:b>;tag=7" becomes "<sip:b>"; if '>' is
		// absent or appears only at index 0, the string is unchanged.
		int index = str.lastIndexOf(subStr);
		if (index > 0) {
			str = str.substring(0,index+1);
		}
		return str;
	}
}
