/*
 * Tests a digest-challenged REGISTER exchange between a client script and a registrar script. The
 * client sends REGISTER with CSeq 1 and expects the challenge code. It then resends with CSeq 2,
 * carrying a credentials header, and expects 200. The registrar answers the first REGISTER with
 * that code and an authenticate header for realm loopback.test with qop auth. It expects the
 * second REGISTER to carry its own copy of the credentials, then sends 200. The tests vary the
 * password, the algorithm, and 401 versus 407.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.engine.impl.Engine;

import java.util.Arrays;

import javax.sip.header.AuthorizationHeader;
import javax.sip.header.WWWAuthenticateHeader;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.junit.jupiter.api.Test;

/** A REGISTER is challenged with 401 and sent again with an Authorization the UAS checks. */
class SipDigestTest {

	private static AuthorizationHeader credentials(String password) throws Exception {
		return credentials(SipRig.hf().createAuthorizationHeader("Digest"), password);
	}

	/**
	 * Fills a given Authorization or Proxy-Authorization header, so that the proxy variant can
	 * reuse the same username, realm, qop and password.
	 */
	private static AuthorizationHeader credentials(AuthorizationHeader h, String password) throws Exception {
		h.setUsername("frank");
		h.setRealm("loopback.test");
		h.setQop("auth");
		// The password is set as a header parameter named password, both on the client's header
		// and on the registrar's expected one. "secret" against "secret" passes, and "guess"
		// against "secret" yields verdict 2.
		h.setParameter("password", password);
		return h;
	}

	private static LTTestScript registrar() throws Exception {
		// This registrar challenges with 401 and WWW-Authenticate, and expects the password
		// "secret".
		return registrar(401, SipRig.hf().createWWWAuthenticateHeader("Digest"), credentials("secret"));
	}

	private static LTTestScript registrar(int code, WWWAuthenticateHeader www, AuthorizationHeader credentials) throws Exception {
		LTTestScript uas = SipRig.script("registrar");
		SipRig.recv(uas, SipRig.request(Request.REGISTER, "frank", null, "frank", "x", 1), "s");
		// The challenge is built with toSend, whose To, From, CSeq and Via the dialog fills in.
		// Its realm and qop are the same as in the client's credentials.
		Response challenge = SipRig.toSend(code);
		www.setRealm("loopback.test");
		www.setQop("auth");
		challenge.addHeader(www);
		SipRig.send(uas, challenge, "s");
		// This expected REGISTER has CSeq 2, which matches the client's resend.
		Request expected = SipRig.request(Request.REGISTER, "frank", null, "frank", "x", 2);
		expected.addHeader(credentials);
		SipRig.recv(uas, expected, "s");
		SipRig.send(uas, SipRig.toSend(200), "s");
		return uas;
	}

	private static LTTestScript client(String password) throws Exception {
		return client(401, credentials(password));
	}

	private static LTTestScript client(int code, AuthorizationHeader credentials) throws Exception {
		// Both REGISTERs share this Call-ID and the From tag f1, and differ only in CSeq (1, then
		// 2) and the credentials header.
		String callId = "reg-" + System.nanoTime();
		LTTestScript uac = SipRig.script("register");
		Request first = SipRig.request(Request.REGISTER, "frank", "f1", "frank", callId, 1);
		SipRig.send(uac, first, "r");
		// The expected challenge code must match the registrar's code, 401 or 407, for the client
		// to go on to the resend.
		SipRig.recv(uac, SipRig.expected(code, first), "r");
		Request second = SipRig.request(Request.REGISTER, "frank", "f1", "frank", callId, 2);
		second.addHeader(credentials);
		SipRig.send(uac, second, "r");
		SipRig.recv(uac, SipRig.expected(200, second), "r");
		return uac;
	}

	@Test
	void challengedRegisterIsAuthorized() throws Exception {
		LTTestScript uac = client("secret");
		LTTestScript uas = registrar();
		SipRig.run(uac, uas);
		System.out.println(Engine.INSTANCE.getStatTree());
		assertTrue(uac.getLog().toString().contains("Receive response 401"));
		assertTrue(uac.getLog().toString().contains("Authorization: Digest"));
		assertTrue(uas.getLog().toString().contains("Authorization check"));
		// The single registrar verdict is the authorization check on the second REGISTER; the
		// client sets no verification point.
		assertEquals(Arrays.asList(1), uas.getLog().getVerdicts());
	}

	@Test
	void wrongPasswordFailsTheCheck() throws Exception {
		LTTestScript uac = client("guess");
		LTTestScript uas = registrar();
		SipRig.run(uac, uas);
		// Verdict 2 comes from the failed check, since the client sends "guess" and the registrar
		// expects "secret".
		assertEquals(Arrays.asList(2), uas.getLog().getVerdicts());
	}

	@Test
	void md5SessRegisterIsAuthorized() throws Exception {
		AuthorizationHeader credentials = credentials("secret");
		// MD5-sess is set only on the client's credentials; the registrar's expected header names
		// no algorithm, yet the check must still give verdict 1.
		credentials.setAlgorithm("MD5-sess");
		LTTestScript uac = client(401, credentials);
		LTTestScript uas = registrar();
		SipRig.run(uac, uas);
		assertEquals(Arrays.asList(1), uas.getLog().getVerdicts());
	}

	@Test
	void proxyChallengedRegisterGoesThrough() throws Exception {
		// The proxy variant uses 407, Proxy-Authenticate and Proxy-Authorization on both sides,
		// and asserts only that the final 200 was sent and received.
		LTTestScript uac = client(407, credentials(SipRig.hf().createProxyAuthorizationHeader("Digest"), "secret"));
		LTTestScript uas = registrar(407, SipRig.hf().createProxyAuthenticateHeader("Digest"),
				credentials(SipRig.hf().createProxyAuthorizationHeader("Digest"), "secret"));
		SipRig.run(uac, uas);
		assertTrue(uac.getLog().toString().contains("Receive response 200"));
		assertTrue(uas.getLog().toString().contains("Send response 200"));
	}
}
