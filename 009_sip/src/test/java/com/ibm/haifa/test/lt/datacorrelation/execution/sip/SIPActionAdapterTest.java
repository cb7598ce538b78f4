/*
 * Runs two scripts against each other through the SIP subsystem on a free loopback port, to show
 * that a value harvested from one received response is substituted into the next request sent. The
 * client script "dc-uac" sends a MESSAGE, receives the 200 and harvests its X-Token and Call-ID
 * headers through SIPActionAdapter, then sends a second MESSAGE whose X-Echo and X-Call headers
 * take those values. The server script "dc-uas" answers the first MESSAGE with a 200 carrying
 * X-Token tk-4711 and checks X-Echo of the second with a header content VP. The static port is
 * shared by every message helper, so it and the system properties must be set before the subsystem
 * is created and before any message is built.
 */
package com.ibm.haifa.test.lt.datacorrelation.execution.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvRequestAction;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvResponseAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SIPSubSystem;
import com.ibm.haifa.test.lt.protocol.sip.io.SendRequestAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SendResponseAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipStackProxy;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP;
import com.ibm.rational.test.lt.datacorrelation.execution.harvest.DataHarvester;
import com.ibm.rational.test.lt.datacorrelation.execution.sub.DataSub;
import com.ibm.rational.test.lt.execution.core.IContentVPElement;
import com.ibm.rational.test.lt.execution.core.impl.ContentVPElement;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.impl.DataArea;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.header.HeaderFactory;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.junit.jupiter.api.Test;

/**
 * A value is harvested from a received response (header X-Token, through the adapter) and
 * substituted into the next request (header X-Echo), which the other side checks with a header VP.
 */
class SIPActionAdapterTest {
	private static final String HOST = "127.0.0.1";
	/**
	 * Written once at the start of the test; address, request and toSend all read it, so none of
	 * them may run before it is set.
	 */
	private static int port;

	/**
	 * Each of the three factory helpers asks the SipStackProxy instance again on every call;
	 * nothing is cached in this class.
	 */
	private static HeaderFactory hf() {
		return SipStackProxy.getInstance().getHeaderFactory();
	}

	private static AddressFactory af() {
		return SipStackProxy.getInstance().getAddressFactory();
	}

	private static MessageFactory mf() {
		return SipStackProxy.getInstance().getMessageFactory();
	}

	/**
	 * Both scripts are built here with no container, and each gets data areas named "sipDialogs"
	 * and "doNotSendResponse" before any action is added.
	 */
	private static LTTestScript script(String name) {
		LTTestScript s = new LTTestScript(null, name);
		s.addDataArea(new DataArea("sipDialogs"));
		s.addDataArea(new DataArea("doNotSendResponse"));
		return s;
	}

	private static Address address(String user) throws Exception {
		return af().createAddress(af().createSipURI(user, HOST + ":" + port));
	}

	/**
	 * The request goes to ivan at HOST:port, from heidi with the given From tag, with an untagged
	 * To, one UDP Via at HOST:port and Max-Forwards 70; the CSeq carries the same method as the
	 * request line.
	 */
	private static Request request(String method, String fromTag, String callId, long cseq) throws Exception {
		List via = new ArrayList();
		via.add(hf().createViaHeader(HOST, port, "udp", null));
		return mf().createRequest(af().createSipURI("ivan", HOST + ":" + port), method,
				hf().createCallIdHeader(callId), hf().createCSeqHeader(cseq, method),
				hf().createFromHeader(address("heidi"), fromTag), hf().createToHeader(address("ivan"), null), via,
				hf().createMaxForwardsHeader(70));
	}

	/**
	 * Only the status code, and any header added afterwards, come from the caller; Call-ID, From,
	 * To and the Via host are the literal "autocompute", and the CSeq is 1 with method "dummy".
	 */
	private static Response toSend(int code) throws Exception {
		Address auto = af().createAddress("sip:autocompute@autocompute");
		List via = new ArrayList();
		via.add(hf().createViaHeader("autocompute", port, "udp", null));
		return mf().createResponse(code, hf().createCallIdHeader("autocompute"), hf().createCSeqHeader(1L, "dummy"),
				hf().createFromHeader(auto, null), hf().createToHeader(auto, null), via, hf().createMaxForwardsHeader(70));
	}

	@Test
	void harvestedValueIsSubstitutedIntoNextRequest() throws Exception {
		// Port 0 makes the ServerSocket take a free TCP port, and binding a DatagramSocket to the
		// same number checks that UDP is free there too. Both close at the end of the try, before
		// the subsystem binds; if either bind fails, the exception fails the test.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST));
				DatagramSocket d = new DatagramSocket(s.getLocalPort(), InetAddress.getByName(HOST))) {
			port = s.getLocalPort();
		}
		// The bind address and port are set as system properties before the subsystem is
		// constructed, so it can read them when it starts.
		System.setProperty("SIPBindToNetworkIP", HOST);
		System.setProperty("SIPBindToNetworkPort", Integer.toString(port));
		new SIPSubSystem("SIP");
		SIPActionAdapter adapter = new SIPActionAdapter();
		// nanoTime gives this run its own Call-ID. Both client requests use it and From tag h1,
		// with CSeq 1 and then 2, and the X-Call assertion compares against it.
		String callId = "dc-" + System.nanoTime();

		LTTestScript uac = script("dc-uac");
		Request first = request(Request.MESSAGE, "h1", callId, 1);
		SendRequestAction send1 = new SendRequestAction(uac, "Send MESSAGE", "s1", false);
		send1.init(first, "d");
		uac.add(send1);
		RecvResponseAction recv1 = new RecvResponseAction(uac, "Receive 200", "r1", false);
		recv1.init(mf().createResponse(200, first), "d", 1);
		HeaderData token = new HeaderData(null, "X-Token");
		// The header text is stored under the name "token"; the X-Echo substitution below reads
		// that same name, and the name is the only link between them.
		token.addDataHarvester(new DataHarvester(adapter, "simple_header_text", "token"));
		recv1.addHeaderData(token);
		HeaderData callIdData = new HeaderData(null, "Call-ID"); // a typed header, not an extension one
		callIdData.addDataHarvester(new DataHarvester(adapter, "simple_header_text", "callId"));
		recv1.addHeaderData(callIdData);
		uac.add(recv1);
		Request second = request(Request.MESSAGE, "h1", callId, 2);
		SendRequestAction send2 = new SendRequestAction(uac, "Send MESSAGE", "s2", false);
		send2.init(second, "d");
		HeaderData echo = new HeaderData(null, "X-Echo");
		// If no substitution happened, this default text would be sent and the "X-Echo: tk-4711"
		// assertion would fail.
		echo.setHeaderText("not harvested");
		echo.addDataSub(new DataSub("simple_header_text", "token"));
		send2.addHeaderData(echo);
		HeaderData echoCallId = new HeaderData(null, "X-Call");
		echoCallId.setHeaderText("not harvested");
		echoCallId.addDataSub(new DataSub("simple_header_text", "callId"));
		send2.addHeaderData(echoCallId);
		uac.add(send2);
		RecvResponseAction recv2 = new RecvResponseAction(uac, "Receive 200", "r2", false);
		recv2.init(mf().createResponse(200, second), "d", 1);
		uac.add(recv2);

		LTTestScript uas = script("dc-uas");
		RecvRequestAction in1 = new RecvRequestAction(uas, "Receive MESSAGE", "i1", false);
		// The server side's expected requests carry Call-ID "x" and no From tag, and all its
		// actions use the dialog name "s".
		in1.init(request(Request.MESSAGE, null, "x", 1), "s");
		uas.add(in1);
		Response withToken = toSend(200);
		// tk-4711 is added as an extension header; it is the value the client harvests and the
		// server's VP later expects back.
		withToken.addHeader(hf().createHeader("X-Token", "tk-4711"));
		SendResponseAction out1 = new SendResponseAction(uas, "Send 200", "o1", false);
		out1.init(withToken, "s");
		uas.add(out1);
		RecvRequestAction in2 = new RecvRequestAction(uas, "Receive MESSAGE", "i2", false);
		in2.init(request(Request.MESSAGE, null, "x", 2), "s");
		HeaderData expectEcho = new HeaderData(null, "X-Echo");
		// The VP has one expected element, "tk-4711", and it applies to header X-Echo.
		expectEcho.setHeaderContentVp(new SIPHeaderContentVP(
				new IContentVPElement[] { new ContentVPElement("tk-4711", false, false) }, "X-Echo"));
		in2.addHeaderData(expectEcho);
		uas.add(in2);
		SendResponseAction out2 = new SendResponseAction(uas, "Send 200", "o2", false);
		out2.init(toSend(200), "s");
		uas.add(out2);

		// uas, the side that only answers, is started before uac, the side that sends first.
		uas.launch();
		uac.launch();
		// Because && short-circuits, uas.await is not called if uac fails to finish. Each wait can
		// last up to 30000 ms, so the worst case is about a minute.
		assertTrue(uac.await(30000) && uas.await(30000), "both tests finished");
		System.out.println(uac.getLog());
		System.out.println(uas.getLog());

		// Both checks read the client log, which must contain the headers as sent, with the
		// harvested values in them.
		assertTrue(uac.getLog().toString().contains("X-Echo: tk-4711"), "substituted");
		assertTrue(uac.getLog().toString().contains("X-Call: " + callId), "Call-ID harvested");
		// The server log must hold exactly one verdict, equal to 1.
		assertEquals(Arrays.asList(1), uas.getLog().getVerdicts());
	}
}
