/*
 * Runs an OPTIONS exchange in which both verification points are set up to fail. The caller
 * expects a code from 400 to 499 and receives 200, and the answering side expects INFO and
 * receives OPTIONS.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.protocol.sip.vp.SIPRequestMethodVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPResponseCodeVP;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;

import java.util.Arrays;

import javax.sip.message.Request;

import org.junit.jupiter.api.Test;

/** A response-code VP and a request-method VP that fail (the call test has them pass). */
class SipVerificationPointTest {

	@Test
	void wrongCodeAndWrongMethodFail() throws Exception {
		String callId = "vp-" + System.nanoTime();
		LTTestScript uac = SipRig.script("vp-uac");
		Request options = SipRig.request(Request.OPTIONS, "dave", "t7", "erin", callId, 1);
		SipRig.send(uac, options, "d");
		// With false, the last two arguments give the accepted range as upper bound then lower
		// bound; the log shows it as [400-499].
		SipRig.recv(uac, SipRig.expected(200, options), "d").setResponseCodeVP(new SIPResponseCodeVP(0, false, 499, 400));

		LTTestScript uas = SipRig.script("vp-uas");
		SipRig.recv(uas, SipRig.request(Request.OPTIONS, "dave", null, "erin", "x", 1), "s")
				.setMethodVP(new SIPRequestMethodVP(Request.INFO));
		SipRig.send(uas, SipRig.toSend(200), "s");

		SipRig.run(uac, uas);

		// Each script has exactly one verdict, 2, from its failing check.
		assertEquals(Arrays.asList(2), uac.getLog().getVerdicts());
		assertEquals(Arrays.asList(2), uas.getLog().getVerdicts());
		assertTrue(uac.getLog().toString().contains("Expected response code [400-499], received 200"));
		assertTrue(uas.getLog().toString().contains("Expected method INFO, received OPTIONS"));
	}
}
