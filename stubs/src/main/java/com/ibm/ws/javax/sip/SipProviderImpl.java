// Stand-in for the vendor SIP stack's provider: hands every call on to the served NIST provider;
// its listeners get requests (but ACK) with a server transaction made for them when the stack
// gave none, and a request it sends knows where it goes (its next hop, as the router gives it).
package com.ibm.ws.javax.sip;

import gov.nist.javax.sip.message.SIPMessage;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TooManyListenersException;

import javax.sip.ClientTransaction;
import javax.sip.Dialog;
import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.ListeningPoint;
import javax.sip.ObjectInUseException;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.ServerTransaction;
import javax.sip.SipException;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.TimeoutEvent;
import javax.sip.Transaction;
import javax.sip.TransactionAlreadyExistsException;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.TransactionUnavailableException;
import javax.sip.TransportAlreadySupportedException;
import javax.sip.address.Hop;
import javax.sip.header.CallIdHeader;
import javax.sip.message.Request;
import javax.sip.message.Response;

public class SipProviderImpl implements SipProvider {
	private final SipProvider nist;
	private final Map<SipListener, SipListener> wrappers;

	SipProviderImpl(SipProvider nist, Map<SipListener, SipListener> wrappers) {
		this.nist = nist;
		this.wrappers = wrappers;
	}

	/** The stack takes one listener: every provider of a stack gives it the same wrapper. */
	public void addSipListener(final SipListener listener) throws TooManyListenersException {
		SipListener wrapper;
		synchronized (wrappers) {
			wrapper = wrappers.get(listener);
			if (wrapper == null) {
				wrapper = wrap(listener);
				wrappers.put(listener, wrapper);
			}
		}
		nist.addSipListener(wrapper);
	}

	private SipListener wrap(final SipListener listener) {
		return new SipListener() {
			public void processRequest(RequestEvent event) {
				Request request = event.getRequest();
				// A standard JAIN SIP provider gives a request that has no server transaction to
				// the listener, which must make one itself. This stub makes it first for every
				// request but ACK, so the listener receives the new transaction and its dialog. If
				// making it fails, the request is dropped and the listener never sees it.
				if (event.getServerTransaction() == null && !Request.ACK.equals(request.getMethod())) {
					try {
						ServerTransaction st = nist.getNewServerTransaction(request);
						event = new RequestEvent(event.getSource(), st, st.getDialog(), request);
					} catch (SipException e) {
						// a retransmission that already has its transaction: the stack answers it
						return;
					}
				}
				listener.processRequest(event);
			}

			public void processResponse(ResponseEvent event) {
				listener.processResponse(event);
			}

			public void processTimeout(TimeoutEvent event) {
				listener.processTimeout(event);
			}

			public void processIOException(IOExceptionEvent event) {
				listener.processIOException(event);
			}

			public void processTransactionTerminated(TransactionTerminatedEvent event) {
				listener.processTransactionTerminated(event);
			}

			public void processDialogTerminated(DialogTerminatedEvent event) {
				listener.processDialogTerminated(event);
			}
		};
	}

	public void removeSipListener(SipListener listener) {
		nist.removeSipListener(listener);
	}

	public SipStack getSipStack() {
		return nist.getSipStack();
	}

	public ListeningPoint getListeningPoint() {
		return nist.getListeningPoint();
	}

	public ListeningPoint[] getListeningPoints() {
		return nist.getListeningPoints();
	}

	public void setListeningPoint(ListeningPoint lp) throws ObjectInUseException {
		nist.setListeningPoint(lp);
	}

	public void addListeningPoint(ListeningPoint lp) throws ObjectInUseException, TransportAlreadySupportedException {
		nist.addListeningPoint(lp);
	}

	public ListeningPoint getListeningPoint(String transport) {
		return nist.getListeningPoint(transport);
	}

	public void removeListeningPoint(ListeningPoint lp) throws ObjectInUseException {
		nist.removeListeningPoint(lp);
	}

	public CallIdHeader getNewCallId() {
		return nist.getNewCallId();
	}

	public ClientTransaction getNewClientTransaction(Request request) throws TransactionUnavailableException {
		return nist.getNewClientTransaction(request);
	}

	public ServerTransaction getNewServerTransaction(Request request)
			throws TransactionAlreadyExistsException, TransactionUnavailableException {
		return nist.getNewServerTransaction(request);
	}

	public void sendRequest(Request request) throws SipException {
		// The stub asks the stack's router for the next hop and records that host's address and
		// port on the request before the NIST provider sends it. A host that does not resolve
		// gives a SipException, and nothing is sent.
		Hop hop = getSipStack().getRouter().getNextHop(request);
		try {
			((SIPMessage) request).setRemoteAddress(InetAddress.getByName(hop.getHost()));
		} catch (UnknownHostException e) {
			throw new SipException(e.getMessage(), e);
		}
		((SIPMessage) request).setRemotePort(hop.getPort());
		nist.sendRequest(request);
	}

	public void sendResponse(Response response) throws SipException {
		nist.sendResponse(response);
	}

	public Dialog getNewDialog(Transaction transaction) throws SipException {
		return nist.getNewDialog(transaction);
	}

	public void setAutomaticDialogSupportEnabled(boolean enabled) {
		nist.setAutomaticDialogSupportEnabled(enabled);
	}
}
