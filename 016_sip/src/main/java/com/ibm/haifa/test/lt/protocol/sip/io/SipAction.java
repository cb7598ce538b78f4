/*
 * Abstract base for SIP test actions that fill and read the action's SIP message through data
 * substitution and harvesting, and that verify and report the message. Action-level substituters
 * and harvesters work on the whole action. Each HeaderData entry has its own substituters,
 * harvesters and optional content VP. processDataSubstitution first lets every substituter collect
 * values, then writes them into the body and headers of getMessage(). init links the action to a
 * SipDialog shared through the test script's "sipDialogs" data area. A timer task is created,
 * rescheduled and canceled under one mutex, and cleanup releases all per-run state.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.haifa.test.lt.protocol.sip.util.SIPExecutionSubComponent;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPMessageContentVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.VPVerificationResult;
import com.ibm.rational.test.lt.core.logging.ILTExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.IPDExecutionLog;
import com.ibm.rational.test.lt.core.logging.PDExecutionLog;
import com.ibm.rational.test.lt.datacorrelation.execution.harvest.IDataHarvester;
import com.ibm.rational.test.lt.datacorrelation.execution.sub.IDataSub;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.IDataArea;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.impl.KAction;
import com.ibm.sip.ext.MessageExt;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.sip.InvalidArgumentException;
import javax.sip.address.Address;
import javax.sip.address.URI;
import javax.sip.header.AuthenticationInfoHeader;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.CSeqHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.ExpiresHeader;
import javax.sip.header.Header;
import javax.sip.header.HeaderAddress;
import javax.sip.header.ViaHeader;
import javax.sip.message.Message;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.eclipse.hyades.test.common.event.EventProperty;
import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.MessageEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Base SIP action - applies data substitution/harvesting to the SIP message headers and creates the action events
 */
public abstract class SipAction extends KAction implements ISipAction {
	/**
	 * Event data attached through setSipEventData; cleanup sets it back to null.
	 */
	protected SipEventData _eventData;
	/**
	 * Dialog shared by every action that calls init with the same dialog id; getStarterID and
	 * setStarterID read through it, so they need init to have set it.
	 */
	protected SipDialog _sipDialog;
	/**
	 * Starts at 1; this class only stores and returns it.
	 */
	private int _actionState;
	/**
	 * Read and written through the synchronized isDispatched and setDispatched.
	 */
	boolean _bDispatched;
	/**
	 * whether the action has been stopped
	 */
	protected boolean _testStopped=false;
	private boolean	_bSchedualed;
	
	/**
	 * Set through setUnderLoop; this class only stores it.
	 */
	private boolean	_isUnderLoop=false;
	/**
	 * Expected headers in message order; getActualHeader matches headers by their position among
	 * entries of the same type, so the order of this list matters.
	 */
	protected List<HeaderData> headersData;
	/**
	 * Action-level IDataSub objects; they write their results into subsMap.
	 */
	protected List subs;
	/**
	 * Action-level IDataHarvester objects, run before the per-header harvesters.
	 */
	protected List harvesters;
	/**
	 * Key-to-value results of the action-level substituters; only the "message_body" key is
	 * applied to the message.
	 */
	protected HashMap subsMap;
	/**
	 * Header being processed, exposed through getCurrentHD so a substituter or harvester can tell
	 * which header it serves; null during the action-level passes.
	 */
	protected HeaderData currentHD;
	/**
	 * Optional body VP; when it is null, hasContentVp is false and verifyMessageContent returns
	 * null.
	 */
	protected SIPMessageContentVP contentVp;
	/**
	 * whether the sequence number is handled automatically
	 */
	private boolean autoCseq = false;

	private String actionID = "";
	
	/**
	 * Message read by getActualHeader, verifyHeaders and verifyMessageContent; cleanup sets it to
	 * null.
	 */
	protected Message actualMessage;
	
	/**
	 * whether this action is the last one in its sip dialog
	 */
	private boolean _lastInDialog;
	protected IPDExecutionLog pdlog = PDExecutionLog.INSTANCE;
	protected ILTExecutionSubComponent subComponent = SIPExecutionSubComponent.INSTANCE;
	/**
	 * Shared formatter with the pattern month.day.year hour:minute:second.millisecond.
	 */
	public static final SimpleDateFormat s_dateFormat = new SimpleDateFormat ("MM.dd.yyyy HH:mm:ss.S");							//$NON-NLS-1$
	/**
	 * Timer task for this action; it is replaced, canceled and nulled only while m_mutex is held,
	 * and cleanup leaves it null.
	 */
	protected SipTimerTask _task;
	/**
	 * Delay given to each task that schedualeTask creates.
	 */
	protected int _taskDelay;
	/**
	 * Lock for replacing and canceling _task, so schedualeTask and cancelTimerTask cannot
	 * interleave.
	 */
	private Object m_mutex = new Object();
	/**
	 * Constructs a SIP Action
	 * @param parent the kernel container of the current action
	 * @param name the action name
	 * @param id an auto-generated id to help identify the action
	 * @param lastInDialog
	 */
	public SipAction(IContainer parent, String name, String id, boolean lastInDialog) {
		// A timer task is created right away without a delay; only tasks that schedualeTask
		// creates get setDelay with _taskDelay.
		super(parent, name, id);
		_eventData = null;
		_actionState = 1;
		_sipDialog = null;
		_bDispatched = false;

		headersData = new ArrayList<HeaderData>();
		subs = new ArrayList();
		harvesters = new ArrayList();
		subsMap = new HashMap();
			
		currentHD = null;
		_lastInDialog = lastInDialog;
		_task = new SipTimerTask(this);

	}
	
	
	public void addDataHarvester(IDataHarvester dh) {
		harvesters.add(dh);
	}
	
	public void addDataSub(IDataSub ds) {
		subs.add(ds);
	}
	
	/**
	 * Runs in two phases: all substituters run first (action-level ones into subsMap, header ones
	 * into their header's map), then the collected values are applied to getMessage(). A
	 * non-numeric expires or port value throws NumberFormatException out of this method, and a bad
	 * URI or content type throws ParseException.
	 */
	public void processDataSubstitution() throws IllegalArgumentException, ParseException  {
		// Clearing currentHD tells the action-level substituters that no single header is in
		// scope.
		currentHD = null;
		IDataSub ds = null;
		int subsSize = subs.size();
		for(int i = 0; i < subsSize; i++) {
			ds = (IDataSub)subs.get(i);
			ds.substituteData(this, subsMap);
		}
		int nHeaderDataElems = headersData.size(); 
		for (int i=0;i<nHeaderDataElems;i++) {
			HeaderData hd = headersData.get(i);
			// Set before the header's substituters run, so they can read the target header through
			// getCurrentHD.
			currentHD = hd;
			List hdrSubs = hd.getSubstituters();
			int hdrSubsSize = hdrSubs.size();
			for(int j = 0; j < hdrSubsSize; j++) {
				ds = (IDataSub)hdrSubs.get(j);
				ds.substituteData(this, hd.getSubsMap());
			}	
		}
		
		// the message body:
		if (subsMap.size() != 0) {
			Iterator keys = subsMap.entrySet().iterator();
						while(keys.hasNext()) {
						Map.Entry entry = (Map.Entry)keys.next();
						String strKey = (String) entry.getKey();
						String strValue = (String)entry.getValue();
							if(strKey.equals("message_body")) {																	//$NON-NLS-1$
								ContentTypeHeader contTypeHdr = (ContentTypeHeader)getMessage().getHeader(ContentTypeHeader.NAME);
							// A message with no Content-Type header gets an
							// application/automaticallyAdded one, because setContent needs a
							// content type.
							if(contTypeHdr == null)
								contTypeHdr = SipStackProxy.getInstance().getHeaderFactory().createContentTypeHeader("application", "automaticallyAdded"); //$NON-NLS-1$ //$NON-NLS-2$
								
								getMessage().setContent(strValue, contTypeHdr);
							}
						}
			
					                               
		}

		// now for the headers:
		nHeaderDataElems = headersData.size(); 
		// Second pass: each header's collected values are applied, and the key selects which part
		// of the header is set.
		for (int i=0;i<nHeaderDataElems;i++) {
			HeaderData hd = headersData.get(i);
			if (hd.getSubsMap().size() != 0) {
				Iterator keys = hd.getSubsMap().entrySet().iterator();
				while(keys.hasNext()) {
						Map.Entry entry = (Map.Entry)keys.next();
						String strKey = (String) entry.getKey();
						String strValue = (String)entry.getValue();
					// Replaces the whole header text through HeaderData.
					if (strKey.equals("simple_header_text")) {									   								//$NON-NLS-1$
							hd.setHeaderText(strValue);
					}
					else if(strKey.equals("name_addr_header_uri") || strKey.equals("route_header_uri")) {						//$NON-NLS-1$ //$NON-NLS-2$
							  HeaderAddress naHdr = (HeaderAddress)hd.getHeader();
						if(naHdr == null)
							hd.setHeaderText(strValue);
						else {
								  Address na = naHdr.getAddress();
								String schema = naHdr.getAddress().getURI().getScheme();
								URI uri = SipStackProxy.getInstance().getAddressFactory().createURI(new StringBuilder(String.valueOf(schema)).append(":").append(strValue).toString()); //$NON-NLS-1$
								na.setURI(uri);
						}
					}
					else if(strKey.equals("name_addr_header_dispname")) {														//$NON-NLS-1$
							// Sets only the display name of the header's address; the URI stays
							// unchanged.
							HeaderAddress naHdr = (HeaderAddress)hd.getHeader();
							Address na = naHdr.getAddress();
							na.setDisplayName(strValue);
					}
					else if(strKey.equals("authenticate_header_realm")) {														//$NON-NLS-1$
							// The realm is written as a plain "realm" parameter on the
							// authentication header.
							AuthenticationInfoHeader authHdr = (AuthenticationInfoHeader)hd.getHeader();
							authHdr.setParameter("realm", strValue); //$NON-NLS-1$
					}
					else if(strKey.equals("authorization_header_realm")) {														//$NON-NLS-1$
							AuthorizationHeader authHdr = (AuthorizationHeader)hd.getHeader();
							authHdr.setRealm(strValue);
					}
					else if(strKey.equals("authorization_header_passwd")) { 													//$NON-NLS-1$
							AuthorizationHeader authHdr = (AuthorizationHeader)hd.getHeader();
							// The password is stored as a "password" parameter of the
							// Authorization header.
							authHdr.setParameter("password", strValue); //$NON-NLS-1$
					}
					else if(strKey.equals("authorization_header_username")) {													//$NON-NLS-1$
							AuthorizationHeader authHdr = (AuthorizationHeader)hd.getHeader();
							authHdr.setUsername(strValue);
					}
					else if(strKey.equals("expires_header_duration")) {															//$NON-NLS-1$
							// A value the header rejects falls back to 0; if the fallback is also
							// rejected, the exception is ignored.
							ExpiresHeader expHdr = (ExpiresHeader)hd.getHeader();
							try {
								expHdr.setExpires(Integer.parseInt(strValue));
							} catch (InvalidArgumentException e) {
								try {
									expHdr.setExpires(0);
								} catch (InvalidArgumentException e1) {
								}
							}
					}
					else if(strKey.equals("cseq_header_number")) { 															//$NON-NLS-1$
							// A rejected sequence number falls back to -1; an exception from that
							// fallback is ignored.
							CSeqHeader cseqHdr = (CSeqHeader)hd.getHeader();
							try {
								cseqHdr.setSeqNumber(new Long(strValue));
							} catch (InvalidArgumentException e) {
								try {
									cseqHdr.setSeqNumber(-1);
								} catch (InvalidArgumentException e1) {
								}
							}
					}
					else if(strKey.equals("via_header_port")) {																//$NON-NLS-1$
							// A rejected port falls back to 5555; an exception from that fallback
							// is ignored.
							ViaHeader viaHdr = (ViaHeader)hd.getHeader();
							try {
								viaHdr.setPort(Integer.parseInt(strValue));
							} catch (InvalidArgumentException e) {
								try {
									viaHdr.setPort(5555);
								} catch (InvalidArgumentException e1) {
								}
							}
					}
				}

			}
		}
	}

	/**
	 * Runs the action-level harvesters with currentHD null, then each header's harvesters with
	 * currentHD set to that header, so a harvester finds its header through getCurrentHD.
	 */
	public void processDataHarvesters() {
		currentHD = null;
		IDataHarvester dh = null;
		int harvestersSize = harvesters.size();
		for(int i = 0; i < harvestersSize; i++) {
			dh = (IDataHarvester)harvesters.get(i);
			dh.harvestData(this);
		}
		
		int nHeaderDataElems = headersData.size(); 
		for (int i=0;i<nHeaderDataElems;i++) {
			HeaderData hd = headersData.get(i);
			List hdrHarvesters = hd.getHarvesters();
			int hdrHarvestersSize = hdrHarvesters.size();
			for(int j = 0; j < hdrHarvestersSize; j++) {
				dh = (IDataHarvester)hdrHarvesters.get(j);
				currentHD = hd;
				dh.harvestData(this);
			}
		}
	
	}
	
	/**
	 * Finds the enclosing test script's "sipDialogs" data area and takes the SipDialog stored
	 * under the id. If no dialog is stored there yet, it creates one and registers it, so later
	 * actions with the same id share it. If the data area is missing, _sipDialog is left
	 * unchanged.
	 */
	public void init(String sipDialogId) {
		IContainer testScript = getTestScriptContainer();
		IDataArea sipDialogsDataArea = testScript.findDataArea("sipDialogs"); //$NON-NLS-1$
		if(sipDialogsDataArea == null)
			return;
		
		_sipDialog = (SipDialog)sipDialogsDataArea.get(sipDialogId);
		if (_sipDialog == null) {
			_sipDialog = new SipDialog(sipDialogId);
			sipDialogsDataArea.put(sipDialogId, _sipDialog);
		}
	}
	
	public void setSipEventData(SipEventData anEventData) {
		_eventData = anEventData;
	}

	public SipEventData getSipEventData() {
		return _eventData;
	}

	public void setSipActionState(int anActionState) {
		_actionState = anActionState;
	}

	public int getSipActionState() {
		return _actionState;
	}

	/**
	 * 
	 * @return true - this action has been already dispatched
	 */
	public synchronized boolean isDispatched() {
		return _bDispatched;
	}
	
	/**
	 * must be called by the execution thread just before
	 * dispatching this action
	 *
	 */
	public synchronized void setDispatched(boolean bDispatched) {
		_bDispatched = bDispatched;
	}
	
	/**
	 * Walks up from the parent until it reaches an LTTestScript container; returns null when the
	 * chain ends without one.
	 */
	public IContainer getTestScriptContainer() {
		IContainer container = getParent();
		do {
			if(container instanceof LTTestScript)
				return container;
			container = container.getParent();
		}
		while(container != null);
		return null;
	}
	
	
	// presets
	public void addHeaderData(HeaderData hdrData) {
		// Entries are kept in insertion order, which getExpHeaders and getActualHeader depend on.
		headersData.add(hdrData);
		
	}
	
	/**
	 * @return the SIP Message of the action
	 */
	public abstract Message getMessage();
	
	/**
	 * @return the current harvested/substituted data per header
	 */
	public HeaderData getCurrentHD() {
		return currentHD;
	}
	
	
	
	/**
	 * Returns the expected headers of one type in headersData order, so indexOf on the result
	 * gives a header's position among headers of its type.
	 */
	protected List<HeaderData> getExpHeaders(String name) {
		ArrayList<HeaderData> list = new ArrayList<HeaderData>();
		for (Iterator iter = headersData.iterator(); iter.hasNext(); ) {
			HeaderData hd = (HeaderData)iter.next();
			if (hd.getType().equals(name)) 
				list.add(hd);
		}
		return list;
	}
	
	/**
	 * Finds the header of the actual message that corresponds to the {@link com.ibm.haifa.test.lt.protocol.sip.data.HeaderData} passed as an argument.
	 * 
	 * @param hd a header data node
	 * @return the matching header of the actual message
	 * @throws NoSuchElementException
	 */
	public Header getActualHeader(HeaderData hd) throws NoSuchElementException {
		// If the actual message equals the action's own message, the expected header itself is
		// returned. Otherwise the header at the same position among headers of that type is
		// returned: for the second expected Via, hIdx is 1, so two next() calls return the actual
		// message's second Via. Fewer actual headers yield the last one found; an hd not found
		// gives index -1 and a null result.
		Message actMessage = getActualMessage();
		if (actMessage.equals(getMessage())) 
			return hd.getHeader();

		String type = hd.getType();
		int hIdx =  getExpHeaders(type).indexOf(hd);
		ListIterator iter = actMessage.getHeaders(type);
		// A message without any header of this type gives a null iterator here.
		if (iter == null)
			return null;
		Header header = null;
		for (int i=0; i<=hIdx; i++) {
			if (!iter.hasNext())
				break;
			header = (Header)iter.next();
		}
		return header;
	}
	
	/**
	 * @return the actual SIP message being processed by the action
	 */
	public Message getActualMessage() {
		return actualMessage;
	};
	
	/**
	 * Performs header(s) verification
	 * @return an array of the {@linkplain com.ibm.haifa.test.lt.protocol.sip.vp.VPVerificationResult}'s
	 */
	protected VPVerificationResult[] verifyHeaders() {
		// Only headers that have a content VP are verified; each one adds a result with its VP and
		// verdict against the actual message.
		List<VPVerificationResult> verdicts = new ArrayList<VPVerificationResult>(headersData.size());
		int nVPs = 0;
		for (Iterator<HeaderData> iterator = headersData.iterator(); iterator.hasNext();) {
			HeaderData hd = iterator.next();
			SIPHeaderContentVP vp = hd.getContentVP();
			if (vp == null)
				continue;
			VPVerificationResult res = new VPVerificationResult();
			res.vp = vp;
			res.verdict = vp.verifySIPHeader(getActualMessage());
			nVPs++;
			verdicts.add(res);
		}
		// The array is exactly as long as the number of VPs found, so an action with no header VPs
		// gets an empty array.
		VPVerificationResult[] result = new VPVerificationResult[nVPs];
		for (int i=0; i<nVPs; i++) {
			result[i] = verdicts.get(i);
		}
		
		return result;
	}
	
	protected boolean hasContentVp() {
		if (contentVp != null )
			return true;	
		return false;
	}
	
	protected VerdictEvent verifyMessageContent() {
		if (contentVp == null) 
			return null;	
		
		// Verifies the body of the actual message, not of getMessage().
		return contentVp.verifyMessageBody(getActualMessage());
	}

	/**
	 * Assign {@link com.ibm.haifa.test.lt.protocol.sip.vp.SIPMessageContentVP} to the action
	 * @param contentVp
	 */
	public void setContentVp(SIPMessageContentVP contentVp) {
		this.contentVp = contentVp;
	}

	/**
	 * Message events report at history level 40; the error variant passes 2 as the second
	 * argument.
	 */
	protected boolean emittingMessageEvents(boolean isError) {
		if(isError) {
			return wouldReportHistory(40, 2);
		}
		return wouldReportHistory(40);
	}
	
	protected boolean emittingTestEvents() {
		// Test events report at history level 20.
		return wouldReportHistory(20);
	}
	
	protected boolean emittingErrorTestEvents() {
		// Same as emittingTestEvents, but with 2 as the second argument.
		return wouldReportHistory(20, 2);
	}
	
	/**
	 * Message detail events report at history level 80; the error variant passes 2 as the second
	 * argument.
	 */
	protected boolean emittingMessageDetailsEvents(boolean isError) {
		if(isError) {
			return wouldReportHistory(80, 2);
		}
		return wouldReportHistory(80);
	}

	/**
	 * Titles the event with the method and request URI. Detailed text gives the remote address and
	 * port as source and the local host and listening port as destination, plus the full request;
	 * otherwise the text is just the start line. Detailed mode casts the request to MessageExt.
	 * Among these event builders, only this one stamps the current time.
	 */
	public static ExecutionEvent createRecvRequestEvent(Request request, boolean detailed)
    {
        ExecutionEvent timedEvent = new MessageEvent();
        String title = MessageFormat.format(Messages.getString("RecvRequestEvent.title"), new Object[] { // $NON-NLS-1$
                request.getMethod(), request.getRequestURI() });
        timedEvent.setName(title);
        timedEvent.setEventType("com.ibm.haifa.test.lt.sip.RecvRequest"); //$NON-NLS-1$
        timedEvent.setTimestamp(System.currentTimeMillis());
        if(detailed) {
        	String dest = new StringBuilder().append(SIPSubSystem.getLocalHost()).append(":").append(SIPSubSystem.getListeningPort()).toString(); //$NON-NLS-1$
        	int port = ((MessageExt)request).getRemotePort();
            String src = new StringBuilder().append(((MessageExt)request).getRemoteAddress()).append(":").append(port).toString(); //$NON-NLS-1$
            timedEvent.setText(MessageFormat.format(Messages.getString("RecvRequestEvent.logResponseSourceAndDestination"), new Object[] { src, dest, request.toString() })); //$NON-NLS-1$
        }
        else {
        	timedEvent.setText(getStartLine(request));
        }
        return timedEvent;
    }
	
	/**
	 * Same layout as the receive event, but the local host and listening port are the source and
	 * the remote end is the destination.
	 */
	public static ExecutionEvent createSendRequestEvent(Request request, boolean detailed) {
        ExecutionEvent timedEvent = new MessageEvent();
        String title = MessageFormat.format(Messages.getString("SendRequestEvent.title"), new Object[] { // $NON-NLS-1$
                request.getMethod(), request.getRequestURI() });
        timedEvent.setName(title);
        timedEvent.setEventType("com.ibm.haifa.test.lt.sip.SendRequest"); //$NON-NLS-1$
        if(detailed) {
        	String src = new StringBuilder().append(SIPSubSystem.getLocalHost()).append(":").append(SIPSubSystem.getListeningPort()).toString(); //$NON-NLS-1$
        	int port = ((MessageExt)request).getRemotePort();
            String dst = new StringBuilder().append(((MessageExt)request).getRemoteAddress()).append(":").append(port).toString(); //$NON-NLS-1$
            timedEvent.setText(MessageFormat.format(Messages.getString("SendRequestEvent.logRequestSourceAndDestination"), new Object[] { src, dst, request.toString() })); //$NON-NLS-1$
        }
        else
        	timedEvent.setText(getStartLine(request));
        
        return timedEvent;
    }

	/**
	 * Titled with the status code; detailed text lists local source, remote destination and the
	 * full response.
	 */
	public static ExecutionEvent createSendResponseEvent(Response response, boolean detailed)
    {
        ExecutionEvent timedEvent = new MessageEvent();
        String title = MessageFormat.format(Messages.getString("SendResponseEvent.title"), new Object[] { // $NON-NLS-1$
                new Integer(response.getStatusCode())});
        timedEvent.setName(title);
        timedEvent.setEventType("com.ibm.haifa.test.lt.sip.SendResponse"); //$NON-NLS-1$
        if(detailed) {
	        String src = new StringBuilder().append(SIPSubSystem.getLocalHost()).append(":").append(SIPSubSystem.getListeningPort()).toString(); //$NON-NLS-1$
	        int port = ((MessageExt)response).getRemotePort();
	        String dst = new StringBuilder().append(((MessageExt)response).getRemoteAddress()).append(":").append(port).toString(); //$NON-NLS-1$
	        timedEvent.setText(MessageFormat.format(Messages.getString("SendResponseEvent.logResponseSourceAndDestination"), new Object[] { src, dst, response.toString() })); //$NON-NLS-1$
        }
        else
        	timedEvent.setText(getStartLine(response));
        return timedEvent;
    }

	/**
	 * Titled with the status code; detailed text lists remote source, local destination and the
	 * full response.
	 */
	public static ExecutionEvent createRecvResponseEvent(Response response, boolean detailed)
    {
        ExecutionEvent timedEvent = new MessageEvent();
        String title = MessageFormat.format(Messages.getString("RecvResponseEvent.title"), new Object[] { // $NON-NLS-1$
                new Integer(response.getStatusCode())});
        timedEvent.setName(title);
        timedEvent.setEventType("com.ibm.haifa.test.lt.sip.RecvResponse"); //$NON-NLS-1$
        if(detailed) {
	        String dest = new StringBuilder().append(SIPSubSystem.getLocalHost()).append(":").append(SIPSubSystem.getListeningPort()).toString(); //$NON-NLS-1$
	        int port = ((MessageExt)response).getRemotePort();
	        String src = new StringBuilder().append(((MessageExt)response).getRemoteAddress()).append(":").append(port).toString(); //$NON-NLS-1$
	        timedEvent.setText(MessageFormat.format(Messages.getString("RecvResponseEvent.logResponseSourceAndDestination"), new Object[] { src, dest, response.toString() })); //$NON-NLS-1$
        }
        else
        	timedEvent.setText(getStartLine(response));
        return timedEvent;
    }
	
	/**
	 * Builds a message event with severity 1 and msg as its text; the title template gets no
	 * arguments.
	 */
	public static ExecutionEvent createTimeOutEvent(String waitedFor, String msg) {
		ExecutionEvent timedEvent = new MessageEvent();
        String title = MessageFormat.format(Messages.getString("TimeOutEvent.title"), new Object[] { // $NON-NLS-1$
               });
        timedEvent.setName(title);
        timedEvent.setEventType("com.ibm.haifa.test.lt.sip.TimeOut"); //$NON-NLS-1$
        timedEvent.setText(msg);
        ((MessageEvent)timedEvent).setSeverity(1);
        return timedEvent;
	}
	
	/**
	 * Verdict named after msg and carrying the same TimeOut event type as createTimeOutEvent.
	 */
	public VerdictEvent createTimeOutVerdict(String msg) {
		VerdictEvent timedVerdict = makeVerdict(msg, 0, 1, null);
		timedVerdict.setEventType("com.ibm.haifa.test.lt.sip.TimeOut"); //$NON-NLS-1$
        timedVerdict.setName(msg);
        return timedVerdict;
	
	}
	
	public static EventProperty createEventProperty(String name, String type, String value) {
        EventProperty prop = new EventProperty();
        prop.setName(name);
        prop.setType(type);
        prop.setValue(value);
        return prop;
    }

	
	public boolean isLastInDialog() {
		return _lastInDialog;
	}

	
	/**
	 * Releases state before finish() runs.
	 */
	protected void doFinish() {
		cleanup();
		finish();

	}
	
	/**
	 * After this, the substitution and harvester lists are null, so calling
	 * processDataSubstitution, processDataHarvesters or addHeaderData again throws
	 * NullPointerException. The timer task is canceled and dropped under m_mutex.
	 */
	protected void cleanup() {
		headersData = null;
		subs = null;
		synchronized (m_mutex) {
			if(_task != null)	
				_task.cancel();
			_task = null;
		}
		subsMap = null;
		harvesters = null;
		currentHD = null;
		IContainer testScript = getTestScriptContainer();
		testScript.findDataArea("sipDialogs"); //$NON-NLS-1$
		_sipDialog = null;
		_eventData = null;
		actualMessage = null;
		
	}

	
	public boolean isAutoCseq() {
		return autoCseq;
	}

	
	public void setAutoCseq(boolean autoCseq) {
		this.autoCseq = autoCseq;
	}

	
	/**
	 * Delegates to the shared dialog, so it fails if init did not set one or cleanup has already
	 * run.
	 */
	public String getStarterID() {
		return _sipDialog.getStarterID();
	}

	
	public void setStarterID(String starterID) {
		_sipDialog.setStarterID(starterID);
	}

	
	public String getActionID() {
		return actionID;
	}


	
	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	
	public SipDialog getSipDialog() {
		return _sipDialog;
	}


	/**
	 * Synchronized on the action, not on m_mutex.
	 */
	public synchronized SipTimerTask getTimerTask() {
		return _task;
	}
	
	/**
	 * Cancels and drops the task under m_mutex; always returns true.
	 */
	public boolean cancelTimerTask() {
		synchronized (m_mutex) {
			if(_task != null)
				_task.cancel();
			_task = null;
		}
		
		return true;
	}
	
	/**
	 * Under m_mutex: a missing or canceled task is replaced by a new one with the current delay,
	 * an already scheduled task is left alone, and otherwise the action is handed to the singleton
	 * SipTimer.
	 */
	public void schedualeTask() {
		synchronized (m_mutex) {
			if(_task == null || _task.isCanceled()) {
				_task = new SipTimerTask(this);
				_task.setDelay(getTaskDelay());
			}
			if(_task.isSchedualed2())
				return;
			
			SipTimer.getInstance().schedule(this);
		}
	}


	
	public void setTaskDelay(int delay) {
		_taskDelay = delay;

	}
	
	public int getTaskDelay() {
		return _taskDelay;
	}




	/**
	 * Gives the request line, e.g. "INVITE sip:bob@host SIP/2.0".
	 */
	public static String getStartLine(Request request) {
    	StringBuffer sb = new StringBuffer(request.getMethod());
    	sb.append(" "); //$NON-NLS-1$
    	sb.append(request.getRequestURI());
    	sb.append(" "); //$NON-NLS-1$
    	sb.append(request.getSIPVersion());
    	return sb.toString();
    }
	
    /**
     * Gives the status line, e.g. "SIP/2.0 200 OK".
     */
    public static String getStartLine(Response response) {
    	StringBuffer sb = new StringBuffer();
    	sb.append(response.getSIPVersion());
    	sb.append(" "); //$NON-NLS-1$
    	sb.append(response.getStatusCode());
    	sb.append(" "); //$NON-NLS-1$
    	sb.append(response.getReasonPhrase());
    	return sb.toString();
    }
    
    public void setUnderLoop(boolean isUnderLoop) {
    	_isUnderLoop = isUnderLoop;
    }
    
    public boolean isUnderLoop() {
    	return _isUnderLoop;
    }
    
    /**
     * The stop flag is set first, then state is released and finish runs before the kernel stop.
     */
    public void stop() {
    	_testStopped = true;
    	doFinish();
    	super.stop();
    }
    
}
