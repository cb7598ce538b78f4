package com.ibm.haifa.test.lt.models.behavior.sip.util;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestUtil;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.CBTest;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.internal.lttest.LTFeatureManager;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class SIPTestUtil {
	
	/**
	 * Get the SIP Dialogs from a LTTest
	 * @param test
	 * @return List
	 */
	public static List getDialogs( LTTest test ) {		
		return 	getDialogRegistry(test).getDialogs();
	}
	
	public static DialogRegistry getDialogRegistry(LTTest test) {
		return (DialogRegistry) CommonTestUtil.getOptionOfType(test, DialogRegistry.class.getName());
	}
	
	public static List<SendRequest> getSendRequests( LTTest test ) {		
		 return BehaviorUtil.getElementsOfType(test, new String[] {SendRequest.class.getName()}, null);
	}
	
	/**
	 * Get the Recv requests from a LTTest
	 * @param test
	 * @return List
	 */
	public static List getRecvRequests( LTTest test ) {		
		 return BehaviorUtil.getElementsOfType(test, new String[] {RecvRequest.class.getName()}, null);
	}	
		
	/**
	 * Gets a SIP dialog by ID.
	 * 
	 * @param test
	 *            the test model.
	 * @param id
	 *            the ID.
	 * @return the SIP dialog, or <code>null</code> if the dialog was not found.
	 */
	public static SIPDialog getDialogByID( LTTest test, String id ) {
		List dialogs = getDialogs(test);
		SIPDialog d;
		for (Iterator iter = dialogs.iterator(); iter.hasNext();) {
			 d = (SIPDialog)iter.next();
			 // Returns the first dialog whose ID matches; null when none does.
			 if(d.getDialogID().equals(id)){
			 	return d;
			 }
		}
		 return null;		
	}	
	/**
	 * Generate CSeq for new request or response
	 * @param test
	 * @param dialog
	 * @param method
	 * @param isOutgoingRequest 
	 * @return int CSeq value
	 */
	public static int generateCSeqNumber(LTTest test, SIPDialog dialog, SIPRequestMethod method, boolean isOutgoingRequest){
		
		 int lastInviteNum = 0;
		 int curNum = 0;
		 // ACK reuses the number of the last counted INVITE; CANCEL (and ACK when not returning
		 // early) keeps the current count. For example, with outgoing INVITE, ACK and BYE already
		 // present, curNum is 2, a new ACK gets 1 and a new request gets 3.
		 boolean isAck = method == SIPRequestMethod.ACK_LITERAL;
		 boolean shouldIncrement = shouldIncrementCSeq(method);
		 final String sendRequestType = SendRequest.class.getName();
		 final String recvRequestType = RecvRequest.class.getName();
		 SIPRequest rq;
		 String rqType;
		 // Only requests in the same direction as the new message are counted, so client and
		 // server sequences stay separate.
		 for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
			 SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
			 rq = (SIPRequest)BehaviorUtil.findElementInTest(test, proxy.getHref());
			 // Counting stops at the first proxy whose href cannot be resolved in the test.
			 if(rq == null){
				 break;
			 }
			 rqType = rq.getType();
			// keep the calculation of sequence numbered by type (client, server)
			 if ((isOutgoingRequest && recvRequestType.equals(rqType)) || (!isOutgoingRequest && sendRequestType.equals(rqType))){
				 continue;
			 }
			 else if(shouldIncrementCSeq(rq.getMethod())){
				 curNum++;
			 }
			 // Reached only for same-direction requests, so an INVITE from the other side never
			 // sets the ACK number.
			 if( rq.getMethod().equals(SIPRequestMethod.INVITE_LITERAL)){
				 lastInviteNum = curNum;
			 }
		 }
		 if(isAck){
			 return lastInviteNum;
		 }else
		 {
			 // CANCEL and ACK never advance the sequence.
			 return shouldIncrement ? (curNum + 1) : curNum;
		 }				
	}
	
	/**
	 * Returns true if the CSeq number should be incremented if when message is sent
	 * @param method
	 * @return boolean
	 */
	private static boolean shouldIncrementCSeq(SIPRequestMethod method){
		if((method.equals(SIPRequestMethod.ACK_LITERAL)) || (method.equals(SIPRequestMethod.CANCEL_LITERAL))){
			return false;
		}
		return true;
	}
	
	/**
	 * Get first request in dialog
	 * @param dialog
	 * @param send if false then search for receive request
	 * @return API request
	 */
	public static SIPRequest getFirstRequestInDialog(SIPDialog dialog, boolean send){
		SIPRequest rq;
		for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
			SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
			rq = (SIPRequest)BehaviorUtil.findElementInTest(getTest(dialog), proxy.getHref());
			if(send && rq instanceof SendRequest) {
				return (SendRequest)rq;
			} else if(!send && rq instanceof RecvRequest) {
				return (RecvRequest)rq;
			}
		}
		return null;
	}

	/**
	 * Get the last request in a dialog
	 * @param dialog
	 * @param send if false then search for a receive request
	 * @return APIRequest the last request in the dialog
	 */
	public static SIPRequest getLastRequestInDialog(SIPDialog dialog, boolean send){
		SIPRequest rq;
		SIPRequest retReq = null;
		// Keeps overwriting, so the last matching request in dialog order wins.
		for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
			SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
			rq = (SIPRequest)BehaviorUtil.findElementInTest(getTest(dialog), proxy.getHref());
			if(send && rq instanceof SendRequest) {
				retReq = rq;
			}
			if(!send && rq instanceof RecvRequest) {
				retReq = rq;
			}
		}
		return retReq;
	}
	
	/**
	 * Get the previous request in a dialog
	 * @param req - the current request
	 * @param send if false then search for a receive request
	 * @return APIRequest the previous request in the dialog or null if the first request
	 */
	public static SIPRequest getPrevRequestInDialog(SIPRequest req, boolean send){
			// Scans the dialog up to req and keeps the last request of the requested direction
			// seen before it.
			SIPDialog dialog = req.getDialog();
			SIPRequest rqTemp;
			SIPRequest retReq = null;
			for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
				SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
				rqTemp = (SIPRequest)BehaviorUtil.findElementInTest(getTest(dialog), proxy.getHref());
				if(rqTemp.equals(req)) {
					break;
				}
				if(send && rqTemp instanceof SendRequest) {
					retReq = rqTemp;
				}
				if(!send && rqTemp instanceof RecvRequest) {
					retReq = rqTemp;
				}
			}
			return retReq;
	}

	
	/**
	 * Returns whether the given element is the first request in the given dialog
	 * @param dialog - the SIPDialog object
	 * @param element - the element to check
	 * @return <code> true </code> if the given element is the first request in the given dialog
	 */
	public static boolean isFirstReqInDialog(SIPDialog dialog, Object element){
		SIPRequest rq;
		for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
			SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
			rq = (SIPRequest)BehaviorUtil.findElementInTest(getTest(dialog), proxy.getHref());
			if(element == rq) {
				return true;
			}
			// publish/register requests preceding other SIP requests are skipped
			if(!rq.getMethod().equals(SIPRequestMethod.PUBLISH_LITERAL) && !rq.getMethod().equals(SIPRequestMethod.REGISTER_LITERAL)){
					return false;
			}
		}
		return true;
	}


	/**
	 * Returns whether this action is the first sending action in its loop
	 * @param action - this sending action.
	 * @param root - the loop.
	 * @return <code> true </code> if this sending-action is the first one in the loop.
	 */
	public static boolean isFirstSendInLoop(SIPRequest action, CBActionElement root){
		// True only when the lookup for action under root returns no SendRequest elements.
		ArrayList list = BehaviorUtil.getElementsOfType(root, new String[] {SendRequest.class.getName()}, action);  
		if(list.size()>0){
			return false;
		} else {
			return true;
		}
	}
	
	public static SIPRequest getFirstPublishInDialog(CBTest test, SIPDialog dialog, boolean send){
				SIPRequest rq;
				for(Iterator iter = dialog.getChildActions().iterator(); iter.hasNext();){
					SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
						rq = (SIPRequest)BehaviorUtil.findElementInTest(test, proxy.getHref());
					// Matches the method by its name rather than by the literal.
					if(((send && rq instanceof SendRequest) || (!send && rq instanceof RecvRequest)) && rq.getMethod().getName().equals("PUBLISH")) {
						return rq;
					}
				}
		return null;
	}
	/**
	 * Link a response to a request which already been created
	 * @param response
	 * @param request
	 * @param insertPoint suggested insertion point
	 * @param after should we precede the insertion point or succeed it
	 */
	public static void linkResponseToRequest(SIPResponse response, SIPRequest request, CBActionElement insertPoint, boolean after) {
		if(insertPoint == null){
			linkResponseToRequest(response, request);
			return;
		}
		
		boolean send = response instanceof SendResponse;
		SIPMessageProxy responseProxy = send ? SipFactory.eINSTANCE.createSendResponseProxy() : SipFactory.eINSTANCE.createRecvResponseProxy();
		responseProxy.setHref(response.getId());			
		LTTest test = (LTTest)BehaviorUtil.getTest(request);
		ArrayList allResponsesInTest = BehaviorUtil.getElementsOfType(test, new String[] {response.getType()}, insertPoint);
		// The insertion index counts the returned responses that answer this request but are not
		// its direct children.
		int insIndex = 0;
		
		int i = 0;
		for(int n = allResponsesInTest.size(); i < n; ++i){
			SIPResponse curResp = (SIPResponse) allResponsesInTest.get(i);
			if(curResp.getRequest().equals(request) && !curResp.getParent().equals(request)){
				++insIndex;
			}
		}
		// When inserting after a response of the same type to the same request, move one slot
		// further so the new proxy follows it.
		if(after && insertPoint.getType().equals(response.getType())){
			SIPResponse prevResponse = (SIPResponse)insertPoint;
			if(request.equals(prevResponse.getRequest())){
				++insIndex;
			}
		}
		
		// A SendResponse answers a RecvRequest and a RecvResponse answers a SendRequest, which is
		// why the casts hold.
		if (send) {
			((RecvRequest)request).getSendResponseProxy().add(insIndex,responseProxy);
		} else { 
			((SendRequest)request).getRecvResponseProxy().add(insIndex,responseProxy);				
		}		
	}
	
	/**
	 * Link a response to a request which already been created
	 * @param response
	 * @param request
	 */
	public static void linkResponseToRequest(SIPResponse response, SIPRequest request) {
		boolean send = response instanceof SendResponse;
		SIPMessageProxy responseProxy = send ? SipFactory.eINSTANCE.createSendResponseProxy() : SipFactory.eINSTANCE.createRecvResponseProxy();
		responseProxy.setHref(response.getId());			
		if (send) {
			((RecvRequest)request).getSendResponseProxy().add(responseProxy);
		} else { 
			((SendRequest)request).getRecvResponseProxy().add(responseProxy);				
		}		
	}	
	
	/**
	 * Link a request to a response which already been created
	 * @param request
	 * @param response
	 */
	public static void linkRequestToResponse(SIPRequest request, SIPResponse response) {
		boolean send = request instanceof SendRequest;
		SIPMessageProxy requestProxy = send ? SipFactory.eINSTANCE.createSendRequestProxy() : SipFactory.eINSTANCE.createRecvRequestProxy();
		requestProxy.setHref(request.getId());
		
		// The proxy kind matches the request: a sent request is referenced from a RecvResponse, a
		// received one from a SendResponse.
		if (send) {
			((RecvResponse)response).setSendRequestProxy((SendRequestProxy)requestProxy);
		} else {
			((SendResponse)response).setRecvRequestProxy((RecvRequestProxy)requestProxy);
		}		
	}	
		
	/**
	 * Copies request headers to response but only some headers should be copied - CSeq
	 * @param request - Request
	 * @param response - Response
	 */
	public static void copyRequestHeaders(SIPRequest request, SIPResponse response) {
		
		SIPHeader header;
		for (Iterator iter = request.getHeaders().iterator(); iter.hasNext();) {			
			header = (SIPHeader) iter.next();
			if (shouldCopyHeader(header)) {
				response.getHeaders().add(header.copy());				
			}
		}
	}
	
	/**
	 * Only the CSeq header is copied to a response.
	 */
	private static boolean shouldCopyHeader(SIPHeader header){
		String type = header.getHeaderName();
		return (type.equals("CSeq"));
	}
	
	
	/** Gets the test model that the given sip dialog belongs to.
	 * 
	 * @param dialog the dialog.
	 * @return the test model.
	 */
	public static LTTest getTest( SIPDialog dialog ) {
		// A dialog is contained in the DialogRegistry, whose parent is the test.
		DialogRegistry dialogReg = (DialogRegistry) dialog.eContainer();
		return (LTTest) dialogReg.getParent();
	}
	
	
	/**
	 * Get the parent of type LTTest of the CBActionElement element
	 * @param element
	 * @return test the LTTest 
	 */
	public static LTTest getTest(CBActionElement element){
		CBActionElement e = element;
		// Walks up the parent chain; returns null when no ancestor is an LTTest.
		while(e != null){
			if(e instanceof LTTest)
				return (LTTest) e;
			e = e.getParent();
		}
		return null;
	}
	
	/** Returns whether the given test is a sip test.
	 * 
	 * @return <code>true</code> if the test has the sip feature, otherwise <code>false</code>.          
	 */
	public static boolean isSIPTest(LTTest test)
	{
        // The test's resources are used as its feature manager.
        final LTFeatureManager fm =  (LTFeatureManager) test.getResources();
        return fm.featureExists("com.ibm.haifa.test.lt.feature.sip");
	}
	
	/** Gets CBLoop parent of the SIP message, recursively.
	 * 
	 * @param action the SIP message.
	 * @return if SIP message located under loop, return the CBLoop. Otherwise, return <code>null</code>.
	 */
	public static CBActionElement locatedUnderLoop( SIPMessage action ) {
		CBActionElement el = action;
		// Returns the nearest enclosing loop, not the outermost.
		while( el.getParent() != null ) {
			CBActionElement parent = el.getParent();
			if (parent instanceof CBLoop ) {
				return parent;
			} else {
				el = parent;				
			}		
		}
		return null;
	}
	/**
	 * 
	 * @param action
	 * @return boolean indicating true if action is the last action of its dialog 
	 */
	public static boolean isLastActionInDialog(SIPMessage action){
		String dialogId = action.getDialogProxy().getHref();
		LTTest test = (LTTest) BehaviorUtil.getTest(action);
		ArrayList allSipMsgActions = BehaviorUtil.getElementsOfType(test, new String[] {RecvResponse.class.getName(), SendResponse.class.getName(), RecvRequest.class.getName(), SendRequest.class.getName()}, null); 
		ArrayList<SIPMessage> thisDialogActions = new ArrayList<SIPMessage>();
		for(Object act : allSipMsgActions) {
			SIPMessage msg = (SIPMessage) act;
			if (msg.getDialogProxy().getHref().equals(dialogId)) {
				thisDialogActions.add(msg);
			}
		}
		// disabled actions are not skipped here
		SIPMessage lastAction = thisDialogActions.get(thisDialogActions.size() - 1);
		return lastAction.equals(action);
	}
	
	/**
	 * 
	 * @param action
	 * @return boolean indicating true if action is the first action of its dialog 
	 */
	public static boolean isFirstActionInDialog(SIPMessage action){
		String dialogId = action.getDialogProxy().getHref();
		LTTest test = (LTTest) BehaviorUtil.getTest(action);
		ArrayList allSipMsgActions = BehaviorUtil.getElementsOfType(test, new String[] {RecvRequest.class.getName(), SendRequest.class.getName()}, null); 
		ArrayList<SIPMessage> thisDialogActions = new ArrayList<SIPMessage>();
		for(Object act : allSipMsgActions) {
			SIPMessage msg = (SIPMessage) act;
			// Only enabled requests count; a disabled action is never reported as first, and the
			// lookup throws when no enabled request remains.
			if (msg.isEnabled() && msg.getDialogProxy().getHref().equals(dialogId)) {
				thisDialogActions.add(msg);
			}
		}
		
		SIPMessage firstAction = thisDialogActions.get(0);
		return firstAction.equals(action);
	}
	
	public static boolean isLastResponeInRequest(SIPMessage action){
		// The parent must be a SIPRequest; with no responses the lookup below throws.
		SIPRequest parentReq = (SIPRequest) action.getParent();
		EList responses = parentReq.getResponses();
		if(action == responses.get(responses.size()-1)){
			return true;
		}else{
			return false;
		}
		
	}
	
	public static String escape(String aRegexFragment) {
	    final StringBuilder result = new StringBuilder();

	    final StringCharacterIterator iterator = new StringCharacterIterator(aRegexFragment);
	    char character =  iterator.current();
	    // i tracks the iterator's position so the following character can be read from the string.
	    int i = 0;
	    while (character != CharacterIterator.DONE ){
	      if (character == '\\') {
	    	// A backslash is doubled unless it is followed by 'r' or 'n'.
	    	if(aRegexFragment.length() < i+2 || ((aRegexFragment.charAt(i+1) != 'r') && (aRegexFragment.charAt(i+1) != 'n')))
	    		result.append("\\\\");
	    	else
	    		result.append(character);
	      }
	      else if (character == '"') {
	        // Double quotes are escaped with a single backslash.
	        result.append("\\\"");
	      }
	      else {
	        //the char is not special
	        result.append(character);
	      }
	      character = iterator.next();
	      i++;
	    }
	    return result.toString();
	  }
		
		
	public static boolean shouldSendTLS(SIPRequest requestModel){
		// The TEL check comes first, so a TEL request never uses TLS even with TLS transport.
		if(requestModel.getScheme().equals(SIPScheme.TEL_LITERAL)){
			return false;
		}
        if (requestModel.getTransport().equals(SIPTransport.TLS_LITERAL)) {
        	return true;
        } 
        	
        // SIPS implies TLS over TCP or an unset transport; SIPS with any other transport returns
        // false.
        if((requestModel.getScheme().equals(SIPScheme.SIPS_LITERAL)) && 
        	((requestModel.getTransport().equals(SIPTransport.TCP_LITERAL))
        	|| requestModel.getTransport().equals(SIPTransport.NONE_LITERAL))) {
        		return true;
        	}
        return false;
	}
	
	public static SIPTLSOptions getTLSOptions(LTTest test){
	   SIPTLSOptions options = (SIPTLSOptions)CommonTestUtil.getOptionOfType(test, SIPTLSOptions.class.getName());
	   // The options are created and added to the test on first use, so later calls find the same
	   // object.
	   if(options == null){
	   	 options = SipFactory.eINSTANCE.createSIPTLSOptions();
	   	 // add the created option to the test
	   	 List testOptions = test.getOptions();
		 testOptions.add(options);
	   }
	   return options;
	}

	


}
