/*
 * Runs two loopback SIP scenarios, each pairing a caller script (dialog "d") with an answering
 * script (dialog "s"); both scripts share the one subsystem and port that SipRig sets up. Each
 * test first queues the caller's actions, then queues the answering side's actions. It then runs
 * both scripts together and asserts on their test logs, their verdict lists and the engine's
 * statistics tree. The first test is a full INVITE/ACK/BYE call, and the second test is an OPTIONS
 * request whose response never comes.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.protocol.sip.vp.SIPRequestMethodVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPResponseCodeVP;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.engine.impl.Engine;
import com.ibm.rational.test.lt.kernel.statistics.impl.StatTree;

import java.util.Arrays;

import javax.sip.message.Request;

import org.junit.jupiter.api.Test;

/** An INVITE call between two tests on loopback. */
class SipCallTest {

	@Test
	void callFromUacToUas() throws Exception {
		// The nanoTime suffix keeps this Call-ID apart from the ones other tests send through the
		// same subsystem and port.
		String callId = "call-" + System.nanoTime();
		LTTestScript uac = SipRig.script("uac");
		Request invite = SipRig.request(Request.INVITE, "alice", "a1", "bob", callId, 1);
		SipRig.send(uac, invite, "d");
		for (int code : new int[] { 100, 180, 200 })
			SipRig.recv(uac, SipRig.expected(code, invite), "d").setResponseCodeVP(new SIPResponseCodeVP(code, true, 0, 0));
		SipRig.send(uac, SipRig.request(Request.ACK, "alice", "a1", "bob", callId, 1), "d");
		uac.add(new SIPDelay(300, uac));
		Request bye = SipRig.request(Request.BYE, "alice", "a1", "bob", callId, 2);
		SipRig.send(uac, bye, "d");
		SipRig.recv(uac, SipRig.expected(200, bye), "d").setResponseCodeVP(new SIPResponseCodeVP(200, true, 0, 0));

		LTTestScript uas = SipRig.script("uas");
		// The answering side's expected requests carry Call-ID "x" and no From tag, unlike the
		// caller's real ones.
		Request expInvite = SipRig.request(Request.INVITE, "alice", null, "bob", "x", 1);
		SipRig.recv(uas, expInvite, "s").setMethodVP(new SIPRequestMethodVP(Request.INVITE));
		for (int code : new int[] { 100, 180, 200 })
			SipRig.send(uas, SipRig.toSend(code), "s");
		SipRig.recv(uas, SipRig.request(Request.ACK, "alice", null, "bob", "x", 1), "s");
		SipRig.recv(uas, SipRig.request(Request.BYE, "alice", null, "bob", "x", 2), "s")
				.setMethodVP(new SIPRequestMethodVP(Request.BYE));
		SipRig.send(uas, SipRig.toSend(200), "s");

		// SipRig.run launches the scripts in reverse order, so the answering script starts before
		// the caller. It waits up to 30 seconds for each and throws AssertionError for a script
		// that does not finish.
		SipRig.run(uac, uas);
		StatTree stats = Engine.INSTANCE.getStatTree();
		System.out.println(stats);

		// Four verdicts: the three from the loop and one from the 200 to BYE.
		assertEquals(Arrays.asList(1, 1, 1, 1), uac.getLog().getVerdicts());
		// Two verdicts, from the INVITE and BYE method checks; the ACK receive has no verification
		// point.
		assertEquals(Arrays.asList(1, 1), uas.getLog().getVerdicts());
		String uacLog = uac.getLog().toString();
		for (String s : new String[] { "Send request INVITE", "Receive response 100", "Receive response 180",
				"Receive response 200", "Send request ACK", "Send request BYE" })
			assertTrue(uacLog.contains(s), s);
		String uasLog = uas.getLog().toString();
		for (String s : new String[] { "Receive request INVITE", "Send response 180", "Receive request ACK",
				"Receive request BYE", "Send response 200" })
			assertTrue(uasLog.contains(s), s);
		// Both scripts bind the same host and port, so sender and destination print the same
		// address; the destination has a leading slash and is followed by a colon.
		String hp = SipRig.HOST + ":" + SipRig.PORT;
		assertTrue(uacLog.contains("Send request INVITE sip:bob@" + hp + " - From " + hp + " to /" + hp + ":"), "sent to");
		assertTrue(uasLog.contains("Send response 180 - From " + hp + " to /" + hp + ":"), "sent to");
		// Engine.INSTANCE is one engine for the whole JVM, so its statistics can also hold calls
		// from other tests; hence at least one attempt rather than exactly one.
		assertTrue(stats.find("SIP Statistics", "SIP Calls", "Local Domain", "127.0.0.1", "Remote Domain",
				"127.0.0.1", "Outgoing Call Attempts").getValue() >= 1);
		// propagation times are spans on loopback, never a clock reading
		java.util.regex.Matcher max = java.util.regex.Pattern.compile("Propagation Time: count \\d+, min -?\\d+, max (\\d+)")
				.matcher(stats.toString());
		// The first find requires at least one Propagation Time entry; the loop then checks every
		// entry's max. For example, "count 3, min 0, max 12" passes.
		assertTrue(max.find());
		do
			assertTrue(Long.parseLong(max.group(1)) < 60000, max.group());
		while (max.find());
	}

	@Test
	void requiredResponseThatNeverArrivesIsReported() throws Exception {
		String callId = "silent-" + System.nanoTime();
		LTTestScript uac = SipRig.script("uac");
		Request options = SipRig.request(Request.OPTIONS, "alice", "a2", "bob", callId, 1);
		SipRig.send(uac, options, "d");
		// Built by hand rather than with SipRig.recv so that it uses the boolean init overload and
		// a 500 timeout instead of 5000.
		RecvResponseAction recv = new RecvResponseAction(uac, "Receive 200", "recv1", false);
		recv.init(SipRig.expected(200, options), "d", false);
		recv.setTimeout(500);
		uac.add(recv);
		LTTestScript uas = SipRig.script("uas");
		// The answering script receives the OPTIONS but never replies, so the caller's receive
		// runs into its timeout.
		SipRig.recv(uas, SipRig.request(Request.OPTIONS, "alice", null, "bob", "x", 1), "s");

		SipRig.run(uac, uas);
		assertTrue(uac.getLog().toString().contains("No 200 response arrived within the timeout."), "timeout reported");
		// The only verdict is the timed-out receive's; no verification point is set in this test.
		assertEquals(1, uac.getLog().getVerdicts().size());
	}
}
