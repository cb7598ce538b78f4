/*
 * Builds a test with background registration on, one contact binding and a 300 ms delay, plus a
 * registrar test that answers one REGISTER with 200 OK. Both are generated to Java sources,
 * compiled and run together. The first script's log must show the registrator starting, REGISTER
 * sent before the 200 arrives, and the registrator stopping, all within 15 seconds.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Background registration through generated code: a test with background registration on (one binding) registers
 * with a registrar test, then runs its own delay while the registration is kept.
 */
class SipBackgroundRegistrationScriptTest {

	@Test
	void registersInTheBackgroundWhileTheTestRuns(@TempDir Path dir) throws Exception {
		SIPTestConstructionFactory f = SipScripts.F;
		LTTest test = SipScripts.test(dir, "bgreg");
		SIPTestRegistrarOptions options = null;
		// The last SIPTestRegistrarOptions among the test's options is kept; SipScripts.test is
		// expected to add one, otherwise the next statement fails on null.
		for (Object o : test.getOptions())
			if (o instanceof SIPTestRegistrarOptions)
				options = (SIPTestRegistrarOptions) o;
		options.setBackgroundRegistration(true);
		options.setRegistrarURI(SipScripts.HOST + ":" + SipScripts.PORT);
		ContactBinding binding = SipFactory.eINSTANCE.createContactBinding();
		binding.setAddressOfRecord("grace@" + SipScripts.HOST);
		// The contact asks for a 60-second expiry.
		binding.setContacts("grace@" + SipScripts.HOST + ":" + SipScripts.PORT + ";expires=60");
		options.getBindings().add(binding);
		// The delay keeps the main test running for 300 ms while registration happens in the
		// background.
		f.createSIPDelay(test, 300, TimeUnit.MILLISECONDS_LITERAL);

		LTTest registrar = SipScripts.test(dir, "bg-registrar");
		f.createDialog(registrar, "s");
		// The REGISTER is received on dialog "s", created just above, and answered with 200 OK.
		RecvRequest register = f.createRecvRequest(registrar, SIPRequestMethod.REGISTER_LITERAL, "s", false);
		f.createSendResponse(register, register, 200, "OK", null, null, null, false);

		File uacSource = SipScripts.generate(test, dir, "BgRegScript");
		File uasSource = SipScripts.generate(registrar, dir, "BgRegistrarScript");
		assertTrue(Files.readString(uacSource.toPath()).contains("bgReg.addBinding(\"grace@127.0.0.1\""), "the binding is generated");
		List<LTTestScript> scripts = SipScripts.compile(dir, uacSource, uasSource);
		long start = System.currentTimeMillis();
		SipScripts.run(scripts);
		String log = scripts.get(0).getLog().toString();
		assertTrue(log.contains("Started registration"), "registrator started");
		// indexOf returns -1 for a missing line, so both positions are checked before their order.
		int sent = log.indexOf("Send request REGISTER"), answered = log.indexOf("Receive response 200");
		assertTrue(sent >= 0 && answered >= 0, "REGISTER sent and 200 received");
		assertTrue(sent < answered, "registered");
		assertTrue(log.contains("Stopped registration"), "registrator stopped when the main test ended");
		// Because the registrator stops with the main test, the run stays well under 15000 ms
		// instead of waiting for a re-registration.
		assertTrue(System.currentTimeMillis() - start < 15000, "did not wait for the next round");
	}
}
