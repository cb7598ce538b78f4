/*
 * Runs a background registrator and a main test that share a semaphore inside a parallel
 * container, against a registrar script that answers one REGISTER with 200. The order of events is
 * then read from the run log.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;

import javax.sip.message.Request;

import org.junit.jupiter.api.Test;

/** Background registration registers first, then keeps running while the main test runs. */
class BackgroundRegistrationTest {

	@Test
	void mainTestRunsAfterFirstRegistration() throws Exception {
		LTTestScript test = SipRig.script("bgreg");
		BGRegSemaphore sem = new BGRegSemaphore(test);
		BGRegParallelContainer parallel = new BGRegParallelContainer(test);
		BackgroundRegistrator bgreg = new BackgroundRegistrator(parallel, SipRig.HOST + ":" + SipRig.PORT, sem);
		bgreg.addBinding("grace@" + SipRig.HOST, "grace@" + SipRig.HOST + ":" + SipRig.PORT + ";expires=60");
		BGRegMainTestContainer main = new BGRegMainTestContainer(parallel, sem);
		main.add(new SIPDelay(300, main));
		parallel.setBGReg(bgreg);
		parallel.setMainTestContainer(main);
		// Only the parallel container is added to the test; the registrator and the main container
		// reach the script through it.
		test.add(parallel);

		LTTestScript registrar = SipRig.script("bg-registrar");
		SipRig.recv(registrar, SipRig.request(Request.REGISTER, "grace", null, "grace", "x", 1), "s");
		SipRig.send(registrar, SipRig.toSend(200), "s");

		long start = System.currentTimeMillis();
		SipRig.run(test, registrar);
		String log = test.getLog().toString();
		assertTrue(log.contains("Started registration"), "registrator started");
		// Positions in the log give the order: the REGISTER must be logged before its 200.
		int sent = log.indexOf("Send request REGISTER"), answered = log.indexOf("Receive response 200");
		assertTrue(sent >= 0 && answered >= 0, "REGISTER sent and 200 received");
		assertTrue(sent < answered, "registered");
		assertTrue(log.contains("Stopped registration"), "registrator stopped when the main test ended");
		// The 15-second limit fails a run that lingers after the main test ends.
		assertTrue(System.currentTimeMillis() - start < 15000, "did not wait for the next round");
	}
}
