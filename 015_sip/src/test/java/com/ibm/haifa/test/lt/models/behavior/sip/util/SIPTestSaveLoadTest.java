/*
 * Round-trip tests of the SIP test model. buildCall assembles a test through the construction
 * factories in a temporary folder. The test is then saved as call.testsuite and loaded back, and
 * the loaded model is compared structurally with the built one and probed at known element
 * positions. A second test checks that a contact display name is escaped in the model and read
 * back as typed. buildCall is shared with the query tests, which rely on the same element order.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Build a SIP test in code, save it as a .testsuite file and load it back. */
public class SIPTestSaveLoadTest {

	/** Builds a call on two dialogs: INVITE/180/200/ACK, a delay, a loop of OPTIONS and an if with BYE/200. */
	static LTTest buildCall(Path dir) {
		SipPackage.eINSTANCE.getNsURI(); // the host registers the model packages (plugin.xml would)
		// Defaults are set and handed to the factory before any element is created.
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		f.configure(config);

		// Creates the test under the temporary folder; saving later writes call.testsuite there,
		// the file the assertions read.
		LTTest test = f.createSIPTestSuite("call", new org.eclipse.core.runtime.Path(dir.toString()));
		// Two dialogs identified by name; the requests below join one by passing the same string.
		f.createDialog(test, "call");
		f.createDialog(test, "keepalive");

		// INVITE in dialog call with CSeq 1, From, To, an SDP content type, a Subject header, a
		// Route header and body v=0, with one header argument left null.
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "sip:bob@127.0.0.1:5070", "call", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", "Bob"), f.createContentTypeHeader("application", "sdp"), null,
				Arrays.asList(f.createHeader("Subject", "lunch"), route()), "v=0");
		// Responses are linked to their request and also become top-level elements, so the test
		// reads INVITE, 180, 200, ACK, delay, loop, if: seven elements, with the delay at 4, the
		// loop at 5 and the if at 6.
		f.createRecvResponse(invite, test, 180, "Ringing", false);
		f.createRecvResponse(invite, test, 200, "OK", false);
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, "sip:bob@127.0.0.1:5070", "call", true, null, null, null, null, null, null, "");
		f.createSIPDelay(test, 2, TimeUnit.SECONDS_LITERAL);

		// An iterative loop holding an OPTIONS in the keepalive dialog and its 200.
		CBLoop loop = CommonTestConstructionFactory.instance.createLoop(test, 3, 0, false, 0, 0, false, false, "keepalive loop",
				CommonTestConstructionFactory.LOOP_COND_ITERATIVE);
		SendRequest options = f.createSendRequest(loop, SIPRequestMethod.OPTIONS_LITERAL, "sip:bob@127.0.0.1:5070", "keepalive", true,
				null, null, null, null, null, null, "");
		f.createRecvResponse(options, loop, 200, "OK", true);

		// BYE and its 200 go into the true branch of an if with an empty condition, not into the
		// test itself.
		LTIf ltIf = CommonTestConstructionFactory.instance.createIf(test, CommonFactory.eINSTANCE.createLTCondition());
		SendRequest bye = f.createSendRequest(ltIf.getTrueContainer(), SIPRequestMethod.BYE_LITERAL, "sip:bob@127.0.0.1:5070", "call", true,
				null, null, null, null, null, null, "");
		f.createRecvResponse(bye, ltIf.getTrueContainer(), 200, "OK", true);
		return test;
	}

	/** A Route header with an inherited attribute set: loading sets it back through eSet. */
	private static com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader route() {
		com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader route =
				com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory.eINSTANCE.createRouteHeader();
		route.setUri("sip:proxy@127.0.0.1;lr");
		route.setAutoCompute(true);
		return route;
	}

	@Test
	public void savedTestLoadsBackEqual(@TempDir Path dir) throws Exception {
		LTTest test = buildCall(dir);
		test.save();

		Path file = dir.resolve("call.testsuite");
		String xml = Files.readString(file);
		// Run with -Dsip.print=true to see the saved XML.
		if (Boolean.getBoolean("sip.print")) {
			System.out.println(xml);
		}
		LTTest loaded = LttestFactory.eINSTANCE.loadLTTest(file.toString());

		// EcoreUtil.equals compares attributes and contents recursively, so any feature lost or
		// changed by saving fails here.
		assertTrue(EcoreUtil.equals(test, loaded), "the loaded test differs from the saved one");
		assertEquals(7, loaded.getElements().size());
		// Index 1 is the 200, after the 180; its back-reference must resolve to the loaded INVITE,
		// not to the built one.
		RecvResponse ok = (RecvResponse) ((SendRequest) loaded.getElements().get(0)).getAllResponses().get(1);
		assertEquals(200, ok.getStatusCode());
		assertEquals(loaded.getElements().get(0), ok.getSendRequest());
		SIPDelay delay = (SIPDelay) loaded.getElements().get(4);
		assertEquals(TimeUnit.SECONDS_LITERAL, delay.getUnits());
		LTIf ltIf = (LTIf) loaded.getElements().get(6);
		assertEquals(2, ltIf.getTrueContainer().getElements().size(), "BYE and its 200 under the true branch");
	}

	@Test
	public void contactDisplayNameTypedWithBackslashesReadsBackAsTyped(@TempDir Path dir) throws Exception {
		LTTest test = buildCall(dir);
		ContactHeader contact = com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory.eINSTANCE.createContactHeader();
		((SendRequest) test.getElements().get(0)).getHeaders().add(contact);
		// The typed text C:\a\"b\ has three backslashes and a quote; toModel doubles each
		// backslash and puts one before the quote, giving C:\\a\\\"b\\.
		String typed = "C:\\a\\\"b\\";
		contact.setDisplayName(contact.toModel(typed)); // as the editor's text field sets it
		assertEquals("C:\\\\a\\\\\\\"b\\\\", contact.getDisplayName(), "escaped for the generated Java literal");
		test.save();

		LTTest loaded = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("call.testsuite").toString());
		SendRequest invite = (SendRequest) loaded.getElements().get(0);
		// The contact was appended after the INVITE's own headers, so it is the last one.
		ContactHeader read = (ContactHeader) invite.getHeaders().get(invite.getHeaders().size() - 1);
		assertEquals(typed, read.toDisplay(read.getDisplayName()));
		assertEquals("C:\\tmp", read.toDisplay(read.toModel("C:\\tmp")), "a single backslash reads back single");
	}
}
