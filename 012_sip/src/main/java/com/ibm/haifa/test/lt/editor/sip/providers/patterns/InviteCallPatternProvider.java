/*
 * Builds a caller-side INVITE call flow in a SIP test model: send INVITE, expect 100 Trying, 180
 * Ringing and 200 OK, send ACK, wait one second, send BYE and expect 200 OK. createPattern reads
 * the values entered on InviteCallPatternConfigPage and creates a dialog on the owning test. It
 * then has the shared construction factory insert each request and the delay under the parent at
 * consecutive positions. Every header builder reads the page's text fields, so the page must have
 * been shown and filled before createPattern runs. The returned list holds the INVITE, ACK, delay
 * and BYE, not the responses.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.preference.IPreferenceStore;

public class InviteCallPatternProvider extends AbstractPatternProvider{
	public static final String INVITE_CALL_PATTERN = Messages.getString("InviteCallPatternProvider.PatternTitle"); //$NON-NLS-1$

	public String getName(){		
		return INVITE_CALL_PATTERN;
	}
	
	public String getDescription(){
		return Messages.getString("InviteCallPatternProvider.PatternDescription"); //$NON-NLS-1$
	}

	public List createPattern(CBActionElement parent, int loc) {
				
		List elems = new ArrayList();
		int delayIndex;
		int byeIndex;
		int ack;
		int sendInviteIndex;
		boolean isAutoCseq;
		
		String uri;
		SendRequest sendInvite;
		RecvResponse response;
		SendRequest ackReq;
		SIPDelay delay;
		SendRequest bye;
		
		// getConfigPage returns the cached page the wizard showed, so its fields hold the user's
		// input.
		InviteCallPatternConfigPage configPage = (InviteCallPatternConfigPage) this.getConfigPage();
		SIPTestConstructionFactory factory = this.getFactory();
		if (configPage==null){
			return null;
		}
		
		// A negative loc sets every insertion index to -1. Otherwise the four top-level elements
		// take consecutive slots: loc 3 gives INVITE 3, ACK 4, delay 5 and BYE 6.
		if(loc<0){
			ack=-1;
			sendInviteIndex =-1;
			delayIndex=-1;
			byeIndex=-1;
		}else{
			sendInviteIndex=loc;
			ack=sendInviteIndex+1;
			delayIndex=ack+1;
			byeIndex=delayIndex+1;
			
		}	
				
		// Under a loop parent the CSeq is computed automatically, and each request helper then
		// passes a null CSeq header. Elsewhere explicit CSeq numbers are used.
		isAutoCseq=(parent instanceof CBLoop);
				
		// The dialog belongs to the test that owns parent; createDialogId builds its ID from the
		// request URI and the clock.
		SIPDialog dialog = factory.createDialog((LTTest)BehaviorUtil.getTest(parent),createDialogId());		
		CSeqHeader cseq = null;
		// CSeq 1 INVITE is the base header. The ACK and BYE helpers receive the results of copy(),
		// not this object, before they change the number or method.
		cseq=factory.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL);
		
		ToHeader to = createToHeader();
		
		FromHeader from = createFromHeader();
		
		uri=configPage.getUri();
		//start create sendInvite
		sendInvite = createSendInvite(parent, sendInviteIndex, uri, dialog.getDialogID(), isAutoCseq, cseq, from, to);
		
		//start create TRYING response
		response=createRecvResponse(sendInvite, 100, "Trying", isAutoCseq); //$NON-NLS-1$
		// The provisional 100 and 180 responses get NO_FAIL_AND_CONTINUE_LITERAL; the final 200 OK
		// keeps whatever the factory sets.
		response.setRecvBehavior(SIPRecvMessageBehavior.NO_FAIL_AND_CONTINUE_LITERAL);
		
		//start create RINGING response
		response=createRecvResponse(sendInvite, 180, "Ringing", isAutoCseq); //$NON-NLS-1$
		response.setRecvBehavior(SIPRecvMessageBehavior.NO_FAIL_AND_CONTINUE_LITERAL);
		
		//start create 200 OK response
		createRecvResponse(sendInvite, 200, "OK", isAutoCseq); //$NON-NLS-1$
		
		//start create SEND ACK req		
		ackReq = createSendAck(parent, ack, uri, dialog.getDialogID(), isAutoCseq, (CSeqHeader)cseq.copy(),(FromHeader) from.copy(),(ToHeader) to.copy());
		
		//start create Delay
		delay = factory.createSIPDelay(parent, delayIndex, 1, TimeUnit.SECONDS_LITERAL);

		//start create bye req
		bye = createBye(parent, byeIndex, uri, dialog.getDialogID(), isAutoCseq, (CSeqHeader)cseq.copy(),(FromHeader) from.copy(),(ToHeader) to.copy());
		
		//start create 200 OK response
		createRecvResponse(bye, 200, "OK", isAutoCseq); //$NON-NLS-1$
		
		// Only the four parent-level elements are listed; the responses created above are left
		// out.
		elems.add(sendInvite);
		elems.add(ackReq);
		elems.add(delay);
		elems.add(bye); 
		
		return elems;
	}

	/**
	 * With auto CSeq the passed header is replaced by null. Otherwise its number rises by one and
	 * its method becomes BYE. Then Max-Forwards 70, an auto-computed Call-ID and an auto-computed
	 * Content-Length are appended, in that order.
	 */
	private SendRequest createBye(CBActionElement parent, int insPoint, String uri, String dialogId, boolean isAutoCseq,
			CSeqHeader cseq, FromHeader from, ToHeader to) {
		if (isAutoCseq){
			cseq=null;
		}else{
			cseq.setNumber(cseq.getNumber()+1);
			cseq.setMethod(SIPRequestMethod.BYE_LITERAL);				
		}
		SendRequest request = getFactory().createSendRequest(parent, insPoint, SIPRequestMethod.BYE_LITERAL, uri, dialogId, isAutoCseq, cseq, from, to, null, null, null, null);
		SimpleHeader maxForwards = HeaderFactory.eINSTANCE.createSimpleHeader();
		maxForwards.setHeaderName("Max-Forwards"); //$NON-NLS-1$
		maxForwards.setText("70"); //$NON-NLS-1$
		SimpleHeader callId = HeaderFactory.eINSTANCE.createSimpleHeader();
		callId.setHeaderName("Call-ID");	 //$NON-NLS-1$
		callId.setAutoCompute(true);
		SimpleHeader contentLength = HeaderFactory.eINSTANCE.createSimpleHeader();
		contentLength.setHeaderName("Content-Length"); //$NON-NLS-1$
		contentLength.setAutoCompute(true);
		
		EList<SIPHeader> inviteHeaders = request.getHeaders();
		inviteHeaders.add(maxForwards);
		inviteHeaders.add(callId);
		inviteHeaders.add(contentLength);	
	
		return request;
	}

	/**
	 * Adds the same three headers as createBye. The CSeq number stays as passed, and only the
	 * method becomes ACK (or null is passed under auto CSeq).
	 */
	private SendRequest createSendAck(CBActionElement parent, int insPoint, String uri, String dialogId, boolean isAutoCseq,
			CSeqHeader cseq, FromHeader from, ToHeader to) {
		if(isAutoCseq){
			cseq=null;
		}else{
			cseq.setMethod(SIPRequestMethod.ACK_LITERAL);
		}
					
		SendRequest request = getFactory().createSendRequest(parent, insPoint, SIPRequestMethod.ACK_LITERAL, uri, dialogId, isAutoCseq, cseq, from, to, null, null, null, null);
		SimpleHeader maxForwards = HeaderFactory.eINSTANCE.createSimpleHeader();
		maxForwards.setHeaderName("Max-Forwards"); //$NON-NLS-1$
		maxForwards.setText("70"); //$NON-NLS-1$
		SimpleHeader callId = HeaderFactory.eINSTANCE.createSimpleHeader();
		callId.setHeaderName("Call-ID");	 //$NON-NLS-1$
		callId.setAutoCompute(true);
		SimpleHeader contentLength = HeaderFactory.eINSTANCE.createSimpleHeader();
		contentLength.setHeaderName("Content-Length"); //$NON-NLS-1$
		contentLength.setAutoCompute(true);
		
		EList<SIPHeader> inviteHeaders = request.getHeaders();
		inviteHeaders.add(maxForwards);
		inviteHeaders.add(callId);
		inviteHeaders.add(contentLength);

		return request;
	}
	
	
	/**
	 * Passes the request as both of the first two factory arguments, with the three optional
	 * arguments null and the caller's auto-CSeq flag.
	 */
	private RecvResponse createRecvResponse(SendRequest request, int statusCode, String reason, boolean isAutoCseq){
		return getFactory().createRecvResponse(request, request, statusCode, reason, null, null, null, isAutoCseq);
	}

	private FromHeader createFromHeader() {
		InviteCallPatternConfigPage configPage = (InviteCallPatternConfigPage) this.getConfigPage();
		String uri = configPage.getFromUri();
		String dispName = configPage.getFromDispName();		
			
		FromHeader from = getFactory().createFromHeader(uri, dispName);
		return from;
	}

	/**
	 * An empty To URI falls back to the request URI, e.g. To left blank with request URI U gives a
	 * To header of U. The display name is used as entered, even when empty.
	 */
	private ToHeader createToHeader() {
		InviteCallPatternConfigPage configPage = (InviteCallPatternConfigPage) this.getConfigPage();
		String toUri = configPage.getToUri();
		
		if(toUri.length()==0){
			toUri = configPage.getUri();
		}
		
		String dispName = configPage.getToDispName();
		ToHeader to = getFactory().createToHeader(toUri, dispName);
		
		return to;
	}

	/**
	 * Only the INVITE gets a Contact header, built from the literal <<local-host>> and the
	 * UDPListeningPort preference read as a string, e.g. port 5060 gives <<local-host>>:5060. An
	 * explicit CSeq is passed unchanged, or null under auto CSeq.
	 */
	private SendRequest createSendInvite(CBActionElement parent, int insPoint, String uri, String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to) {
	
		if(isAutoCseq){
			cseq=null;
		}
		SendRequest request = getFactory().createSendRequest(parent, insPoint, SIPRequestMethod.INVITE_LITERAL, uri, dialogId, isAutoCseq, cseq, from, to, null, null, null, null);
		IPreferenceStore prefStore = SIPTestEditorPlugin.getDefault().getPreferenceStore();
		String localPort = prefStore.getString("UDPListeningPort"); //$NON-NLS-1$
		
		ContactHeader ch = getFactory().createContactHeader("<<local-host>>:"+localPort, "", -1L, -1.0F); //$NON-NLS-1$ //$NON-NLS-2$
		SimpleHeader maxForwards = HeaderFactory.eINSTANCE.createSimpleHeader();
		maxForwards.setHeaderName("Max-Forwards"); //$NON-NLS-1$
		maxForwards.setText("70"); //$NON-NLS-1$
		SimpleHeader callId = HeaderFactory.eINSTANCE.createSimpleHeader();
		callId.setHeaderName("Call-ID");	 //$NON-NLS-1$
		callId.setAutoCompute(true);
		SimpleHeader contentLength = HeaderFactory.eINSTANCE.createSimpleHeader();
		contentLength.setHeaderName("Content-Length"); //$NON-NLS-1$
		contentLength.setAutoCompute(true);
		
		EList<SIPHeader> inviteHeaders = request.getHeaders();
		inviteHeaders.add(ch);
		inviteHeaders.add(maxForwards);
		inviteHeaders.add(callId);
		inviteHeaders.add(contentLength);

		return request;
	}

	/**
	 * Concatenates the bundle prefix, the request URI and the current milliseconds with no
	 * separators, e.g. prefix P, URI U and time 1000 give PU1000.
	 */
	private String createDialogId() {
		InviteCallPatternConfigPage configPage = (InviteCallPatternConfigPage) this.getConfigPage();
		StringBuffer buf = new StringBuffer(Messages.getString("InviteCallPatternProvider.DialogPrefix")); //$NON-NLS-1$
		buf.append(configPage.getUri());
		buf.append(System.currentTimeMillis());
		return buf.toString();
	}

	/**
	 * Called by getConfigPage only while no page is cached, so one page serves both the wizard and
	 * createPattern.
	 */
	protected IPatternConfigPage initConfigPage(String pageName) {
		InviteCallPatternConfigPage confPage = new InviteCallPatternConfigPage(pageName);
		return confPage;
	}
	
}
