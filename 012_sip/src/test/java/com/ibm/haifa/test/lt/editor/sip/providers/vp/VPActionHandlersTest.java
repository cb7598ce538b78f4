/*
 * Builds a received INVITE and a sent OPTIONS with a received 486 response. It checks which
 * parents each VP handler accepts, creates one VP of each kind, and checks the defaults each takes
 * from its parent. It then removes both VPs through the handlers from a list that also holds a
 * non-VP element.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Request-method and response-code verification points created and removed through their handlers. */
public class VPActionHandlersTest {

	@Test
	public void createAndRemoveVps(@TempDir Path dir) {
		SipPackage.eINSTANCE.getNsURI();
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		f.configure(config);
		LTTest test = f.createSIPTestSuite("vps", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "d");
		RecvRequest invite = f.createRecvRequest(test, SIPRequestMethod.INVITE_LITERAL, "d", true);
		SendRequest options = f.createSendRequest(test, SIPRequestMethod.OPTIONS_LITERAL, "bob@127.0.0.1", "d", true,
				null, null, null, null, null, null, "");
		RecvResponse ok = f.createRecvResponse(options, test, 486, "Busy Here", true);

		RequestMethodVPActionHandler methodHandler = new RequestMethodVPActionHandler();
		ResponseCodeVPActionHandler codeHandler = new ResponseCodeVPActionHandler();
		assertTrue(methodHandler.isValidParent(invite));
		assertFalse(methodHandler.isValidParent(options));
		assertTrue(codeHandler.isValidParent(ok));

		// The created VP is attached to the request, with the request's method as the expected
		// method and the request as its parent.
		RequestMethodVP methodVp = (RequestMethodVP) methodHandler.createNew(invite);
		// A new response-code VP starts in exact mode, with the response's 486 as its expected
		// code.
		ResponseCodeVP codeVp = (ResponseCodeVP) codeHandler.createNew(ok);
		assertSame(methodVp, invite.getMethodVp());
		assertEquals("INVITE", methodVp.getExpectedMethod());
		assertSame(invite, methodVp.getParent());
		assertSame(codeVp, ok.getResponseCodeVp());
		assertTrue(codeVp.isExact());
		assertEquals(486, codeVp.getExpectedCode());

		// A mutable ArrayList is used because doRemove takes entries off the list. A bare
		// Arrays.asList list is fixed-size and would throw on removal.
		List delList = new ArrayList(Arrays.asList(methodVp, codeVp, invite));
		// Each handler detaches its own VP type from its parent and returns true.
		assertTrue(methodHandler.doRemove(delList));
		assertTrue(codeHandler.doRemove(delList));
		assertNull(invite.getMethodVp());
		assertNull(ok.getResponseCodeVp());
		// The INVITE on the list is left alone by both handlers.
		assertEquals(Arrays.asList(invite), delList, "only the VPs are taken off the list");
	}
}
