/*
 * Builds a REGISTER exchange that is challenged with a 401 and retried with an Authorization
 * header. The registrar is derived with CounterpartTestGenerator, and the expected credentials are
 * added to the request it receives. Both are generated, compiled and run. The client log must show
 * the 401, the Digest authorization and the 200, and the registrar log must show the authorization
 * check and a single verdict of 1.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.util.CounterpartTestGenerator;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Registration with authentication through generated code: a REGISTER with authentication in the shape of the editor's
 * REGISTER pattern (REGISTER, 401 with a digest challenge, REGISTER with Authorization, 200) runs
 * against its counterpart, whose second REGISTER expects the credentials (as a user sets them).
 */
class SipRegisterScriptTest {

	/**
	 * Builds a REGISTER on dialog reg with a Contact first, then the Authorization only when auth
	 * is not null, then the automatic Call-ID and Content-Length.
	 */
	private static SendRequest register(LTTest test, CSeqHeader cseq, AuthorizationHeader auth) {
		SIPTestConstructionFactory f = SipScripts.F;
		List headers = new ArrayList();
		headers.add(f.createContactHeader("<<local-host>>:" + SipScripts.PORT, "Frank", 3600L, 1.0F));
		if (auth != null)
			headers.add(auth);
		headers.add(SIPTestConstructionFactory.CreateAutoCallIdHeader());
		headers.add(SIPTestConstructionFactory.CreateAutoContentLengthHeader());
		return f.createSendRequest(test, SIPRequestMethod.REGISTER_LITERAL, SipScripts.uri("registrar"), "reg", false, cseq,
				f.createFromHeader("sip:frank@127.0.0.1", "Frank"), f.createToHeader("sip:frank@127.0.0.1", "Frank"), null,
				null, headers, null);
	}

	@Test
	void challengedRegisterIsAuthorized(@TempDir Path dir) throws Exception {
		SIPTestConstructionFactory f = SipScripts.F;
		LTTest test = SipScripts.test(dir, "register");
		// The reg dialog is marked as a dummy dialog.
		f.createDialog(test, "reg").setDummyDialog(true);
		SendRequest first = register(test, f.createCSeqHeader(1, SIPRequestMethod.REGISTER_LITERAL), null);
		// The challenge is built from auth and loopback.test, the same two values the retry's
		// Authorization header uses.
		f.createRecvResponse(first, first, 401, "Authentication required", null, null,
				new ArrayList(Arrays.asList(f.createWWWAuthenticateHeader("auth", "loopback.test"))), false);
		// The retry uses CSeq 2 and the credentials frank and secret.
		SendRequest second = register(test, f.createCSeqHeader(2, SIPRequestMethod.REGISTER_LITERAL),
				f.createAuthorizationHeader("auth", "loopback.test", "frank", "secret"));
		f.createRecvResponse(second, second, 200, "OK", null, null, null, false);
		test.save();

		LTTest registrar = new CounterpartTestGenerator().generateCounterpartTest(test,
				new org.eclipse.core.runtime.Path(dir.toString()), "registrar");
		// Element 1 of the registrar is cast to RecvRequest as the request for the second
		// REGISTER; the cast fails if the generator lays out the elements differently.
		RecvRequest expected = (RecvRequest) registrar.getElements().get(1);
		// Credentials matching the client's are added, so the registrar's check passes.
		expected.getHeaders().add(f.createAuthorizationHeader("auth", "loopback.test", "frank", "secret"));
		registrar.save();

		File uacSource = SipScripts.generate(test, dir, "RegisterScript");
		File uasSource = SipScripts.generate(registrar, dir, "RegistrarScript");
		List<LTTestScript> scripts = SipScripts.compile(dir, uacSource, uasSource);
		SipScripts.run(scripts);
		String uacLog = scripts.get(0).getLog().toString();
		assertTrue(uacLog.contains("Receive response 401"), "challenged");
		assertTrue(uacLog.contains("Authorization: Digest"), "authorised retry");
		assertTrue(uacLog.contains("Receive response 200"), "registered");
		assertTrue(scripts.get(1).getLog().toString().contains("Authorization check"));
		// The registrar logs exactly one verdict, with value 1.
		assertEquals(Arrays.asList(1), scripts.get(1).getLog().getVerdicts());
	}
}
