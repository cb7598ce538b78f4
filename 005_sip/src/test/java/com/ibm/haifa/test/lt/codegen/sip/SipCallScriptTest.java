package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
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
 * G1 and X2 through generated code: an INVITE call test (in the shape of the editor's INVITE
 * pattern) and a counterpart that answers it are saved, loaded, generated, compiled and run
 * against each other on loopback.
 */
class SipCallScriptTest {

	private static List headers(Object... h) {
		return new ArrayList(Arrays.asList(h));
	}

	private static SimpleHeader header(String name, String text) {
		SimpleHeader h = HeaderFactory.eINSTANCE.createSimpleHeader();
		h.setHeaderName(name);
		h.setText(text);
		return h;
	}

	private static List autoHeaders() {
		return headers(header("Max-Forwards", "70"), SIPTestConstructionFactory.CreateAutoCallIdHeader(),
				SIPTestConstructionFactory.CreateAutoContentLengthHeader());
	}

	/** The INVITE call: INVITE, 100/180/200, ACK, a delay, BYE, 200. */
	static LTTest call(Path dir) {
		SIPTestConstructionFactory f = SipScripts.F;
		LTTest test = SipScripts.test(dir, "call");
		f.createDialog(test, "d1");
		List inviteHeaders = autoHeaders();
		inviteHeaders.add(0, f.createContactHeader("<<local-host>>:" + SipScripts.PORT, "", -1L, -1.0F));
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, SipScripts.uri("bob"), "d1", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, inviteHeaders, null);
		f.createRecvResponse(invite, invite, 100, "Trying", null, null, null, false).setOptional(true);
		f.createRecvResponse(invite, invite, 180, "Ringing", null, null, null, false).setOptional(true);
		f.createRecvResponse(invite, invite, 200, "OK", null, null, null, false);
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, SipScripts.uri("bob"), "d1", false,
				f.createCSeqHeader(1, SIPRequestMethod.ACK_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, autoHeaders(), null);
		f.createSIPDelay(test, 300, TimeUnit.MILLISECONDS_LITERAL);
		SendRequest bye = f.createSendRequest(test, SIPRequestMethod.BYE_LITERAL, SipScripts.uri("bob"), "d1", false,
				f.createCSeqHeader(2, SIPRequestMethod.BYE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", ""), null, null, autoHeaders(), null);
		f.createRecvResponse(bye, bye, 200, "OK", null, null, null, false);
		return test;
	}

	private static RequestMethodVP methodVP(String method) {
		RequestMethodVP vp = VpFactory.eINSTANCE.createRequestMethodVP();
		vp.setExpectedMethod(method);
		vp.setEnabled(true);
		return vp;
	}

	/** The answering side: INVITE, 100/180/200, ACK, BYE, 200. */
	static LTTest answer(Path dir) {
		SIPTestConstructionFactory f = SipScripts.F;
		LTTest test = SipScripts.test(dir, "answer");
		f.createDialog(test, "d1");
		RecvRequest invite = f.createRecvRequest(test, SIPRequestMethod.INVITE_LITERAL, "d1", false);
		invite.setMethodVp(methodVP("INVITE"));
		f.createSendResponse(invite, invite, 100, "Trying", null, null, null, false);
		f.createSendResponse(invite, invite, 180, "Ringing", null, null, null, false);
		f.createSendResponse(invite, invite, 200, "OK", null, null,
				headers(f.createContactHeader("<<local-host>>:" + SipScripts.PORT, "", -1L, -1.0F)), false);
		f.createRecvRequest(test, SIPRequestMethod.ACK_LITERAL, "d1", false);
		RecvRequest bye = f.createRecvRequest(test, SIPRequestMethod.BYE_LITERAL, "d1", false);
		bye.setMethodVp(methodVP("BYE"));
		f.createSendResponse(bye, bye, 200, "OK", null, null, null, false);
		return test;
	}

	@Test
	void generatedCallRunsAgainstItsCounterpart(@TempDir Path dir) throws Exception {
		LTTest call = call(dir);
		LTTest answer = answer(dir);
		call.save();
		answer.save();
		call = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("call.testsuite").toString());
		answer = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("answer.testsuite").toString());

		File callScript = SipScripts.generate(call, dir, "CallScript");
		File answerScript = SipScripts.generate(answer, dir, "AnswerScript");
		String text = Files.readString(callScript.toPath());
		if (Boolean.getBoolean("sip.print"))
			System.out.println(text);
		assertTrue(text.contains("new SendRequestAction(parent, \"Send INVITE\""), "INVITE is sent");
		assertTrue(text.contains("addDataArea(new DataArea(\"sipDialogs\"))"), "dialogs data area");

		List<LTTestScript> scripts = SipScripts.compile(dir, callScript, answerScript);
		SipScripts.run(scripts);
		LTTestScript uac = scripts.get(0);
		LTTestScript uas = scripts.get(1);
		String uacLog = uac.getLog().toString();
		for (String s : new String[] { "Send request INVITE", "Receive response 180", "Receive response 200",
				"Send request ACK", "Send request BYE" })
			assertTrue(uacLog.contains(s), s);
		assertTrue(uas.getLog().toString().contains("Receive request BYE"));
		assertEquals(Arrays.asList(1, 1), uas.getLog().getVerdicts());
		assertTrue(!uac.getLog().getVerdicts().contains(2), "no failed verdict: " + uac.getLog().getVerdicts());
	}
}
