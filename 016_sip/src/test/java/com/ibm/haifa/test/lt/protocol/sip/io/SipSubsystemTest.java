/*
 * Checks that the shared SIP subsystem's stack listens on SipRig's address and port, for both udp
 * and tcp. It then checks that enqueuing an action makes the subsystem report that address in the
 * log of the action's script.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.services.util.TESUtil;

import javax.sip.ListeningPoint;

import org.junit.jupiter.api.Test;

/** The SIP subsystem starts its stack on the configured address and port. */
class SipSubsystemTest {

	@Test
	void listensOnConfiguredAddressAndPort() {
		// Reading SipRig.SUBSYSTEM runs SipRig's static initializer first. That initializer picks
		// the port, sets the bind properties and creates the subsystem before the stack is
		// queried.
		SIPSubSystem subsystem = SipRig.SUBSYSTEM;
		ListeningPoint udp = SipStackProxy.getInstance().getProvider("udp").getListeningPoint();
		assertEquals("127.0.0.1", udp.getIPAddress());
		assertEquals(SipRig.PORT, udp.getPort());
		assertEquals(SipRig.PORT, SipStackProxy.getInstance().getProvider("tcp").getListeningPoint().getPort());

		LTTestScript script = SipRig.script("subsystem");
		SIPDelay delay = new SIPDelay(0, script);
		// The zero delay is made the current action only around enqueue and is cleared in finally,
		// so that later code does not see it.
		TESUtil.setAction(delay);
		try {
			subsystem.enqueue(delay);
		} finally {
			TESUtil.setAction(null);
		}
		System.out.println(script.getLog());
		// The expected text must have been written during enqueue, into the log of the script that
		// owns the current action.
		assertTrue(script.getLog().toString().contains("listens on 127.0.0.1, port " + SipRig.PORT), "address reported");
	}
}
