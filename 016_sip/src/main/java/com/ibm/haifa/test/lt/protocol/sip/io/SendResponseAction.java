package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.rational.test.lt.kernel.IDataArea;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.impl.Time;
import com.ibm.ws.sip.stack.util.TokenGenerator;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import javax.sip.InvalidArgumentException;
import javax.sip.ServerTransaction;
import javax.sip.SipException;
import javax.sip.TransactionDoesNotExistException;
import javax.sip.header.CSeqHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.Header;
import javax.sip.header.HeaderAddress;
import javax.sip.header.ProxyAuthenticateHeader;
import javax.sip.header.SIPETagHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;
import javax.sip.header.WWWAuthenticateHeader;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Sends a scripted SIP response inside the current dialog, filling placeholder headers from the
 * dialog and its server transaction before sending.
 */
public class SendResponseAction extends SipResponseAction {

	
public SendResponseAction(IContainer parent, String name, String id, boolean lastInDialog) {
	super(parent, name, id, lastInDialog);
}
	
	
	
	/**
	 *  Execute performs the SendResponse action.
	 */
	public void execute() {

		if (_testStopped) {
			doFinish();
			return;
		}

		start();
		
		// If a "doNotSendResponse" entry exists for this dialog in the
		// data area, the response is not sent
		IContainer ifBlock = getTestScriptContainer();
		// The entry is keyed by dialog id, so a marker stored for one dialog suppresses only that
		// dialog's response; harvesters and events are skipped too.
		IDataArea doNotSendRsposeDataArea = ifBlock.findDataArea("doNotSendResponse");
		Object doNot = doNotSendRsposeDataArea.get(_sipDialog.getDialogId());
		if (doNot != null) { 
			doFinish();
			return;
		}
	
		
		if (wouldLog(19)) 
			pdlog.log(subComponent,
					"RPPH0004I_SENDRSP_START", 19,
					new String[] { _sipDialog.toString() });

		/** Check if the response was sent outside of a dialog */
		if (_sipDialog.getDialogState() == 1) {
			if (wouldLog(19)) 
				pdlog.log(subComponent,
						"RPPH0005I_RSP_OUT_OF_DIALOG", 19);

			// Dialog state 1 means no dialog context exists, so the response is reported as a
			// verdict instead of being sent.
			if (emittingErrorTestEvents()) {
				VerdictEvent ver = makeVerdict(MessageFormat.format(
						Messages.getString("SendResponseEvent.responseOutOfContext"),
						getStartLine(getResponse())), 3, 1, null);
				reportEvent(ver, true);
				registerVerdict(ver.getId(), ver.getVerdict());
			}
			if (wouldLog(19))
				pdlog.log(subComponent, "RPPH0006I_SNDRSP_FINISH",
						19, new String[] { _sipDialog.toString() });
			doFinish();
			return;
		}

		// Any failure while building or sending is only logged. Data harvesters and doFinish still
		// run, so the test keeps going.
		try {
			processDataSubstitution();
			sendResponse();
		} catch (Exception e) {
			if (wouldLog(49)) 
				pdlog.log(subComponent,
						"RPPH0010W_RT_EXCEPTION", 49, e);
		}
		
		processDataHarvesters();
		
		if (wouldLog(19)) 
			pdlog.log(subComponent, "RPPH0006I_SNDRSP_FINISH",
					19, new String[] { _sipDialog.toString() });

		doFinish();
	}
	
	/**
	 * sendResponse sends a given response message according to specified
	 * criteria.
	 * 
	 * @throws TransactionDoesNotExistException
	 * @throws SipException
	 * @throws ParseException
	 * @throws InvalidArgumentException
	 */
	private void sendResponse() throws TransactionDoesNotExistException,
			SipException, ParseException, InvalidArgumentException {

		

		if (_testStopped)
			doFinish();

		// set the to header it is automatic to or not
		boolean autoTo = false;
		// The name is inverted: autoTo becomes true only when the script supplies a real To URI.
		// An autocompute entry is replaced by the dialog's To. A dummy entry leaves autoTo false,
		// so the dialog's To overwrites it below.
		for (ListIterator toIterator = getResponse().getHeaders(
				ToHeader.NAME); toIterator.hasNext();) {

			ToHeader to = (ToHeader) toIterator.next();
			// get the to value of the to header
			String toUri = to.getAddress().getURI()
					.toString();
			// if the to header is autocompute it should be set to the
			// one in message dialog
			if (toUri.equals("sip:autocompute@autocompute")) {

				// update header to what header was received
				toIterator.remove();
				getResponse().setHeader(_sipDialog.getToHeader());
			} else if (!toUri.equals("sip:dummy@dummy"))
				// take the to from the response as it allready there
				autoTo = true;
		}
		// if an autoTo header not found add the dialog to to the
		// response
		if (!autoTo) {
			getResponse().setHeader(_sipDialog.getToHeader());
		}

		// set the from header it is automatic to or not
		boolean autoFrom = false;
		for (ListIterator fromIterator = getResponse().getHeaders(
				FromHeader.NAME); fromIterator.hasNext();) {

			FromHeader from = (FromHeader) fromIterator.next();
			// get the from value of the from header
			String fromUri = from.getAddress()
					.getURI().toString();
			// if the from header is autocompute it should be set to the
			// one in message dialog
			if (fromUri.equals("sip:autocompute@autocompute")) {

				// update header from what header was received
				fromIterator.remove();
				getResponse().setHeader(_sipDialog.getFromHeader());
			} else if (!fromUri.equals("sip:dummy@dummy"))

				// take the from from the response as it allready there
				autoFrom = true;
		}
		// if an autoFrom header not found add the dialog from to the
		// response
		if (!autoFrom) {
			getResponse().setHeader(_sipDialog.getFromHeader());
		}

		SipTransaction trans = _sipDialog.getSipTransaction();
		// set the cseq header it is automatic or not
		boolean autoCseq = false;
		// A CSeq of number 0 or method "dummy" is a placeholder. When any is found, the
		// transaction's CSeq is used. Otherwise the scripted CSeq stays.
		for (ListIterator cseqIterator = getResponse().getHeaders(
				CSeqHeader.NAME); cseqIterator.hasNext();) {

			CSeqHeader cseq = (CSeqHeader) cseqIterator.next();
			// get the cseq value of the cseq header
			long num = cseq.getSeqNumber();
			String method = cseq.getMethod();
			// if the cseq header is autocompute it should be set to the
			// one in message dialog
			if (num == 0 || method.equals("dummy")) {

				// update header cseq to prev request header cseq value
				cseqIterator.remove();
				autoCseq = true;
			}
		}
		if (autoCseq) {
			getResponse().setHeader(trans.getCseq());
		}

		// Set the current request call-id in the response
		getResponse().setHeader(_sipDialog.getCallIdHeader());

		// If we got inDialog response set a tag and dialog parameters
		String tag = null;
		// This must run after the To header is resolved above, because the tag is written into the
		// response's To header.
		switch (_sipDialog.getDialogState()) {
		// The first response in state 2 creates the To tag and moves the dialog to state 3. The
		// tag is stored on the dialog's To header so later responses in state 3 reuse the same
		// tag.
		case 2:
			// generate a new to tag and set it for the response and the
			// dialog
			tag = TokenGenerator.instance().createToken();
			if (tag == null)
				throw new SipException("Failed to generate tag");

			((ToHeader) getResponse().getHeader(ToHeader.NAME))
					.setTag(tag);
			_sipDialog.getToHeader().setTag(tag);
			_sipDialog.setDialogState(3);

			// we need to check the local tag in the dialog instead of the
			// local header; PUBLISH and REGISTER do not keep a local header
			if (!trans.getCseq().getMethod().equals(
					"PUBLISH")
					&& !trans.getCseq().getMethod().equals(
							"REGISTER")
					&& _sipDialog.getLocaltag() == null)
				// set the inDialog local header after setting tag
				_sipDialog.setLocalHeader((HeaderAddress) _sipDialog
						.getToHeader().clone());
			break;
		case 3:
			tag = _sipDialog.getToHeader().getTag();
			((ToHeader) getResponse().getHeader(ToHeader.NAME))
					.setTag(tag);
			// we need to check the local tag in the dialog instead of the
			// local header
			if (!trans.getCseq().getMethod().equals(
					"PUBLISH")
					&& !trans.getCseq().getMethod().equals(
							"REGISTER")
					&& _sipDialog.getLocaltag() == null)
				// set the inDialog local header after setting tag
				_sipDialog.setLocalHeader((HeaderAddress) _sipDialog
						.getToHeader().clone());
			break;
		default:
			break;
		}

		boolean autoVia = false;
		for (ListIterator viaIterator = getResponse().getHeaders(
				ViaHeader.NAME); viaIterator.hasNext();) {

			ViaHeader via = (ViaHeader) viaIterator.next();
			// get the via value of the via header
			String viaHost = via.getHost();
			// if the via header is autocompute it should be set to the
			// one in message dialog
			if (viaHost.equals("1.1.1.1")
					|| viaHost.equals("autocompute")) {

				// update header via what header was received
				viaIterator.remove();
				autoVia = true;
			}
		}
		
				
		// set the via header it is automatic to or not	
		if (autoVia) {
			ListIterator viaListToSet = _sipDialog.getSipTransaction().getTransaction().getRequest().getHeaders("Via");
			for (Iterator viaListIterator = viaListToSet; viaListIterator.hasNext();) {
				ViaHeader via = (ViaHeader)viaListIterator.next();
				getResponse().addLast(via);
			}
		}

		int respStatusCode = getResponse().getStatusCode();
		
		// Response to challenge-request
		if (respStatusCode == 401) {
			ListIterator hdrIt = getResponse().getHeaders(
					WWWAuthenticateHeader.NAME);

			// Exactly one WWW-Authenticate header is required; zero or several raise an error
			// before sending.
			if (hdrIt == null || !hdrIt.hasNext()) {
				throw new SipException("No WWWAuthenticateHeader is found");
			}
			WWWAuthenticateHeader wwwAuthHdr = (WWWAuthenticateHeader) hdrIt
					.next();

			if (hdrIt.hasNext()) {
				throw new SipException("Single WWWAuthenticateHeader only is supported");
			}
			updateAuthenticateHeader(wwwAuthHdr);
		}
		
		// Response to authenticate-request
		if (respStatusCode == 407) {
			// Only the first Proxy-Authenticate header is taken; a missing one raises an error.
			ProxyAuthenticateHeader proxyAuthHdr = (ProxyAuthenticateHeader) getResponse()
					.getHeader(ProxyAuthenticateHeader.NAME);
			if (proxyAuthHdr == null) {
				throw new SipException("No ProxyAuthenticateHeader is found");
			}
			updateAuthenticateHeader(proxyAuthHdr);

		}
				
		
		// record start time on sending message -
		// this value will be recorded in 'sendTS' event property
		// created for the response
    	long rptSndTime = Time.currentTimeMillis();	

    	// This relies on a CSeq header being present after the CSeq handling above.
    	CSeqHeader cseqHeader = (CSeqHeader)getResponse().getHeader(CSeqHeader.NAME);	
    	if (cseqHeader.getMethod().equals("PUBLISH")) {    		
    		    	
			if (getResponse().getStatusCode() == 200) {
				// Only the first expected SIP-ETag entry is used. A value starting with "<<" is
				// replaced by a random number in 0..1999999.
				List<HeaderData> headers = getExpHeaders(SIPETagHeader.NAME);
				if (headers.size() > 0) {
					// header found! => we should add it to response
					String etagValue = 	headers.get(0).getheaderText();
					if (etagValue.startsWith("<<")) {
						// this is an auto ETagHeader: 
						// we will generate etag of random value

						Random generator = new Random();
						String etag = Integer.toString(generator.nextInt(2000000));
	

						etagValue = etag;
					} 
					// creates header of ETag type 
					// and adds it to the response
					SIPETagHeader header = 
						SipStackProxy.getInstance().getHeaderFactory().createSIPETagHeader(etagValue);
					getResponse().addHeader(header);
					
					// The ETag is kept on the dialog so later requests in this dialog can match
					// it.
					_sipDialog.setSipIfMatchHeader(etagValue);
				}
			}
    	}

		
		// Add the additional headers to the response
		for (Iterator<HeaderData> headerDataIterator = headersData.iterator(); headerDataIterator.hasNext();)	{
			
		HeaderData hd = headerDataIterator.next();

			//in the case the header is null it means this header did receive a modified value from the previous action. 
			if (hd.getHeader() == null) { 
			
				if (hd.getType().equals("Call-ID")) { //we do not need to set the call id since we set s for all messages. just need to updated the list with the call-id from session  
					Header head = getResponse().getHeader("Call-ID");
					hd.setHeader(head);
				}
				else if (hd.getType().equals("Content-Length") && hd.getheaderText().equals("<<Auto>>")) { //we do not need to set the content length now. internally it will be computed. just need to updated the list with the content-length
					Header head = getResponse().getHeader("Content-Length");
					hd.setHeader(head);
				} else {  //create the updated header using the new value
					Header head = SipStackProxy.getInstance().getHeaderFactory().createHeader(hd.getType(), hd.getheaderText());
					hd.setHeader(head);						
					// Content-Length is replaced rather than added, so the response never carries
					// two of them.
					if (hd.getType().equals("Content-Length")) //if this is a content-length we replace the content-length 
						getResponse().setHeader(head);
					else
						getResponse().addHeader(head); //add this header
				}
			}
		}
			((ServerTransaction) _sipDialog.getSipTransaction()
					.getTransaction()).sendResponse(getResponse());

			if (wouldLog(19)) 
				pdlog.log(subComponent, "RPPH0003I_MSG_TX", 19, new String[] { getResponse().toString() });

			
			SipStatistics.getInstance().incSentMessagesNumber(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());

			ExecutionEvent event = null;
			if (emittingMessageEvents(false)) {
				event = createSendResponseEvent(getResponse(),
					emittingMessageDetailsEvents(false));
				
				// add a property "sendTS" to the event that describes 
			  	// the time in which this response is about to be sent
			  	ArrayList propList = event.getProperties();
			  	Date sendTsDate = new Date(rptSndTime);
			  	String sendTSString = s_dateFormat.format(sendTsDate);
	    		propList.add(createEventProperty("sendTS", "String", sendTSString));
	    		
	    		// The event is parented to the last received request event, falling back to the
	    		// last request error event.
	    		String parentId=null;
	    		if (_sipDialog.getLastRecvRequestEvent()!=null) {
	    			parentId = _sipDialog.getLastRecvRequestEvent().getId();
	    		} else if (_sipDialog.getLastRecvRequestErrorEvent()!=null) {
	    			parentId = _sipDialog.getLastRecvRequestErrorEvent().getId();
	    		}
	    		
	    		if (parentId!=null){
	    			event.setParentId(parentId);
	    		}
	    		
	    		reportEvent(event, true);
			}
		}

	/**
	 * Updates the authenticate header by quoting the qop and realm values
	 * and setting a nonce computed with the current SipDialog digest.
	 * 
	 * @param authenticateHdr
	 *            authenticate header type.
	 * @throws ParseException
	 * @throws SipException
	 *             if the realm is missing
	 */
	private void updateAuthenticateHeader(WWWAuthenticateHeader authenticateHdr)
			throws SipException, ParseException {

		// Values are expected unquoted here, since a pair of quotes is added on each call.
		if (authenticateHdr.getQop() != null) {
			authenticateHdr.setQop("\""+
					authenticateHdr.getQop() + "\"");
		}

		if (authenticateHdr.getRealm() == null) {
			throw new SipException("realm must be present");
		}
		authenticateHdr.setRealm("\"" +
				authenticateHdr.getRealm() + "\"");

		SipAuthDigest dg = _sipDialog.getSipAuthDigest();

		// Digest Authentication: the nonce is the quoted digest of the
		// current time
		Long tm = new Long(Calendar.getInstance().getTimeInMillis());
		// The nonce is the quoted digest of the current time in milliseconds, so each challenge
		// gets a different nonce.
		String nonce_value = "\"" + dg.H(tm.toString()) + "\"";
		authenticateHdr.setNonce(nonce_value);
	}

}
