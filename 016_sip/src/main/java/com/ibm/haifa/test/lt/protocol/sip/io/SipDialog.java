package com.ibm.haifa.test.lt.protocol.sip.io;

import javax.sip.header.CallIdHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderAddress;
import javax.sip.header.Parameters;
import javax.sip.header.ProxyAuthenticateHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.WWWAuthenticateHeader;

import org.eclipse.hyades.test.common.event.ExecutionEvent;

/**
 * Per-dialog state: identifying headers, tags, auth challenges, CSeq and the last send and receive
 * events.
 */
public class SipDialog {
	
	
	/**
	 * Id of dialog
	 */
	private String _dialogId;
	
	/**
	 * From SIP CallIdHeader
	 */
	private CallIdHeader _callIdHeader = null;

	
	/**
	 * Local URI header of SIP URI; its "tag" parameter is the local tag
	 */
	private HeaderAddress _localHeader = null;
	
	/**
	 * Remote URI header of SIP URI; its "tag" parameter is the remote tag
	 */
	private HeaderAddress _remoteHeader = null;
	
	/**
	 * Local tag 
	 */
	private String _localtag = null;
	
	/**
	 * Remote tag 
	 */
	private String _remoteTag = null;
	
	/**
	 * SIP-If-Match header text of this dialog
	 */
	private String _sipIfMatchHeaderText = null;
	
	private ToHeader _toHeader = null;
	
	/**
	 * From SIP FromHeader
	 */
	private FromHeader _fromHeader = null;
	
	/**
	 * Holds NO_DIALOG_ID, PARTIAL_DIALOG_ID or FULL_DIALOG_ID; toString prints no state for any
	 * other value.
	 */
	private int dialogState = 1;
	
	private SipTransaction _sipTransaction = null;
	
	private String _localDomainName = null;
	
	private String _remoteDomainName = null;
	
	private WWWAuthenticateHeader wwwAuthHdr = null;
	
	private ProxyAuthenticateHeader proxyAuthHdr = null;
	
	private SipAuthDigest _sipAuthDigest = null;
	
	/**Holds the id of the entry action starting point for this dialog
	 */
	private String _starterID = null;
	
	/**Holds the cseq number for this dialog
	 */
	
	private int _lastCseqNumber = 1;
	
	/**Last request send event for this dialog
	 */
	private ExecutionEvent _lastSendReqEvent;
	
	/**Last request send error event for this dialog
	 */
	private ExecutionEvent _lastSendReqErrorEvent;

	/** Indicates if the error event for the last transaction was already reported */
	private boolean _lastSendReqEventreported = false;
	
	/**Last request received for this dialog
	 */
	private ExecutionEvent _lastRecvRequestEvent;
	
	/**Last error request received for this dialog
	 */
	private ExecutionEvent _lastRecvRequestErrorEvent;
	
	/**
	 * No Dialog id was generated yet
	 */
	public static final int NO_DIALOG_ID = 1;
	/**
	 * Only From tag was used to generate
	 */
	public static final int PARTIAL_DIALOG_ID = 2;
	/**
	 * Client generated From Tag and server generated To tag
	 */
	public static final int FULL_DIALOG_ID = 3;
	
	private static final String Parameters_remoteHeader = null;
	
	/**
	 * Ctor with dialog Id
	 * @param aDialogId
	 */
	public SipDialog(String aDialogId) {
		_dialogId = aDialogId;
		// Each dialog gets its own SipAuthDigest, so digest state is never shared between dialogs.
		_sipAuthDigest = new SipAuthDigest();
	}
	
	public CallIdHeader getCallIdHeader() {
		return _callIdHeader;
	}

	public void setCallIdHeader(CallIdHeader callIdHeader) {
		_callIdHeader = callIdHeader;
	}

	public FromHeader getFromHeader() {
		return _fromHeader;
	}

	public void setFromHeader(FromHeader fromHeader) {
		_fromHeader = fromHeader;
	}

	public ToHeader getToHeader() {
		return _toHeader;
	}
	
	/**
	 * return a String represent the "To" header URI without the tag param
	 *@return a string represent the "To" header URI without the tag param (e.g. sip:user@host.example)
	 */
	public String getToHeaderNoTag(){
		// Requires a To header to have been set; otherwise this throws NullPointerException.
		return _toHeader.getAddress().getURI().toString();
	}

	public void setToHeader(ToHeader toHeader) {
		_toHeader = toHeader;
	}

	public String getDialogId() {
		return _dialogId;
	}
	
	public int getDialogState() {
		return dialogState;
	}
	
	public void setDialogState(int dialogState) {
		this.dialogState = dialogState;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(120);
		
		String value = _dialogId==null?"null":_dialogId;
		buf.append("Dialog:dialogId=" + value + ",");
		
		// Tags here are read from the To and From headers, not from the local or remote header
		// fields.
		value = (_toHeader==null || _toHeader.getTag()==null)?"null":_toHeader.getTag();
		buf.append("toTag=" + value + ",");
		
		value = (_fromHeader==null || _fromHeader.getTag()==null)?"null":_fromHeader.getTag();
		buf.append("fromTag=" + value + ",");
		
		value = _callIdHeader==null?"null":_callIdHeader.toString();
		buf.append("callId=" + value + ",");
		
		value = _starterID==null?"null":_starterID;
		buf.append("starterID=" + value + ",");

		value = _sipIfMatchHeaderText==null?"null":_sipIfMatchHeaderText;
		buf.append("sipIfMatchHeader=" + value + ",");
		
		switch (dialogState) {
		case NO_DIALOG_ID:
			buf.append("dialogState=NO_DIALOG_ID");break;
	
		case PARTIAL_DIALOG_ID:
			buf.append("dialogState=PARTIAL_DIALOG_ID");break;
	
		case FULL_DIALOG_ID:
			buf.append("dialogState=FULL_DIALOG_ID");break;
	
		default:
			break;
		}
		
		return buf.toString();
	}

	public SipTransaction getSipTransaction() {
		return _sipTransaction;
	}

	public void setSipTransaction(SipTransaction sipTransaction) {
		_sipTransaction = sipTransaction;
		
	}

	public String getLocalDomainName() {
		return _localDomainName;
	}

	public void setLocalDomainName(String localDomainName) {
		_localDomainName = localDomainName;
	}

	public String getRemoteDomainName() {
		return _remoteDomainName;
	}

	public void setRemoteDomainName(String remoteDomainName) {
		_remoteDomainName = remoteDomainName;
	}

	public WWWAuthenticateHeader getWWWAuthHdr() {
		return wwwAuthHdr;
	}

	public void setWWWAuthHdr(WWWAuthenticateHeader wwwAuthHdr) {
		this.wwwAuthHdr = wwwAuthHdr;
	}

	public ProxyAuthenticateHeader getProxyAuthHdr() {
		return proxyAuthHdr;
	}

	public void setProxyAuthHdr(ProxyAuthenticateHeader proxyAuthHdr) {
		this.proxyAuthHdr = proxyAuthHdr;
	}

	public String getStarterID() {
		return _starterID;
	}

	public void setStarterID(String starterID) {
		_starterID = starterID;
	}

	public int getLastCseqNumber() {
		return _lastCseqNumber;
	}

	public void setLastCseqNumber(int lastCseqNumber) {
		_lastCseqNumber = lastCseqNumber;
	}

	/**
	 * Returns the state to NO_DIALOG_ID and clears headers, transaction, domains, starter id and
	 * SIP-If-Match text. The dialog id, local and remote headers, auth challenges, CSeq, events,
	 * the reported flag and the digest are kept.
	 */
	public void reset() {
		_callIdHeader = null;
		_toHeader = null;
		_fromHeader = null;
		_sipTransaction = null;
		_localDomainName = null;
		_remoteDomainName = null;
		dialogState = 1;
		_starterID = null;
		_sipIfMatchHeaderText = null;
	}

	public SipAuthDigest getSipAuthDigest() {
		return _sipAuthDigest;
	}

	/**
	 * The tag comes only from the local header's "tag" parameter; a value passed to setLocaltag is
	 * not returned here.
	 */
	public String getLocaltag() {
		if (_localHeader == null) return null;
		// Assumes the header implements Parameters; any other header type throws
		// ClassCastException.
		Parameters params = (Parameters)_localHeader;
		return params.getParameter("tag");
	}

	public void setLocaltag(String localtag) {
		_localtag = localtag;
	}

	public String getRemoteTag() {
		// Same rule as getLocaltag: only the remote header's "tag" parameter is read, never the
		// value passed to setRemoteTag.
		if (_remoteHeader == null) return null;
		Parameters params = (Parameters)_remoteHeader;
		return params.getParameter("tag");
	}

	public void setRemoteTag(String remoteTag) {
		_remoteTag = remoteTag;
	}

	public String getSipIfMatchHeaderText() {
		return _sipIfMatchHeaderText;
	}

	public void setSipIfMatchHeader(String sipIfMatchHeader) {
		this._sipIfMatchHeaderText = sipIfMatchHeader;
	}

	public HeaderAddress getLocalHeader() {
		return _localHeader;
	}

	public void setLocalHeader(HeaderAddress header) {
		_localHeader = header;
	}

	public HeaderAddress getRemoteHeader() {
		return _remoteHeader;
	}

	public void setRemoteHeader(HeaderAddress header) {
		_remoteHeader = header;
	}

	public ExecutionEvent getLastSendReqErrorEvent() {
		return _lastSendReqErrorEvent;
	}

	public void setLastSendReqErrorEvent(ExecutionEvent lastSendReqErrorEvent) {
		_lastSendReqErrorEvent = lastSendReqErrorEvent;
	}
	
	
	/**
	 * Changed only through its setter; reset() leaves it as it is.
	 */
	public boolean isLastSendReqEventErrorReported() {
		return _lastSendReqEventreported;
	}

	public void setLastSendReqEventErrorreported(boolean lastSendReqEventErrorreported) {
		this._lastSendReqEventreported = lastSendReqEventErrorreported;
	}

	public ExecutionEvent getLastSendReqEvent() {
		return _lastSendReqEvent;
	}

	public void setLastSendReqEvent(ExecutionEvent lastSendReqEvent) {
		_lastSendReqEvent = lastSendReqEvent;
	}

	public ExecutionEvent getLastRecvRequestEvent() {
		return _lastRecvRequestEvent;
	}

	public void setLastRecvRequestEvent(ExecutionEvent lastRecvRequestEvent) {
		_lastRecvRequestEvent = lastRecvRequestEvent;
	}

	public ExecutionEvent getLastRecvRequestErrorEvent() {
		return _lastRecvRequestErrorEvent;
	}

	public void setLastRecvRequestErrorEvent(ExecutionEvent lastRecvRequestErrorEvent) {
		_lastRecvRequestErrorEvent = lastRecvRequestErrorEvent;
	}
	
}
