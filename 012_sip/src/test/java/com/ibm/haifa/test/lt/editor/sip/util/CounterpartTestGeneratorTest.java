/*
 * Builds a caller test with the SIP construction factory, asks CounterpartTestGenerator for its
 * mirror, saves that mirror next to the caller and loads it back to check it. Each message the
 * caller sends is expected to come back as a received one, and the reverse, at the same place: top
 * level, inside the loop or inside the if's true branch. The loop's iteration count, the if's
 * condition, the two dialogs and the delay's unit are all expected to survive the round trip
 * unchanged.
 */
package com.ibm.haifa.test.lt.editor.sip.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The counterpart of a SIP test with dialogs, a loop, an if and a delay, saved and loaded back. */
public class CounterpartTestGeneratorTest {

	/** A caller's test: INVITE/180/200/ACK on dialog "call", a delay, a loop answering OPTIONS on "keep", an if sending BYE. */
	static LTTest buildCaller(Path dir) {
		SipPackage.eINSTANCE.getNsURI(); // the host registers the model packages (plugin.xml would)
		// The factory instance is shared, so this configuration is applied before any element is
		// created; the port, transport and version become the defaults for what follows.
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		f.configure(config);

		// Top level ends up with seven elements in this order: INVITE, 180, 200, ACK, delay, loop,
		// if. The test's index checks rely on that order.
		LTTest test = f.createSIPTestSuite("caller", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "call");
		f.createDialog(test, "keep");
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "sip:bob@127.0.0.1:5070", "call", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", "Bob"), null, null, Arrays.asList(f.createHeader("Subject", "lunch")), "");
		// Responses are created against the INVITE they answer, so the mirror can link its 200
		// back to the mirrored INVITE.
		f.createRecvResponse(invite, test, 180, "Ringing", false);
		f.createRecvResponse(invite, test, 200, "OK", false);
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, "sip:bob@127.0.0.1:5070", "call", true, null, null, null, null, null, null, "");
		f.createSIPDelay(test, 2, TimeUnit.SECONDS_LITERAL);

		// Three iterations under an iterative condition; the test reads the count back through
		// CBLoopConditionIterative.
		CBLoop loop = CommonTestConstructionFactory.instance.createLoop(test, 3, 0, false, 0, 0, false, false, "keepalive",
				CommonTestConstructionFactory.LOOP_COND_ITERATIVE);
		// Inside the loop the caller receives OPTIONS and answers 200, so the mirror must send
		// OPTIONS and expect the 200.
		RecvRequest options = f.createRecvRequest(loop, SIPRequestMethod.OPTIONS_LITERAL, "keep", true);
		f.createSendResponse(options, loop, 200, "OK", null, "", null, true);

		// Case sensitivity, negation, both operand values and the left charset are each set, so
		// the mirror can be checked for every one of them.
		LTCondition condition = CommonFactory.eINSTANCE.createLTCondition();
		condition.setCaseSensitive(true);
		condition.setNegation(true);
		LTLeftOperand left = CommonFactory.eINSTANCE.createLTLeftOperand();
		left.setValue("busy");
		left.setCharset("UTF-8");
		condition.setLeftOperand(left);
		LTRightOperand right = CommonFactory.eINSTANCE.createLTRightOperand();
		right.setValue("idle");
		condition.setRightOperand(right);
		LTIf ltIf = CommonTestConstructionFactory.instance.createIf(test, condition);
		// BYE and its 200 go into the if's true container rather than the test, so they are
		// mirrored inside the branch.
		SendRequest bye = f.createSendRequest(ltIf.getTrueContainer(), SIPRequestMethod.BYE_LITERAL, "sip:bob@127.0.0.1:5070", "call", true,
				null, null, null, null, null, null, "");
		f.createRecvResponse(bye, ltIf.getTrueContainer(), 200, "OK", true);
		return test;
	}

	@Test
	public void counterpartIsMirroredSavedAndLoadedBack(@TempDir Path dir) throws Exception {
		new SIPTestEditorPlugin(); // the plug-in framework creates the activator
		LTTest caller = buildCaller(dir);

		// The target folder and name decide where save() writes: caller_counterpart.testsuite in
		// the same temporary folder.
		LTTest callee = new CounterpartTestGenerator().generateCounterpartTest(caller, new org.eclipse.core.runtime.Path(dir.toString()),
				"caller_counterpart");
		callee.save();
		Path file = dir.resolve("caller_counterpart.testsuite");
		// Set the system property sip.print to true to see the saved file on the console.
		if (Boolean.getBoolean("sip.print")) {
			System.out.println(Files.readString(file));
		}
		LTTest loaded = LttestFactory.eINSTANCE.loadLTTest(file.toString());

		assertEquals(2, SIPTestUtil.getDialogs(loaded).size());
		assertEquals(7, loaded.getElements().size(), "INVITE, 180, 200, ACK, delay, loop, if");
		// In the mirror the caller's sent INVITE is received and keeps its dialog "call".
		RecvRequest invite = (RecvRequest) loaded.getElements().get(0);
		assertEquals(SIPRequestMethod.INVITE_LITERAL, invite.getMethod());
		assertEquals("call", invite.getDialog().getDialogID());
		// Index 2 is the caller's received 200, now sent, and it must still point at the mirrored
		// INVITE.
		SendResponse ok = (SendResponse) loaded.getElements().get(2);
		assertEquals(200, ok.getStatusCode());
		assertEquals(invite, ok.getRequest());
		assertEquals(1, ok.getHeadersOfType(ContactHeader.class.getName()).size(), "a 200 to INVITE gets a Contact");
		// The caller's sent ACK is expected back as a received request.
		assertTrue(loaded.getElements().get(3) instanceof RecvRequest);
		assertEquals(TimeUnit.SECONDS_LITERAL, ((SIPDelay) loaded.getElements().get(4)).getUnits());

		CBLoop loop = (CBLoop) loaded.getElements().get(5);
		assertEquals(3, ((com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative) loop.getLoopCondition()).getIterations());
		// The loop's received OPTIONS becomes a sent one, and its sent 200 becomes the first
		// expected response.
		SendRequest options = (SendRequest) loop.getElements().get(0);
		assertEquals(SIPRequestMethod.OPTIONS_LITERAL, options.getMethod());
		RecvResponse optionsOk = (RecvResponse) options.getAllResponses().get(0);
		assertEquals(200, optionsOk.getStatusCode());

		LTIf ltIf = (LTIf) loaded.getElements().get(6);
		assertTrue(ltIf.getCondition().isCaseSensitive());
		assertTrue(ltIf.getCondition().isNegation());
		assertEquals("busy", ltIf.getCondition().getLeftOperand().getValue());
		assertEquals("UTF-8", ltIf.getCondition().getLeftOperand().getCharset());
		assertEquals("idle", ltIf.getCondition().getRightOperand().getValue());
		// Inside the true branch the order is kept: the received BYE first, then the sent 200.
		RecvRequest bye = (RecvRequest) ltIf.getTrueContainer().getElements().get(0);
		assertEquals(SIPRequestMethod.BYE_LITERAL, bye.getMethod());
		assertTrue(ltIf.getTrueContainer().getElements().get(1) instanceof SendResponse);
	}
}
