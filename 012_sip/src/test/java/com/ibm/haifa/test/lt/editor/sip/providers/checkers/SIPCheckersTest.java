/*
 * Checks the SIP model checkers on a built call, one clean and two with faults put in. buildCall
 * makes five top-level elements in this order: INVITE sent, 180 received, final response received
 * with a response-code VP, BYE received, 200 sent. check runs the request or response checker on
 * each of them, then the VP checker right after any received response that has a VP. It records
 * one hasErrors result per check in that order and gathers every problem.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPActionHandler;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.common.test.editor.framework.extensions.ModelErrorChecker;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The checkers' errors and warnings on a test with faults put in, and none on a clean one. */
public class SIPCheckersTest {

	/**
	 * Shared factory singleton; buildCall reconfigures it on each call.
	 */
	private static final SIPTestConstructionFactory F = SIPTestConstructionFactory.instance;

	/** INVITE with its headers, 180 and 200 received, a response-code VP on the 200; BYE received and answered 200. */
	private static LTTest buildCall(Path dir, String uri, int finalCode) {
		new SIPTestEditorPlugin();
		SipPackage.eINSTANCE.getNsURI();
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		F.configure(config);
		LTTest test = F.createSIPTestSuite("call", new org.eclipse.core.runtime.Path(dir.toString()));
		F.createDialog(test, "call");
		// CSeq 1, From, To and a Subject of "lunch" are given. The uri parameter lets
		// faultsAreReported pass an empty URI.
		SendRequest invite = F.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, uri, "call", false,
				F.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), F.createFromHeader("alice@127.0.0.1", "Alice"),
				F.createToHeader("bob@127.0.0.1", "Bob"), null, null, Arrays.asList(F.createHeader("Subject", "lunch")), "");
		// The test is the container, so each response is a top-level element rather than a child
		// of the INVITE.
		F.createRecvResponse(invite, test, 180, "Ringing", false);
		// The reason phrase stays "OK" whatever finalCode is; every caller here passes 200.
		RecvResponse ok = F.createRecvResponse(invite, test, finalCode, "OK", false);
		// The return value is dropped. The VP is reached later through ok.getResponseCodeVp().
		new ResponseCodeVPActionHandler().createNew(ok);
		RecvRequest bye = F.createRecvRequest(test, SIPRequestMethod.BYE_LITERAL, "call", true);
		F.createSendResponse(bye, test, 200, "OK", null, "", null, true);
		return test;
	}

	/** Runs the checker the editor registers for each element's type over the test's elements and VPs. */
	private static List<ModelErrorChecker.Problem> check(LTTest test, List<Boolean> results) {
		List<ModelErrorChecker.Problem> problems = new ArrayList<ModelErrorChecker.Problem>();
		for (Object o : test.getElements()) {
			// Elements matching neither checker type are skipped. In buildCall's test, all five
			// elements match one of the two types.
			ModelErrorChecker checker = o instanceof SIPRequest ? new SIPRequestChecker()
					: o instanceof SIPResponse ? new SIPResponseChecker() : null;
			if (checker == null)
				continue;
			// getProblems is read after hasErrors has run on the same checker.
			results.add(checker.hasErrors((CBActionElement) o));
			problems.addAll(checker.getProblems());
			if (o instanceof RecvResponse && ((RecvResponse) o).getResponseCodeVp() != null) {
				ResponseCodeVPChecker vpChecker = new ResponseCodeVPChecker();
				results.add(vpChecker.hasErrors(((RecvResponse) o).getResponseCodeVp()));
				problems.addAll(vpChecker.getProblems());
			}
		}
		return problems;
	}

	@Test
	public void cleanTestHasNoProblems(@TempDir Path dir) {
		List<Boolean> results = new ArrayList<Boolean>();
		List<ModelErrorChecker.Problem> problems = check(buildCall(dir, "bob@127.0.0.1:5070", 200), results);
		System.out.println("clean test: " + problems);
		assertEquals(0, problems.size(), problems.toString());
		// Besides an empty problem list, no check may report errors.
		assertFalse(results.contains(Boolean.TRUE));
	}

	/** An empty Subject before an auto-computed header: the answer has an error. */
	@Test
	public void emptyHeaderBeforeAutoComputedOneIsAnError(@TempDir Path dir) {
		// Element 4 is the 200 sent in answer to the BYE.
		SendResponse answer = (SendResponse) buildCall(dir, "bob@127.0.0.1:5070", 200).getElements().get(4);
		answer.getHeaders().add(F.createHeader("Subject", ""));
		SimpleHeader auto = F.createHeader("Max-Forwards", "70");
		auto.setAutoCompute(true);
		// The auto-computed header is added after the empty Subject; per this test's javadoc, that
		// order makes the empty value an error.
		answer.getHeaders().add(auto);
		SIPResponseChecker checker = new SIPResponseChecker();
		assertTrue(checker.hasErrors(answer), checker.getProblems().toString());
	}

	@Test
	public void faultsAreReported(@TempDir Path dir) {
		// The empty request URI yields the "must be specified" error on the INVITE.
		LTTest test = buildCall(dir, "", 200);
		RecvResponse ok = (RecvResponse) test.getElements().get(2);
		((SendResponse) test.getElements().get(4)).setStatusCode(700);
		ResponseCodeVP vp = ok.getResponseCodeVp();
		vp.setExact(false);
		vp.setLowBound(300);
		// A low bound above the high bound gives "Wrong status code range: 300 to 200".
		vp.setHighBound(200);
		SendRequest invite = (SendRequest) test.getElements().get(0);
		// The empty Subject goes in at index 0, ahead of every other INVITE header.
		invite.getHeaders().add(0, F.createHeader("Subject", ""));

		List<Boolean> results = new ArrayList<Boolean>();
		List<ModelErrorChecker.Problem> problems = check(test, results);
		System.out.println("faulty test: " + problems);
		List<String> texts = new ArrayList<String>();
		for (ModelErrorChecker.Problem p : problems)
			texts.add(p.toString());
		assertTrue(texts.contains("ERROR: The request URI must be specified."), texts.toString());
		assertTrue(texts.contains("ERROR: The value of the Subject header is empty."), texts.toString());
		assertTrue(texts.contains("ERROR: Wrong status code range: 300 to 200"), texts.toString());
		assertTrue(texts.contains("ERROR: Suspicious status code: 700"), texts.toString());
		// Exactly the four faults put in are reported, all as errors.
		assertEquals(4, texts.size(), texts.toString());
		// The 200 response's own result is false although its VP fails, because the VP is checked
		// on its own.
		assertEquals(Arrays.asList(true, false, false, true, false, true), results, "INVITE, 180, 200, its VP, BYE, answer");
	}
}
