package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.impl.DataArea;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.header.HeaderFactory;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

/**
 * The host's part for the SIP runtime tests: one SIP subsystem on 127.0.0.1 and a free port for the
 * whole test run, and test scripts built the way generated code builds them.
 */
final class SipRig {
	static final String HOST = "127.0.0.1";
	static final int PORT;
	static final SIPSubSystem SUBSYSTEM;

	static {
		PORT = freePort();
		System.setProperty("SIPBindToNetworkIP", HOST);
		System.setProperty("SIPBindToNetworkPort", Integer.toString(PORT));
		SUBSYSTEM = new SIPSubSystem("SIP");
	}

	private SipRig() {
	}

	private static int freePort() {
		for (int i = 0; i < 20; i++) {
			try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
				int port = s.getLocalPort();
				try (DatagramSocket d = new DatagramSocket(port, InetAddress.getByName(HOST))) {
					return port;
				}
			} catch (Exception e) {
				// try another
			}
		}
		throw new IllegalStateException("no free port on " + HOST);
	}

	static HeaderFactory hf() {
		return SipStackProxy.getInstance().getHeaderFactory();
	}

	static AddressFactory af() {
		return SipStackProxy.getInstance().getAddressFactory();
	}

	static MessageFactory mf() {
		return SipStackProxy.getInstance().getMessageFactory();
	}

	/** A test script with the data areas the generated script creates. */
	static LTTestScript script(String name) {
		LTTestScript script = new LTTestScript(null, name);
		script.addDataArea(new DataArea("sipDialogs"));
		script.addDataArea(new DataArea("doNotSendResponse"));
		return script;
	}

	static Address address(String user) throws Exception {
		return af().createAddress(af().createSipURI(user, HOST + ":" + PORT));
	}

	/** A request as the generated code builds it (Via to this host and port, no branch). */
	static Request request(String method, String from, String fromTag, String to, String callId, long cseq)
			throws Exception {
		List via = new ArrayList();
		via.add(hf().createViaHeader(HOST, PORT, "udp", null));
		Request r = mf().createRequest(af().createSipURI(to, HOST + ":" + PORT), method,
				hf().createCallIdHeader(callId), hf().createCSeqHeader(cseq, method),
				hf().createFromHeader(address(from), fromTag), hf().createToHeader(address(to), null), via,
				hf().createMaxForwardsHeader(70));
		r.addHeader(hf().createContactHeader(address(from)));
		return r;
	}

	/** A response a receive action expects. */
	static Response expected(int code, Request request) throws Exception {
		return mf().createResponse(code, request);
	}

	/** A response a send action sends: To, From, CSeq and Via are filled in from the dialog. */
	static Response toSend(int code) throws Exception {
		Address auto = af().createAddress("sip:autocompute@autocompute");
		List via = new ArrayList();
		via.add(hf().createViaHeader("autocompute", PORT, "udp", null));
		Response r = mf().createResponse(code, hf().createCallIdHeader("autocompute"),
				hf().createCSeqHeader(1L, "dummy"), hf().createFromHeader(auto, null), hf().createToHeader(auto, null),
				via, hf().createMaxForwardsHeader(70));
		r.addHeader(hf().createContactHeader(address("uas")));
		return r;
	}

	static SendRequestAction send(LTTestScript s, Request r, String dialog) {
		SendRequestAction a = new SendRequestAction(s, "Send " + r.getMethod(), "send" + s.getChildren().size(), false);
		a.init(r, dialog);
		s.add(a);
		return a;
	}

	static RecvResponseAction recv(LTTestScript s, Response expected, String dialog) {
		RecvResponseAction a = new RecvResponseAction(s, "Receive " + expected.getStatusCode(),
				"recv" + s.getChildren().size(), false);
		a.init(expected, dialog, 1);
		a.setTimeout(5000);
		s.add(a);
		return a;
	}

	static RecvRequestAction recv(LTTestScript s, Request expected, String dialog) {
		RecvRequestAction a = new RecvRequestAction(s, "Receive " + expected.getMethod(),
				"recv" + s.getChildren().size(), false);
		a.init(expected, dialog);
		a.setTimeout(5000);
		s.add(a);
		return a;
	}

	static SendResponseAction send(LTTestScript s, Response r, String dialog) {
		SendResponseAction a = new SendResponseAction(s, "Send " + r.getStatusCode(), "send" + s.getChildren().size(),
				false);
		a.init(r, dialog);
		s.add(a);
		return a;
	}

	/** Runs the scripts at once and waits for all of them; prints their test logs. */
	static void run(LTTestScript... scripts) throws Exception {
		for (int i = scripts.length - 1; i >= 0; i--)
			scripts[i].launch();
		for (LTTestScript s : scripts) {
			boolean done = s.await(30000);
			System.out.println(s.getLog());
			if (!done)
				throw new AssertionError(s.getName() + " did not finish");
		}
	}
}
