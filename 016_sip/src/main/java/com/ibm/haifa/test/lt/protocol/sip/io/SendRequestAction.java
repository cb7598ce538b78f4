/*
 * Builds and sends one SIP request for a load-test action, using the dialog state kept in
 * _sipDialog. execute runs data substitution and then sendRequest, which first links the request
 * to the dialog, then finishes the request: configured headers, digest credentials, CSeq, entity
 * tag and tags. It then picks a provider for the transport and sends, through a client transaction
 * or, for ACK, directly. After sending it records statistics and message events; a SipException
 * becomes a verdict, and any other exception is wrapped in a RuntimeException. Data harvesters run
 * whenever sendRequest returns without throwing.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.impl.Time;
import com.ibm.rational.test.lt.kernel.services.RPTStopTestEvent;
import com.ibm.rational.test.lt.kernel.services.RPTStopUserEvent;
import com.ibm.ws.sip.stack.util.TokenGenerator;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;

import javax.sip.ClientTransaction;
import javax.sip.InvalidArgumentException;
import javax.sip.SipException;
import javax.sip.SipProvider;
import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.address.SipURI;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ExtensionHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.Header;
import javax.sip.header.HeaderAddress;
import javax.sip.header.HeaderFactory;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.SIPIfMatchHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.WWWAuthenticateHeader;
import javax.sip.message.Request;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

public class SendRequestAction extends SipRequestAction
{
	/**
	 * Retransmit timer given to the client transaction. It is applied only when the transport is
	 * UDP or unspecified; the short constructor sets it to 500.
	 */
	private int _t1TrasmitTime;

	/**
	 * When true and the action runs inside a loop, a dialog past state 1 is reset before each
	 * send, so every iteration goes through the dialog-start branch again if reset restores that
	 * state.
	 */
	private boolean _resetDialogUnderLoop = false;


	/**
	 * Works in fixed stages: link to dialog, add headers, authorization, CSeq, PUBLISH entity tag,
	 * transport choice, tags, send, then statistics. Later stages read what earlier ones wrote,
	 * such as the dialog tags and domain names.
	 */
	private void sendRequest() throws InvalidArgumentException, SipException, ParseException
	{
		if (_testStopped)
			doFinish();

		// Cleared up front so events from an earlier send never stay attached to the dialog when
		// this send emits none.
		_sipDialog.setLastSendReqErrorEvent(null) ;
		_sipDialog.setLastSendReqEvent(null) ;

		if (_sipDialog.getDialogState() != 1 && isUnderLoop() && isResetDialogUnderLoop())
		{
			_sipDialog.reset();
		}

		AddressFactory addressFactory = SipStackProxy.getInstance().getAddressFactory();
		// State 1 marks the first request of the dialog. Its From, To and Call-ID are stored, and
		// clones are kept as local and remote headers so later requests can rebuild From or To
		// even if the request lacks them.
		if (_sipDialog.getDialogState() == 1)
		{
			ToHeader toHeader = (ToHeader) request.getHeader(ToHeader.NAME);

			FromHeader fromHeader = (FromHeader) request.getHeader(FromHeader.NAME);


			CallIdHeader callidHeader = (CallIdHeader) request.getHeader(CallIdHeader.NAME);

			_sipDialog.setFromHeader(fromHeader);
			_sipDialog.setLocalHeader((HeaderAddress) fromHeader.clone());
			_sipDialog.setToHeader(toHeader);
			_sipDialog.setRemoteHeader((HeaderAddress) toHeader.clone());
			_sipDialog.setCallIdHeader(callidHeader);

			if (fromHeader.getAddress().getURI() instanceof javax.sip.address.SipURI)
			{
				SipURI fromHeaderURL = (SipURI) (fromHeader.getAddress().getURI());
				String localDomainName = fromHeaderURL.getHost();
				_sipDialog.setLocalDomainName(localDomainName);
			}
			else
			{
				// A From URI that is not a SIP URI sets the local domain to "tel" only when the
				// outbound route extension header is present.
				ExtensionHeader outboundHeader = (ExtensionHeader) request.getHeader("RPT-OUTBOUND_ROUTE_HEADER");
				if (outboundHeader != null)
					_sipDialog.setLocalDomainName("tel");
			}
			// PUBLISH and REGISTER never record a local tag, which matches the tag handling
			// further down, where these methods skip the dialog tags.
			if (!request.getMethod().equals(Request.PUBLISH) &&
					!request.getMethod().equals(Request.REGISTER))
			{
				_sipDialog.setLocaltag(fromHeader.getTag());
			}

			if (toHeader.getAddress().getURI() instanceof javax.sip.address.SipURI)
			{
				SipURI toHeaderURL = (SipURI) (toHeader.getAddress().getURI());
				String remoteDomainName = toHeaderURL.getHost();
				_sipDialog.setRemoteDomainName(remoteDomainName);
			}
			else
			{
				_sipDialog.setRemoteDomainName("tel");
			}
			_sipDialog.setDialogState(2);
		}
		else
		{
			// Requests after the first reuse the dialog's Call-ID, so every request of one dialog
			// shares it.
			request.setHeader(_sipDialog.getCallIdHeader());
		}

		// Only HeaderData entries without a built header are processed, and each caches the header
		// it gets, so a repeated run skips them. Call-ID and an "<<Auto>>" Content-Length just
		// bind to the request's existing header and add nothing.
		for (Iterator<HeaderData> itr1 = headersData.iterator(); itr1.hasNext();)
		{
			HeaderData hd = itr1.next();

			if (hd.getHeader() == null)
			{
				Header head = null;
				if (hd.getType().equals("Call-ID"))
				{
					head = request.getHeader("Call-ID");
					hd.setHeader(head);
					continue;
				}
				else if (hd.getType().equals("Content-Length"))
				{
					if (hd.getheaderText().equals("<<Auto>>"))
					{
						head = request.getHeader("Content-Length");
						hd.setHeader(head);
						continue;
					}
				}

				head = SipStackProxy.getInstance().getHeaderFactory().createHeader(hd.getType(), hd.getheaderText());

				hd.setHeader(head);
				// Content-Length, and Max-Forwards with text, replace any existing header so the
				// request keeps a single copy. All other types are appended, so repeated types are
				// allowed.
				if (hd.getType().equals("Content-Length") ||
						(hd.getType().equals("Max-Forwards") && hd.getheaderText() != null))
				{
					request.setHeader(head);
				}
				else
				{
					request.addHeader(head);
				}
			}
		}

		// Both Authorization and Proxy-Authorization are filled from the matching challenge stored
		// on the dialog. A missing challenge or field throws SipException, which the send error
		// handling turns into a verdict.
		boolean fAuthorizationRequest = false;
		AuthorizationHeader authheader = (AuthorizationHeader) request.getHeader(AuthorizationHeader.NAME);
		if (authheader != null)
		{
			updateAuthorizationHeader(authheader,
					_sipDialog.getWWWAuthHdr(),
					request.getMethod(),
					request.getRequestURI().toString(),
					request.getContent() == null ? null : request.getContent().toString());
			fAuthorizationRequest = true;
		}

		ProxyAuthorizationHeader proxyHeader = (ProxyAuthorizationHeader) request.getHeader(
				ProxyAuthorizationHeader.NAME);
		if (proxyHeader != null)
		{
			updateAuthorizationHeader(proxyHeader,
					_sipDialog.getProxyAuthHdr(),
					request.getMethod(),
					request.getRequestURI().toString(),
					request.getContent() == null ? null : request.getContent().toString());
			fAuthorizationRequest = true;
		}
		// After adding credentials, the To header is rebuilt with a freshly generated tag and the
		// dialog is put in state 2.
		if (fAuthorizationRequest)
		{
			ToHeader oldToHeader = (ToHeader) request.getHeader(ToHeader.NAME);
			ToHeader toHeader = SipStackProxy.getInstance().getHeaderFactory().createToHeader(oldToHeader.getAddress(),
					TokenGenerator.instance().createToken());
			request.setHeader(toHeader);
			_sipDialog.setDialogState(2);
		}

		// rptSndTime is kept on the transaction, while timeInTestBeforeSend is used for event
		// timestamps and elapsed time.
		long rptSndTime = Time.currentTimeMillis();
		long timeInTestBeforeSend = Time.currentTimeMillis();

		// With auto CSeq, the first CSeq whose method is not "dummy" is kept and all others are
		// dropped. If none qualifies, the dialog counter is used: with last 5 the header gets 5
		// and the post-increments store 6 for the next request.
		if (isAutoCseq())
		{
			ListIterator headers = request.getHeaders(CSeqHeader.NAME);
			Header foundHeader = null;
			while (headers.hasNext())
			{
				Header head = (Header) headers.next();

				if (head instanceof CSeqHeader &&
						!((CSeqHeader) head).getMethod().equalsIgnoreCase("dummy"))
				{
					foundHeader = head;
					break;
				}
			}
			request.removeHeader(CSeqHeader.NAME);
			if (foundHeader == null)
			{
				int last = _sipDialog.getLastCseqNumber();
				CSeqHeader cseqHeader = SipStackProxy.getInstance().getHeaderFactory().createCSeqHeader(last++,
						request.getMethod());

				request.addHeader(cseqHeader);
				_sipDialog.setLastCseqNumber(last++);
			}
			else
				request.addHeader(foundHeader);
		}

		// A PUBLISH without SIP-If-Match gets one from the entity tag text stored on the dialog,
		// if there is one.
		if (request.getMethod().equals(Request.PUBLISH))
		{
			SIPIfMatchHeader sipIfMatchHeader = (SIPIfMatchHeader) request.getHeader(SIPIfMatchHeader.NAME);

			if (sipIfMatchHeader == null && _sipDialog.getSipIfMatchHeaderText() != null)
			{
				SIPIfMatchHeader header = SipStackProxy.getInstance().getHeaderFactory().createSIPIfMatchHeader(
						_sipDialog.getSipIfMatchHeaderText());
				request.addHeader(header);
			}
		}

		// Transport starts as "udp". A SIP request URI replaces it with its transport parameter,
		// possibly null, and sips with no parameter gives "TLS". For example,
		// sip:a@b;transport=tcp selects the "tcp" provider, while sip:a@b leaves null and keeps
		// the default provider.
		String transport = "udp";

		SipProvider provider = SipStackProxy.getInstance().getProvider();

		if (request.getRequestURI() instanceof SipURI)
		{
			transport = ((SipURI) request.getRequestURI()).getTransportParam();
			if (transport == null
					&&
					((SipURI) request.getRequestURI()).getScheme().equalsIgnoreCase("SIPS"))
			{
				transport = "TLS";
			}
			else
			{
				provider = SipStackProxy.getInstance().getProvider();
			}
		}
		else
		{
			// For a non-SIP request URI, the transport comes from the outbound route header's URI
			// when that is a SIP URI; otherwise "udp" remains.
			ExtensionHeader outbound = (ExtensionHeader) request.getHeader("RPT-OUTBOUND_ROUTE_HEADER");

			if (outbound != null)
			{
				String uri = outbound.getValue();
				Address addr = addressFactory.createAddress(uri);
				if (addr.getURI() instanceof SipURI)
					transport = ((SipURI) addr.getURI()).getTransportParam();
			}
		}

		if (transport != null)
		{
			provider = SipStackProxy.getInstance().getProvider(transport);
		}

		// Dialog requests take the remote tag for To and the local tag for From, creating those
		// headers from the stored clones when the request lacks them.
		if (!request.getMethod().equals(Request.PUBLISH) && !request.getMethod().equals(Request.REGISTER))
		{

			if (_sipDialog.getRemoteTag() != null)
			{
				ToHeader toHeader = (ToHeader) request.getHeader(ToHeader.NAME);
				if (toHeader != null)
					toHeader.setTag(_sipDialog.getRemoteTag());
				else
				{
					toHeader = SipStackProxy.getInstance().getHeaderFactory().createToHeader(
							_sipDialog.getRemoteHeader().getAddress(), _sipDialog.getRemoteTag());
					request.setHeader(toHeader);
				}
			}
			if (_sipDialog.getLocaltag() != null)
			{
				FromHeader fromHeader = (FromHeader) request.getHeader(FromHeader.NAME);
				if (fromHeader != null)
					fromHeader.setTag(_sipDialog.getLocaltag());
				else
				{
					fromHeader = SipStackProxy.getInstance().getHeaderFactory().createFromHeader(
							_sipDialog.getLocalHeader().getAddress(), _sipDialog.getLocaltag());
					request.setHeader(fromHeader);
				}
			}
		}
		else
		{
			// PUBLISH and REGISTER are sent with a To header copied without its tag.
			ToHeader reqToHeader = (ToHeader) request.getHeader(ToHeader.NAME);
			ToHeader newTo = cloneToHeaderNoTag(reqToHeader);
			request.setHeader(newTo);
		}
		try
		{
			// ACK is sent without a transaction through the default provider, ignoring the chosen
			// transport, and no SipTransaction is stored.
			if (request.getMethod().equals(Request.ACK))
			{
				SipStackProxy.getInstance().getProvider().sendRequest(request);
			}
			else
			{
				if (_testStopped)
					doFinish();
				// The stop flag is checked again just before the transaction is created.
				ClientTransaction transaction = provider.getNewClientTransaction(request);

				if (transport == null || transport.equalsIgnoreCase("udp"))
					transaction.setRetransmitTimer(_t1TrasmitTime);

				transaction.sendRequest();

				SipTransaction sipTransaction = new SipTransaction(transaction);
				sipTransaction.setReqSendTime(rptSndTime);
				_sipDialog.setSipTransaction(sipTransaction);
			}

			// Events are built after the send so the recorded elapsed time covers it.
			emittMesasages(timeInTestBeforeSend);

			if (wouldLog(19))
				pdlog.log(subComponent,
						"RPPH0003I_MSG_TX",
						19,
						new String[]
						{ request.toString() });

			wouldLog(15);

			// Sent-message and sent-request counts are taken only when the To or From URI,
			// respectively, is a SIP URI. An INVITE while the dialog is in state 2 also counts as
			// a call attempt.
			ToHeader toHeader = (ToHeader) request.getHeader(ToHeader.NAME);
			if (toHeader.getAddress().getURI() instanceof javax.sip.address.SipURI)
			{
				SipStatistics.getInstance()
						.incSentMessagesNumber(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
			}

			FromHeader fromHeader = (FromHeader) request.getHeader(FromHeader.NAME);
			if (fromHeader.getAddress().getURI() instanceof javax.sip.address.SipURI)
			{
				SipStatistics.getInstance().incSentRequestsNumber(this,
						_sipDialog.getLocalDomainName(),
						_sipDialog.getRemoteDomainName());
			}

			if (request.getMethod().equals(Request.INVITE) &&
					_sipDialog.getDialogState() == 2)
			{
				SipStatistics.getInstance().incOutgoingCallAttempts(this,
						_sipDialog.getLocalDomainName(),
						_sipDialog.getRemoteDomainName());
			}
			return;
		}
		catch (SipException ex)
		{
			VerdictEvent ver = makeVerdict(MessageFormat.format(Messages
					.getString("SendRequestEvent.errorSending"), new Object[]
			{ ex.getLocalizedMessage(), request.toString() }), 3, 4,
					null);
			ver.setName(MessageFormat.format(Messages
					.getString("SendRequestEvent.errorSendingVerdictName"), new Object[]
			{ request.getMethod() }));

			reportEvent(ver, true);
			registerVerdict(ver.getId(), ver.getVerdict());
		}
	}

	/**
	 * Two independent event kinds. The normal event is reported at once and stored as the last
	 * send event. The error-variant event is only stored on the dialog, with its reported flag
	 * cleared.
	 */
	private void emittMesasages(long timeInTestBeforeSend)
	{
		long timeInTestAfterSend = Time.currentTimeMillis();
		if (emittingMessageEvents(false))
		{
			ExecutionEvent event = createSendRequestEvent(request, emittingMessageDetailsEvents(false));
			ArrayList propList = event.getProperties();
			Date timeInTestBeforeSendDate = new Date(timeInTestBeforeSend);
			Date timeInTestAfterSendDate = new Date(timeInTestAfterSend);
			String timeInTestBeforeSendString = s_dateFormat.format(timeInTestBeforeSendDate);
			String timeInTestAfterSendString = s_dateFormat.format(timeInTestAfterSendDate);
			propList.add(createEventProperty("sendStartTS", "String", timeInTestBeforeSendString));
			propList.add(createEventProperty("sendEndTS", "String", timeInTestAfterSendString));
			// Elapsed time is the difference between the two clock readings; before 1000 and after
			// 1012 gives "12".
			propList.add(createEventProperty("elapsedTime",
					"long",
					Long.toString(timeInTestAfterSend - timeInTestBeforeSend).toString()));
			event.setTimestamp(timeInTestBeforeSend);
			reportEvent(event);
			_sipDialog.setLastSendReqEvent(event) ;
		}
		if (emittingMessageEvents(true))
		{

			ExecutionEvent event = createSendRequestEvent(request, emittingMessageDetailsEvents(true));
			event.setTimestamp(timeInTestBeforeSend);
			_sipDialog.setLastSendReqErrorEvent(event);
			_sipDialog.setLastSendReqEventErrorreported(false);
		}

	}

	/**
	 * Copies the URI, display name and parameters but the tag into a new To header. If createToHeader fails,
	 * null is returned. A failure while copying returns the header with the parameters copied so
	 * far.
	 */
	private ToHeader cloneToHeaderNoTag(ToHeader reqToHeader)
	{
		HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
		AddressFactory addressFactory = SipStackProxy.getInstance().getAddressFactory();
		Address na = addressFactory.createAddress(reqToHeader.getAddress().getURI());
		ToHeader toHeader = null;
		try
		{
			toHeader = headerFactory.createToHeader(na, null);
			na.setDisplayName(reqToHeader.getAddress().getDisplayName());
			Iterator iterator = reqToHeader.getParameterNames();
			while (iterator.hasNext())
			{
				String paramName = (String) iterator.next();
				// The tag is skipped case-insensitively, so a To header with any casing of the tag
				// parameter loses it.
				if (paramName.equalsIgnoreCase("tag"))
					continue;
				String param = reqToHeader.getParameter(paramName);
				toHeader.setParameter(paramName, param);
			}
			return toHeader;
		}
		catch (ParseException e)
		{

		}
		return toHeader;
	}

	/**
	 * Uses a retransmit timer of 500.
	 */
	public SendRequestAction(IContainer parent, String name, String id, boolean lastInDialog)
	{
		this(parent, name, id, lastInDialog, 500);
	}

	public SendRequestAction(IContainer parent,
			String name,
			String id,
			boolean lastInDialog,
			int t1TrasmitTime)
	{
		super(parent, name, id, lastInDialog);
		_t1TrasmitTime = t1TrasmitTime;
	}

	/**
	 * Returns at once through doFinish if the test is stopped; otherwise it logs, sends, runs
	 * harvesters and finishes.
	 */
	public void execute()
	{
		if (_testStopped)
		{
			doFinish();
			return;
		}
		start();

		StringBuilder buf = new StringBuilder();
		buf.append("[").append(getTestScriptContainer().getName()).append(":").append(getName()).append("]");

		String s = buf.toString();

		if (wouldLog(19))
			pdlog.log(subComponent,
					"RPPH0001I_SENDREQ_START",
					19,
					new String[]
					{ getStartLine(request), _sipDialog.toString() });

		try
		{
			// Substitution runs before sendRequest so the substituted values are in the request
			// before headers are built and digests computed.
			processDataSubstitution();
			sendRequest();
		}
		catch (RPTStopTestEvent e)
		{
			throw e;
		}
		catch (RPTStopUserEvent e)
		{
			throw e;
		}
		catch (Exception e)
		{
			if (wouldLog(49))
				pdlog.log(subComponent,
						"RPPH0010W_RT_EXCEPTION", 49,
						e);
			throw new RuntimeException(e);
		}

		processDataHarvesters();

		if (wouldLog(19))
			pdlog.log(subComponent,
					"RPPH0002I_SENDREQ_FINISH",
					19,
					new String[]
					{ getStartLine(request), _sipDialog.toString() });

		doFinish();
		return;
	}

	/**
	 * Rewrites a credential header in place. It checks username, realm, password and nonce against
	 * the challenge, quotes username, realm and nonce, removes the password parameter, defaults
	 * the algorithm to MD5, and sets the digest response computed by the dialog's SipAuthDigest.
	 */
	private void updateAuthorizationHeader(AuthorizationHeader authorHdr,
			WWWAuthenticateHeader authentHdr,
			String method,
			String requestUri,
			String sipMsgBody) throws SipException, ParseException
	{
		if (authentHdr == null)
			throw new SipException("challenge is not found");
		if (authorHdr.getUsername() == null)
			throw new SipException("username is not found");
		String username_value = ("\"" + authorHdr.getUsername() + "\"");
		authorHdr.setUsername(username_value);
		if (authorHdr.getRealm() == null)
			throw new SipException("realm is not found");
		if (!authentHdr.getRealm().equals(authorHdr.getRealm()))
			throw new SipException("realm in request differs from realm in challenge");
		String realm_value = ("\"" + authorHdr.getRealm() + "\"");
		authorHdr.setRealm(realm_value);
		String qop_value = authorHdr.getQop();
		String authent_qop_value = authentHdr.getQop();
		// The request's qop must be a single unquoted token found in the challenge qop. For
		// example, "auth" against "auth,auth-int" passes, while "auth,auth-int" fails on its
		// comma.
		if (qop_value != null && authent_qop_value != null &&
				(qop_value.indexOf('"') >= 0 || qop_value.indexOf(',') >= 0 || authent_qop_value
						.indexOf(qop_value) < 0))
			throw new SipException("qop AuthorizationHeader shall be NOT quoted single token - one of challenge tokens");

		// With no qop in the challenge, any qop in the request is removed and no cnonce or nc
		// enters the digest.
		if (authent_qop_value == null)
		{
			authorHdr.removeParameter("qop");
		}
		if (authorHdr.getParameter("password") == null)
			throw new SipException("password is not found");
		String user_password_value = authorHdr.getParameter("password");
		authorHdr.removeParameter("password");
		String algorithm_value = authorHdr.getAlgorithm();
		if (algorithm_value == null)
			algorithm_value = new String("MD5");
		authorHdr.setAlgorithm(algorithm_value);
		
		if (authentHdr.getNonce() == null)
			throw new SipException("nonce is not found");
		// The nonce comes from the challenge's raw nonce parameter and is wrapped in quotes before
		// use.
		String nonce_value = "\"" + authentHdr.getParameter("nonce") + "\"";
		authorHdr.setParameter("nonce", nonce_value);
		String cnonce_value = null;
		String nc_value = null;
		SipAuthDigest dg = _sipDialog.getSipAuthDigest();
		if (authent_qop_value != null)
		{
			// The cnonce is the digest hash of the current time in milliseconds, and the nonce
			// count is always 1.
			Long tm = new Long(Calendar.getInstance().getTimeInMillis());
			cnonce_value = "\"" + dg.H(tm.toString()) + "\"";
			authorHdr.setCNonce(cnonce_value);
			authorHdr.setNonceCount(1);
			nc_value = authorHdr.getParameter("nc");
		}
		// A request with no content is hashed as an empty body.
		if (sipMsgBody == null)
			sipMsgBody = new String("");
		authorHdr.setParameter("response", dg.createRequestDigest(username_value,
				realm_value,
				user_password_value,
				authent_qop_value,
				algorithm_value,
				nonce_value,
				cnonce_value ,
				nc_value,
				method,
				requestUri,
				sipMsgBody));

		authorHdr.setURI(null);

	}

	/**
	 * Read by sendRequest to decide whether a looped run resets the dialog.
	 */
	public boolean isResetDialogUnderLoop()
	{
		return _resetDialogUnderLoop;
	}

	public void setResetDialogUnderLoop(boolean resetDialogUnderLoop)
	{
		_resetDialogUnderLoop = resetDialogUnderLoop;
	}
}
