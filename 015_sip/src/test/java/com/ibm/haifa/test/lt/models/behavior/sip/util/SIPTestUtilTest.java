/*
 * Checks the SIPTestUtil query helpers against a saved and reloaded copy of the call built by the
 * save-load test. It relies on that test's fixed layout: two dialogs, four send requests in
 * document order, and the loop as the sixth top-level element.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Query a SIP test that was saved and loaded back. */
public class SIPTestUtilTest {

	@Test
	public void queriesOfALoadedTest(@TempDir Path dir) throws Exception {
		LTTest built = SIPTestSaveLoadTest.buildCall(dir);
		built.save();
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("call.testsuite").toString());

		assertEquals(2, SIPTestUtil.getDialogs(test).size());
		SIPDialog call = SIPTestUtil.getDialogByID(test, "call");
		List<SendRequest> sends = SIPTestUtil.getSendRequests(test);
		assertEquals(4, sends.size()); // INVITE, ACK, OPTIONS in the loop, BYE in the if
		SendRequest invite = sends.get(0);
		// The INVITE opens dialog call and the BYE, nested in the if's true branch, is found as
		// its last request.
		assertSame(invite, SIPTestUtil.getFirstRequestInDialog(call, true));
		assertSame(sends.get(3), SIPTestUtil.getLastRequestInDialog(call, true));
		assertTrue(SIPTestUtil.isFirstReqInDialog(call, invite));

		// the dialog holds INVITE, ACK and BYE: a new request takes 3, an ACK the INVITE's 1
		assertEquals(3, SIPTestUtil.generateCSeqNumber(test, call, SIPRequestMethod.BYE_LITERAL, true));
		assertEquals(1, SIPTestUtil.generateCSeqNumber(test, call, SIPRequestMethod.ACK_LITERAL, true));

		// Index 1 is the 200 that follows the 180.
		RecvResponse ok = (RecvResponse) invite.getAllResponses().get(1);
		assertSame(invite, ok.getRequest());
		assertSame(test, SIPTestUtil.getTest(call));
		// Position 5 comes after INVITE, 180, 200, ACK and the delay.
		CBLoop loop = (CBLoop) test.getElements().get(5);
		// The OPTIONS, third send request, is the only send inside the loop, so it is also the
		// loop's first.
		assertSame(loop, SIPTestUtil.locatedUnderLoop(sends.get(2)));
		assertTrue(SIPTestUtil.isFirstSendInLoop(sends.get(2), loop));

		SIPTLSOptions tls = SIPTestUtil.getTLSOptions(test);
		assertSame(tls, SIPTestUtil.getTLSOptions(test), "the TLS options are found again, not added twice");
		assertTrue(SIPTestUtil.isSIPTest(test));
		// The INVITE was built with UDP as the configured default transport.
		assertFalse(SIPTestUtil.shouldSendTLS(invite));
	}
}
