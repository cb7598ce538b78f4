/*
 * Builds an INVITE call test in memory, saves and reloads it, derives the answering test with
 * CounterpartTestGenerator, then generates, compiles and runs both scripts against each other. The
 * assertions check the generated source text, the caller's log for each step of the call, and the
 * answerer's log for two OPTIONS and a BYE. They also check that neither side logged verdict 2.
 * call is package-visible and is also used by PreferencePortsTest to get a script to generate.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.util.CounterpartTestGenerator;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A call and its counterpart through generated code: an INVITE call test (in the shape of the editor's INVITE
 * pattern, with a loop and an if) is saved and loaded, its counterpart is made by the editor's
 * generator, and both are generated, compiled and run against each other on loopback.
 */
class SipCallScriptTest {

	/**
	 * The headers are wrapped in a new ArrayList because callers add to the list; the fixed-size
	 * list from Arrays.asList would throw on add.
	 */
	private static List headers(Object... h) {
		return new ArrayList(Arrays.asList(h));
	}

	private static SimpleHeader header(String name, String text) {
		SimpleHeader h = HeaderFactory.eINSTANCE.createSimpleHeader();
		h.setHeaderName(name);
		h.setText(text);
		return h;
	}

	/**
	 * Max-Forwards 70 comes first, then the automatic Call-ID and Content-Length; each call makes
	 * a new list and a new Max-Forwards header.
	 */
	private static List autoHeaders() {
		return headers(header("Max-Forwards", "70"), SIPTestConstructionFactory.CreateAutoCallIdHeader(),
				SIPTestConstructionFactory.CreateAutoContentLengthHeader());
	}

	/**
	 * The INVITE call: INVITE, 100/180/200, ACK, a loop of two OPTIONS on the dialog (CSeq made at
	 * run time), a delay, and an if whose condition holds, holding BYE and its 200.
	 */
	static LTTest call(Path dir) {
		SIPTestConstructionFactory f = SipScripts.F;
		LTTest test = SipScripts.test(dir, "call");
		f.createDialog(test, "d1");
		List inviteHeaders = autoHeaders();
		// Only the INVITE gets a Contact, placed first in its headers, with the port
		// SipScripts.PORT.
		inviteHeaders.add(0, f.createContactHeader("<<local-host>>:" + SipScripts.PORT, "", -1L, -1.0F));
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, SipScripts.uri("bob"), "d1", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, inviteHeaders, null);
		// The 100 and 180 are optional, so the call goes on if the counterpart skips them; the 200
		// is required.
		f.createRecvResponse(invite, invite, 100, "Trying", null, null, null, false).setOptional(true);
		f.createRecvResponse(invite, invite, 180, "Ringing", null, null, null, false).setOptional(true);
		f.createRecvResponse(invite, invite, 200, "OK", null, null, null, false);
		// The ACK repeats the INVITE's CSeq 1 on the same dialog, d1.
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, SipScripts.uri("bob"), "d1", false,
				f.createCSeqHeader(1, SIPRequestMethod.ACK_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, autoHeaders(), null);
		// The loop runs 2 iterations, the count the answerer's log is later checked for.
		CBLoop loop = CommonTestConstructionFactory.instance.createLoop(test, 2, 0, false, 0, 0, false, false, "keepalive",
				CommonTestConstructionFactory.LOOP_COND_ITERATIVE);
		// No CSeq header is passed and the flag after d1 is true: the CSeq is made at run time,
		// and the two passes are expected to log CSeq 1 and CSeq 2.
		SendRequest options = f.createSendRequest(loop, SIPRequestMethod.OPTIONS_LITERAL, SipScripts.uri("bob"), "d1", true,
				null, null, null, null, null, autoHeaders(), null);
		f.createRecvResponse(options, options, 200, "OK", null, null, null, true);
		f.createSIPDelay(test, 300, TimeUnit.MILLISECONDS_LITERAL);
		// The operands differ only in case and the BYE inside is expected to be sent, so the
		// condition is expected to compare without regard to case.
		LTCondition condition = CommonFactory.eINSTANCE.createLTCondition();
		LTLeftOperand left = CommonFactory.eINSTANCE.createLTLeftOperand();
		left.setValue("Hang up");
		condition.setLeftOperand(left);
		LTRightOperand right = CommonFactory.eINSTANCE.createLTRightOperand();
		right.setValue("hang UP");
		condition.setRightOperand(right);
		LTIf ltIf = CommonTestConstructionFactory.instance.createIf(test, condition);
		// The BYE sits in the if's true container, with CSeq 3.
		SendRequest bye = f.createSendRequest(ltIf.getTrueContainer(), SIPRequestMethod.BYE_LITERAL, SipScripts.uri("bob"), "d1",
				false, f.createCSeqHeader(3, SIPRequestMethod.BYE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, autoHeaders(), null);
		f.createRecvResponse(bye, bye, 200, "OK", null, null, null, false);
		return test;
	}

	/** The answering side, made by the editor's counterpart generator and saved beside the call. */
	static LTTest counterpart(LTTest call, Path dir) throws Exception {
		// The counterpart is written into the same directory as call_counterpart and saved, so the
		// test can reload it from call_counterpart.testsuite.
		LTTest answer = new CounterpartTestGenerator().generateCounterpartTest(call, new org.eclipse.core.runtime.Path(dir.toString()),
				"call_counterpart");
		answer.save();
		return answer;
	}

	@Test
	void generatedCallRunsAgainstItsCounterpart(@TempDir Path dir) throws Exception {
		LTTest call = call(dir);
		call.save();
		// Reloading from call.testsuite makes the rest of the test work on the saved model rather
		// than on the objects built in memory.
		call = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("call.testsuite").toString());
		counterpart(call, dir);
		LTTest answer = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("call_counterpart.testsuite").toString());

		File callScript = SipScripts.generate(call, dir, "CallScript");
		File answerScript = SipScripts.generate(answer, dir, "AnswerScript");
		String text = Files.readString(callScript.toPath());
		// Setting the system property sip.print prints both generated sources.
		if (Boolean.getBoolean("sip.print"))
			System.out.println(text + Files.readString(answerScript.toPath()));
		assertTrue(text.contains("new SendRequestAction(parent, \"Send INVITE\""), "INVITE is sent");
		assertTrue(text.contains("sipAction.setAutoCseq(true)"), "the OPTIONS in the loop number their CSeq");

		// The logs below take index 0 as the call and index 1 as the answer, the order in which
		// the sources are passed.
		List<LTTestScript> scripts = SipScripts.compile(dir, callScript, answerScript);
		SipScripts.run(scripts);
		String uacLog = scripts.get(0).getLog().toString();
		String uasLog = scripts.get(1).getLog().toString();
		for (String s : new String[] { "Send request INVITE", "Receive response 180", "Receive response 200",
				"Send request ACK", "CSeq: 1 OPTIONS", "CSeq: 2 OPTIONS", "Send request BYE" })
			assertTrue(uacLog.contains(s), s);
		// Splitting on the phrase yields one more part than it has occurrences: two passes give
		// three parts, hence the minus one.
		assertEquals(2, uasLog.split("Receive request OPTIONS").length - 1, "two passes of the loop");
		assertTrue(uasLog.contains("Receive request BYE"), "the if's true branch");
		// Both checks treat verdict 2 as a failure.
		assertTrue(!scripts.get(0).getLog().getVerdicts().contains(2), "no failed verdict: " + scripts.get(0).getLog().getVerdicts());
		assertTrue(!scripts.get(1).getLog().getVerdicts().contains(2), "no failed verdict: " + scripts.get(1).getLog().getVerdicts());
	}
}
