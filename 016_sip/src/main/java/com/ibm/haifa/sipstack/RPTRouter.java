/*
 * getNextHops wraps getNextHop and turns any failure into an empty iterator. getNextHop reads the
 * extension header's value, or the text after the header's first colon, and parses it as an
 * address. It then passes that URI, or the Request-URI, to toHop. The constructor also uses toHop,
 * once, to parse the outbound proxy.
 */
package com.ibm.haifa.sipstack;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.sip.PeerUnavailableException;
import javax.sip.SipException;
import javax.sip.SipFactory;
import javax.sip.SipStack;
import javax.sip.address.Address;
import javax.sip.address.Hop;
import javax.sip.address.Router;
import javax.sip.address.SipURI;
import javax.sip.address.URI;
import javax.sip.header.ExtensionHeader;
import javax.sip.header.Header;
import javax.sip.message.Request;

/**
 * Router of the SIP stack (named by javax.sip.ROUTER_PATH). The next hop of a request is the URI of
 * its RPT-OUTBOUND_ROUTE_HEADER ("&lt;sip:host:port;transport=x&gt;") when it has one, else its
 * Request-URI. A missing port is 5060 and a missing transport is UDP.
 */
public class RPTRouter implements Router {

	private final SipStack sipStack;
	private final Hop outboundProxy;

	public RPTRouter(SipStack sipStack, String outboundProxy) {
		this.sipStack = sipStack;
		Hop proxy = null;
		if (outboundProxy != null) {
			try {
				// The proxy string is prefixed with sip: so that host:port parses as a SIP URI; a
				// parse failure, like a null argument, leaves no outbound proxy.
				proxy = toHop(createURI("sip:" + outboundProxy));
			} catch (Exception e) {
				proxy = null;
			}
		}
		this.outboundProxy = proxy;
	}

	public Hop getOutboundProxy() {
		return outboundProxy;
	}

	public ListIterator getNextHops(Request request) {
		LinkedList<Hop> hops = new LinkedList<Hop>();
		try {
			Hop hop = getNextHop(request);
			if (hop != null)
				hops.add(hop);
		} catch (SipException e) {
		}
		return hops.listIterator();
	}

	public Hop getNextHop(Request request) throws SipException {
		try {
			Header outbound = request.getHeader("RPT-OUTBOUND_ROUTE_HEADER");
			if (outbound != null) {
				String value = outbound instanceof ExtensionHeader ? ((ExtensionHeader) outbound).getValue()
						: outbound.toString().substring(outbound.toString().indexOf(':') + 1).trim();
				Address address = SipFactory.getInstance().createAddressFactory().createAddress(value.trim());
				return toHop(address.getURI());
			}
			return toHop(request.getRequestURI());
		} catch (ParseException e) {
			throw new SipException("no next hop: " + e.getMessage(), e);
		} catch (PeerUnavailableException e) {
			throw new SipException("no next hop: " + e.getMessage(), e);
		}
	}

	private static URI createURI(String uri) throws ParseException, PeerUnavailableException {
		return SipFactory.getInstance().createAddressFactory().createURI(uri);
	}

	private static Hop toHop(URI uri) throws SipException {
		// Only a SipURI gives a hop; any other URI scheme is an error.
		if (!(uri instanceof SipURI))
			throw new SipException("no next hop for " + uri);
		SipURI sipUri = (SipURI) uri;
		int port = sipUri.getPort() > 0 ? sipUri.getPort() : 5060;
		String transport = sipUri.getTransportParam() != null ? sipUri.getTransportParam() : "UDP";
		return new NextHop(sipUri.getHost(), port, transport);
	}

	private static class NextHop implements Hop {
		private final String host;
		private final int port;
		private final String transport;

		NextHop(String host, int port, String transport) {
			this.host = host;
			this.port = port;
			this.transport = transport;
		}

		public String getHost() {
			return host;
		}

		public int getPort() {
			return port;
		}

		public String getTransport() {
			return transport;
		}

		public String toString() {
			return host + ":" + port + "/" + transport;
		}
	}
}
