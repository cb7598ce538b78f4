package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPRequestMethodVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.VPVerificationResult;
import com.ibm.rational.test.lt.kernel.IDataArea;
import com.ibm.rational.test.lt.kernel.action.IContainer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import javax.sip.RequestEvent;
import javax.sip.SipException;
import javax.sip.address.SipURI;
import javax.sip.address.TelURL;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderAddress;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.ToHeader;
import javax.sip.message.Request;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * RecvRequestAction is a sip request action representing a recvRequest 
 * implementation of SIP protocol.
 * <p>
 * This action stores state information in the following members:
 * <ul>
 * <li> {@link ISipTimerClient} - this client is created in order to implement action's timeout.
 * </ul>
 * 	  
 */

public class RecvRequestAction extends SipRequestAction implements ISipTimerClient {
	   
	// the request timeout in MS      
	private int reqTimeoutInMS;                                                  
	/**
	 * Checked against the received request; when null, no method verdict is produced on either the
	 * arrival or the timeout path.
	 */
	private SIPRequestMethodVP methodVP;
	
	
	private String _filterKeys;
	private String _filterValues;
	
	//the request received by this action
	private Request receivedRequest=null;

	
	

	/**
	 * Constructs a RecvRequestAction with a given parent and name.
	 * 
	 */
	public RecvRequestAction( IContainer parent, String name, String id, boolean lastInDialog) {
		super(parent, name, id, lastInDialog);
		
		//set default value of timeout
		reqTimeoutInMS = 10000;
	}

	/**
	 * Set the timeout.
	 */
	public void setTimeout( int toutPeriodMs) {
		// Zero or negative periods are ignored and the previous timeout stays in force.
		if(toutPeriodMs>0)
			reqTimeoutInMS=toutPeriodMs;
	}	
				
	
	/**
	 * This method is responsible for executing the steps of 
	 * receiving SIP-request and calling events,
	 * wich is necessary for the action.
	 */

	public void execute(){

		if (_testStopped) {
			doFinish();
			return;
		}

		Request request=getRequest();


		// State machine: 1 prepare, 2 started, 3 waiting, 4 request arrived, 5 timed out, 6
		// finishing, 7 done. Only states 3 and 7 leave the loop normally.
		try{
		while(true){
			switch (getSipActionState()) {

			case 1: // initial state
			{
				// Prepare the action to run
				start();
				// substitute data in the message
				processDataSubstitution();
				// change state to start
				setSipActionState(2);
				continue;
			}

			case 2: // started
			{
				if (_testStopped)
					doFinish();
				//write to log  
				if(wouldLog(19)){	     
					pdlog.log(subComponent,"RPPH0007I_RCVREQ_STARTED",19,new String[]{getStartLine(request)});
				}		
				// State 2 sets no new state itself; the next pass acts on whatever state
				// getSipActionState returns after the dispatcher has seen this action.
				MessageDispatcher.getInstance().onSipAction(this,1);
				continue;

			}

			case 3:{ // waiting for the request
				//write to log 
				if(wouldLog(19)){
					pdlog.log(subComponent,"RPPH0008I_WAIT_FOR_SIP_EVENT",19,new int[]{reqTimeoutInMS});
				}
				// Returning here leaves the action pending; the timer reports expiry through
				// onTime, which hands the action to the dispatcher.
				setTaskDelay(reqTimeoutInMS);
				schedualeTask();
				return;
			}
			case 4: // request arrived
			{   
				// The timer is cancelled before processing so a late expiry does not also run the
				// timeout path for the same action.
				cancelTimerTask();
				//write to log 
				if(wouldLog(19)){
					pdlog.log(subComponent,"RPPH0009I_MSG_READY",19);
				}	
				processReceivedRequest();
				setSipActionState(6);
				continue;
			}    	

			case 5:{ // request timed out
				//write to log  
				if(wouldLog(19)){
					pdlog.log(subComponent,"RPPH0011I_TIME_OUT",19);
				}
				processRequestTimeout();
				setSipActionState(6);
				continue;
			}    	

			case 6:{ // finishing
				// The result is discarded; only the harvesters' run matters here.
				wouldLog(15);
				processDataHarvesters();
				setSipActionState(7);
				continue;
			}

			case 7:{ // done
				if(wouldLog(19)){
					//write to log
					pdlog.log(subComponent,"RPPH0012I_RCVREQ_FINISH",19);
				}

				doFinish();
				return;
			}


			}			
		}
	} catch (Exception e) {
		if(wouldLog(49))
		{
			//write to log 
			pdlog.log(subComponent,"RPPH0010W_RT_EXCEPTION",49);
		}
		// execute declares no checked exceptions, so failures such as a missing digest parameter
		// are wrapped and rethrown.
		throw new RuntimeException(e);
	}
}




	/**
	 * This method is responsible for converting  incoming SIP-request 
	 * to EventData and calling events,
	 * wich is necessary for the action.
	 * @throws Exception
	 */

	private void processReceivedRequest() throws Exception 
	{   

		if (_testStopped)
			doFinish();

		//obtains the received request from _eventData 
		// set to the actual message that this Action really sends
		// (as it was on the network).
		receivedRequest = ((RequestEvent)_eventData.getEvent()).getRequest();
		actualMessage = receivedRequest;
		
		IContainer testScript = getTestScriptContainer();
		IDataArea doNotSendRsposeDataArea= testScript.findDataArea(
		"doNotSendResponse");
		// Undoes the entry a previous timeout put for this dialog, since a request has now
		// arrived.
		doNotSendRsposeDataArea.remove(_sipDialog.getDialogId());
		//clear out all previous massages stored for this dialog
		//for example ringing that storde for response action would not be incorrectly sent
		_sipDialog.setLastRecvRequestEvent(null);
		// Both stored events are cleared first so a later response action cannot attach to an
		// event from an earlier request.
		_sipDialog.setLastRecvRequestErrorEvent(null);

		long rptRcvTime=_eventData.getTimestamp();		
		// Stays 0 when the dialog has not recorded a sent request.
		long rptSndTime=0;
		if (getSipDialog()!=null && getSipDialog().getLastSendReqEvent()!=null)
			rptSndTime=getSipDialog().getLastSendReqEvent().getTimestamp();

		if(wouldLog(19)){
			pdlog.log(subComponent,"RPPH0013I_PROC_IN_MESSAGE",19,new String[]{receivedRequest.toString()});
		}

		//copy dialog id and other parameters from the request 
		//if the dialog is new (waits for first request )
		if (_sipDialog.getDialogState()== 1)
		{  	                
			// Only a dialog still waiting for its first request takes its identity from it; later
			// requests leave these settings unchanged.
			ToHeader toHeader=(ToHeader)receivedRequest.getHeader(ToHeader.NAME);
			FromHeader fromHeader=(FromHeader)receivedRequest.getHeader(FromHeader.NAME);
			_sipDialog.setFromHeader(fromHeader);
			_sipDialog.setToHeader(toHeader);
			// The receiving side is local, so To becomes the local header and From the remote one;
			// clones keep later changes from touching the stored To and From.
			_sipDialog.setLocalHeader((HeaderAddress)toHeader.clone());
			_sipDialog.setRemoteHeader((HeaderAddress)fromHeader.clone());

			CallIdHeader callIdHeader=(CallIdHeader)receivedRequest.getHeader(CallIdHeader.NAME);

			// creates the string to be as a key of local id
			// and to header. element in the hashtable
			String key=new StringBuilder(String.valueOf(callIdHeader.getCallId())).append(toHeader.getAddress().getURI()).toString();
			MessageDispatcher.localidAndToheaderToDialogTable.put(key,_sipDialog);

			//put callId header to SipDialog
			_sipDialog.setCallIdHeader(callIdHeader);

			if(toHeader.getAddress().getURI() instanceof SipURI){
				//Gets the SipURI object of local header
				SipURI toHeaderURL=(SipURI)toHeader.getAddress().getURI();

				//gets the local domain name
				String localDomainName=toHeaderURL.getHost();
				_sipDialog.setLocalDomainName(localDomainName);
			}
			else if(toHeader.getAddress().getURI() instanceof TelURL){
				// Tel URLs have no host, so "tel" is the domain for statistics; other URI kinds
				// leave the domain unchanged.
				_sipDialog.setLocalDomainName("tel");
			}
			//gets remote domain name
			if(fromHeader.getAddress().getURI() instanceof SipURI){
				//Gets the SipURI object of remote header
				SipURI fromHeaderURL=(SipURI)fromHeader.getAddress().getURI();

				//gets the remote domain name
				String remoteDomainName=fromHeaderURL.getHost();
				_sipDialog.setRemoteDomainName(remoteDomainName);
			}
			else if(fromHeader.getAddress().getURI() instanceof TelURL){
				_sipDialog.setRemoteDomainName("tel");
			}
			// first request received
			_sipDialog.setDialogState(2);
		}	

		//Create new transaction or rewrite existing 
		if (!receivedRequest.getMethod().equals(Request.ACK)){
			// ACK gets no new transaction, so the transaction of the request it acknowledges stays
			// current for the dialog.
			SipTransaction trans= new SipTransaction(((RequestEvent)_eventData.getEvent()).getServerTransaction());
			trans.setCseq((CSeqHeader)receivedRequest.getHeader(CSeqHeader.NAME));
			_sipDialog.setSipTransaction(trans);
		}
		
		// The Via headers are copied into the transaction only when there is at least one; a
		// request without Via keeps any earlier list.
		ListIterator hdrIter = receivedRequest.getHeaders("Via");
		ArrayList list = new ArrayList();
		while (hdrIter.hasNext()) {
			list.add(hdrIter.next());
		}
		if (list.size()>0)
			if (_sipDialog != null && _sipDialog.getSipTransaction()!= null)
				_sipDialog.getSipTransaction().setViaList(list);

		//gather statistics
		SipStatistics.getInstance().incReceivedMessagesNumber(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
		SipStatistics.getInstance().incReceivedRequestsNumber(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
		//gather statistics
		if ((receivedRequest.getMethod().equals(Request.INVITE)) && (_sipDialog.getDialogState()== 2))
			SipStatistics.getInstance().incIncomingCallAttempts(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());

		
		//gather statistics regarding propagation time
		if(rptRcvTime!=0 && rptSndTime!=0)
			SipStatistics.getInstance().submitMsgPropagationTime(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName(), rptRcvTime-rptSndTime);


		ExecutionEvent event=null;
		boolean regularReported=false;
		// The regular event is reported at once and stored for the response action.
		if (emittingMessageEvents(false)){
			
			event=createRecvRequestEvent(receivedRequest,emittingMessageDetailsEvents(false));
			ArrayList propList= event.getProperties();
			Date rptRcvDate=new Date(rptRcvTime);		
			String rptRcvString=s_dateFormat.format(rptRcvDate);
			propList.add(createEventProperty("rcvtime","String",rptRcvString));
			if(rptSndTime!=0){
			propList.add(createEventProperty("sndTime","String",s_dateFormat.format(new Date(rptSndTime))));
			propList.add(createEventProperty("propagation_time","long",new Long(rptRcvTime-rptSndTime).toString()));
			}
			
			boolean wouldReportEvent=getTestLogManager().wouldReport(event);
			reportEvent(event,wouldReportEvent);
			//later on when sending response we would like to know to whom
			//this request is related so we remember the response
			_sipDialog.setLastRecvRequestEvent(event);
			regularReported=true;
		}
	
		ExecutionEvent errorEvent=null;
		boolean errorReported=false;
		// The error event is stored but not reported here; it is reported only if a verification
		// verdict later needs a parent and no regular event was reported.
		if (emittingMessageEvents(true)){
			
			errorEvent=createRecvRequestEvent(receivedRequest,emittingMessageDetailsEvents(true));
			//later on when sending response we would like to know to whom
			//this request is related so we remember the response
			_sipDialog.setLastRecvRequestErrorEvent(errorEvent);
			
			ArrayList propList= errorEvent.getProperties();
			Date rptRcvDate=new Date(rptRcvTime);		
			String rptRcvString=s_dateFormat.format(rptRcvDate);
			propList.add(createEventProperty("rcvtime","String",rptRcvString));
			
		}
			
		handleVerficationPoints(event, regularReported, errorEvent, errorReported, false);
		
	}

	/**
	 * @param event
	 * @param regularReported
	 * @param errorEvent
	 * @param errorReported
	 * @param handleJustMethodVp
	 * @throws Exception
	 */
	private void handleVerficationPoints(ExecutionEvent event,
			boolean regularReported, ExecutionEvent errorEvent,
			boolean errorReported, boolean handleJustMethodVp) throws Exception {
		// start to process verification points....
		// one from recveived sip request (from site visitor)
		// second request given
		// third - authorization verification if needed
		List verdicts=new ArrayList(10);
		// Order: method VP, header VPs, authorization, content. The authorization verdict is
		// reported on its own and is not added to verdicts, so it does not affect the counts
		// below.
		VerdictEvent ve = this.verifyMethodVP();
		if (ve != null) {
			reportVPVerdictWithParentIfNeeded(event, regularReported, errorEvent, verdicts, ve);
		}
		
		// When true, only the method VP is checked.
		if (!handleJustMethodVp)
		{
		VPVerificationResult[] hdrVerifResults = verifyHeaders();
		verifyAuthorizationHeader(); // if needed...
		for (int i=0;i<hdrVerifResults.length;i++) {
			ve = hdrVerifResults[i].verdict;
			reportVPVerdictWithParentIfNeeded(event, regularReported, errorEvent, verdicts, ve);
		}
		ve = this.verifyMessageContent();
		if (ve != null) {
			reportVPVerdictWithParentIfNeeded(event, regularReported, errorEvent, verdicts, ve);
		}
		
		}
		// update statistics according to verdicts (0 inconclusive, 1 passed, 2 failed)
		int verd=-1;
		// Failed outranks inconclusive, which outranks passed: [1,0,1] gives 0, [0,2,1] gives 2.
		// With no verdicts it stays -1 and no per-message counter changes.
		int msgVerdict=-1;
		for (int i=0;i<verdicts.size();i++) {
			verd = ((Integer)verdicts.get(i)).intValue();
			switch (verd) {
			case 0:
				if (msgVerdict != 2) {
					msgVerdict = 0; // if some VP FAILED, then msgVerdict == FAILED
				}
				SipStatistics.getInstance().incVPInconclusive(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
				break;
			case 1:
				if (msgVerdict == -1) {
					msgVerdict = 1;
				}
				SipStatistics.getInstance().incVPPassed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
				break;
			case 2:
				msgVerdict = 2;
				SipStatistics.getInstance().incVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
				break;
			}
		}
		if (msgVerdict == 2) {
			SipStatistics.getInstance().incMsgsWithVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
		}
		if (msgVerdict == 1) {
			SipStatistics.getInstance().incMsgsWithVPPassed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
		}
		if (msgVerdict == 0) {
			SipStatistics.getInstance().incMsgsWithVPInconclusive(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
		}
	}
	

	/**
	 * @param event
	 * @param regularReported
	 * @param errorEvent
	 * @param verdicts
	 * @param ve
	 */
	private void reportVPVerdictWithParentIfNeeded(ExecutionEvent event,
			boolean regularReported, ExecutionEvent errorEvent,
			List verdicts, VerdictEvent ve) {
		// report VP pass verdicts only if test log is not minimal
		if (ve.getVerdict() == 1) {
			// A skipped pass verdict is neither reported nor added to verdicts, so it is also left
			// out of the statistics.
			if (!emittingTestEvents()) {
				return;
			}
		}
		boolean wouldReportVerdict=getTestLogManager().wouldReportVerdict(ve.getVerdict());
		// A null id marks the stored error event as not yet reported; it is reported before the
		// verdict so the verdict can point to it.
		if(!regularReported && _sipDialog.getLastRecvRequestErrorEvent()!=null && _sipDialog.getLastRecvRequestErrorEvent().getId()==null)
		{
        	reportEvent(_sipDialog.getLastRecvRequestErrorEvent(),wouldReportVerdict);
		}
        String parentId = getParentID(event,errorEvent);
		if(parentId!=null){
			ve.setParentId(parentId);
		}
		
		reportEvent(ve,wouldReportVerdict);
		registerVerdict(ve.getId(),ve.getVerdict());
		verdicts.add(new Integer(ve.getVerdict()));
	}
	
	
	/**
	 * @param event
	 * @param errorEvent
	 * @return the id of the regular event, or of the error event if there is no regular one
	 */	
	private String getParentID(ExecutionEvent event,ExecutionEvent errorEvent){
		// The regular event is preferred; the error event is used only when there is no regular
		// one.
		String parentId=null;
		if(event==null)
		{
			if(errorEvent!=null)
				parentId=errorEvent.getId();
		}
		else
		{
			parentId=event.getId();
		}
		return parentId;
	}	
	
	private void verifyAuthorizationHeader() throws Exception{
		
		AuthorizationHeader recReqAuthHeader = (AuthorizationHeader)receivedRequest.getHeader("Authorization");
		ProxyAuthorizationHeader recReqProxyHeader = (ProxyAuthorizationHeader)receivedRequest.getHeader("Proxy-Authorization");
		// The check runs only when both the received request and the expected request carry an
		// Authorization header.
		if ((recReqAuthHeader == null) && (recReqProxyHeader == null)) {
			return;
		}
		AuthorizationHeader reqReqAuthHeader = (AuthorizationHeader)request.getHeader("Authorization");
		ProxyAuthorizationHeader reqReqProxyHeader = (ProxyAuthorizationHeader)request.getHeader("Proxy-Authorization");
		if ((reqReqAuthHeader == null) && (reqReqProxyHeader == null)) {
			return;
		}
		if ((recReqAuthHeader == null) || (reqReqAuthHeader == null)) {
			return;
		}
		if (wouldLog(15)) {
			pdlog.log(subComponent, "RPPH0020F_VERIFY_AUTH_START", 15);
		}
		VerdictEvent verdict = new VerdictEvent();
		verdict.setName(Messages.getString("RecvRequestAction.AuthorizationCheckVerdict"));
		// TODO handle ProxyAuthorization
		if (isAuthorizationHeaderValid(recReqAuthHeader, reqReqAuthHeader,
				                       receivedRequest.getMethod(), receivedRequest.getRequestURI().toString(), 
				                       receivedRequest.getContent() == null ? null : receivedRequest.getContent().toString())) {
			// verif point is ok
			if (wouldLog(15)) {
				pdlog.log(subComponent, "RPPH0021F_VERIFY_AUTH_PASS", 15);
			}
			verdict.setVerdict(1);
			verdict.setText(Messages.getString("RecvRequestAction.AuthorizationCheckVerdict.Pass"));
		}
		else {
			// verif point failed
			if (wouldLog(15)) {
				pdlog.log(subComponent, "RPPH0022F_VERIFY_AUTH_FAIL", 15);
			}
			verdict.setVerdict(2);
			verdict.setText(Messages.getString("RecvRequestAction.AuthorizationCheckVerdict.Fail"));
		}
		reportVerdict(verdict);
		if (wouldLog(15)) {
			pdlog.log(subComponent, "RPPH0023F_VERIFY_AUTH_FINISH", 15);
		}
		
	}

	
	
	
	private void processRequestTimeout(){
		//create events
		VerdictEvent ve=null;
		if (emittingErrorTestEvents() && !isUnderLoop())
		{
		
			// Error and verdict events are produced only when error events are emitted and the
			// action is not inside a loop; the dialog is still marked below in every case.
			ExecutionEvent errorEvent= createTimeOutEvent(request.getMethod(),MessageFormat.format(Messages.getString("RecvRequestAction.RecvRequestTimedOut"),request.getMethod()));
			VerdictEvent ver= createTimeOutVerdict(MessageFormat.format(Messages.getString("TimeOutVerdict.title"),request.getMethod()));
			boolean wouldReportVerdict=getTestLogManager().wouldReportVerdict(ver.getVerdict());
			reportEvent(errorEvent,wouldReportVerdict);
			reportEvent(ver,wouldReportVerdict);
			registerVerdict(ver.getId(),ver.getVerdict());
			ve = this.verifyMethodVP();
			if (ve != null) {
				reportEvent(ve,wouldReportVerdict);
				// A method verdict on timeout is registered with the timeout verdict's value.
				registerVerdict(ve.getId(),ver.getVerdict());
				// Timeout statistics are counted under "All" rather than the dialog's domains.
				SipStatistics.getInstance().incVPFailed(this, "All", "All");
				SipStatistics.getInstance().incMsgsWithVPFailed(this, "All", "All");
			}
		
			
		}
		//on timeout, add this SIP Dialog to the scenario-specific
		//data area for this test run 
		IContainer testScript = getTestScriptContainer();
		IDataArea doNotSendRsposeDataArea= testScript.findDataArea(
		"doNotSendResponse");
		// Marks this dialog so a response is not sent for it; the next request received on the
		// dialog removes the mark.
		doNotSendRsposeDataArea.put(_sipDialog.getDialogId(),"");
	}

	public void onTime() {
		MessageDispatcher.getInstance().onSipActionTimeout(this);
	}

/**
 * Set the method verification point.
 * @param methodVP
 */
public void setMethodVP(SIPRequestMethodVP methodVP) {
	this.methodVP = methodVP;
}

public boolean hasMethodVP() {
	if (methodVP != null) {
		return true;
	}
	return false;
}

/**
 * Request method verification point
 * @return beforeEvent of type org.eclipse.hyades.test.common.event.VerdictEvent, as described on Test Common:  VP results
 */
public VerdictEvent verifyMethodVP() {
	if (methodVP==null) {
		return null;
	}
	
	return this.methodVP.verifyRequest(receivedRequest);
}

	

	/**
 * Request authentication
 *
*/

	private boolean isAuthorizationHeaderValid (AuthorizationHeader authorHdrFromArrivedReq,
			AuthorizationHeader authorHdrFromLocalReq, String method, String requestUri, String sipMsgBody) throws SipException{





		// username is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getUsername() == null)
		{
			throw new SipException("username is not found");
		}
		// Values from the received header are wrapped in double quotes, e.g. alice becomes
		// "alice"; qop, nc and algorithm are passed unquoted.
		String username_value = new StringBuilder("\"").append(authorHdrFromArrivedReq.getParameter("username")).append("\"").toString();
		
		// realm is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getRealm() == null)
		{
			throw new SipException("realm is not found");
		}
		String realm_value = new StringBuilder("\"").append(authorHdrFromArrivedReq.getParameter("realm")).append("\"").toString();
		
		// password is a must
		if (authorHdrFromLocalReq.getParameter("password") == null)
		{
			throw new SipException("password is not found");
		}
		// The password comes from the expected request, never from the received one.
		String user_password_value = authorHdrFromLocalReq.getParameter("password");
		
		String qop_value = null;
		qop_value = authorHdrFromArrivedReq.getParameter("qop");
		
		String algorithm_value = null;
		algorithm_value = authorHdrFromArrivedReq.getParameter("algorithm");
		//algorithm if not in the message is based on RFC2617 is MD5
		if (algorithm_value == null)
		{
			// An absent algorithm is treated as MD5.
			algorithm_value = new String("MD5");
		}
		
		// nonce is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getNonce() == null)
		{
			throw new SipException("nonce is not found");
		}
		String nonce_value = new StringBuilder("\"").append(authorHdrFromArrivedReq.getParameter("nonce")).append("\"").toString();
		
		// cnonce is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getCNonce() == null)
		{
			throw new SipException("cnonce is not found");
		}
		String cnonce_value = new StringBuilder("\"").append(authorHdrFromArrivedReq.getParameter("cnonce")).append("\"").toString();
		
		// nc is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getParameter("nc") == null)
		{
			throw new SipException("nc is not found");
		}
		String nc_value = authorHdrFromArrivedReq.getParameter("nc");
		
		// response is a must. if not exist must exist from RFC3261
		if (authorHdrFromArrivedReq.getResponse() == null)
		{
			throw new SipException("response is not found");
		}
		String response_value = new StringBuilder("\"").append(authorHdrFromArrivedReq.getParameter("response")).append("\"").toString();
		
		if (sipMsgBody == null)
		{
			// A null body is digested as an empty string.
			sipMsgBody = new String("");
		}
		
		// now we have all we need
		// now we calculate the request digest aaccording to RFC2617 and the arrived information
		SipAuthDigest dg = _sipDialog.getSipAuthDigest();
		String request_digest = dg.createRequestDigest(username_value, realm_value, user_password_value,
				qop_value, algorithm_value, nonce_value, cnonce_value, nc_value, method, requestUri, sipMsgBody);

		// now we compare between them, if equal then Authentication was verified
		if (response_value.equals(request_digest))
			return true;
		return false;
	}
	
	
	
	
	
	public void setFilterKeys(String filterKeys) {
		this._filterKeys = filterKeys;
	}
	public String getFilterKeys() {
		return _filterKeys;
	}
	public void setFilterValue(String filterValue) {
		this._filterValues = filterValue;
	}
	public String getFilterValues() {
		return _filterValues;
	}

	
}
