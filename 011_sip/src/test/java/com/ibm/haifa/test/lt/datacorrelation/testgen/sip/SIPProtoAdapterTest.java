/*
 * Checks what SIPProtoAdapter reads from SIP model elements when a test is generated. The elements
 * come straight from the EMF factories, with no test or subsystem. A simple header's text is read
 * through a DCStringLocator. A status code comes back as the string "180", and a request URI comes
 * back unchanged. A key the element does not have gives null. A sent request's URI may be
 * harvested. A received request's URI may not be harvested, but it may be substituted.
 */
package com.ibm.haifa.test.lt.datacorrelation.testgen.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.rational.test.lt.datacorrelation.testgen.DCStringLocator;

import org.junit.jupiter.api.Test;

/** What data correlation reads of SIP test elements when a test is generated. */
class SIPProtoAdapterTest {

	@Test
	void propertiesOfSipElementsAndWhereTheyMayBeHarvested() {
		SIPProtoAdapter adapter = new SIPProtoAdapter();
		SimpleHeader token = HeaderFactory.eINSTANCE.createSimpleHeader();
		token.setHeaderName("X-Token");
		token.setText("tk-4711");
		RecvResponse ok = SipFactory.eINSTANCE.createRecvResponse();
		ok.setStatusCode(180);
		SendRequest invite = SipFactory.eINSTANCE.createSendRequest();
		invite.setUri("sip:bob@127.0.0.1");
		RecvRequest received = SipFactory.eINSTANCE.createRecvRequest();
		received.setUri("sip:bob@127.0.0.1");

		assertEquals("tk-4711", new DCStringLocator(adapter, token, "simple_header_text").getString());
		assertEquals("180", adapter.getPropertyString(ok, "response_code"));
		assertEquals("sip:bob@127.0.0.1", adapter.getPropertyString(invite, "request_uri"));
		// The key "request_uri" on a header gives null, and no exception.
		assertNull(adapter.getPropertyString(token, "request_uri"), "a key on the wrong element");
		assertTrue(adapter.canHarvest(new DCStringLocator(adapter, invite, "request_uri")));
		assertFalse(adapter.canHarvest(new DCStringLocator(adapter, received, "request_uri")),
				"the URI of a received request is not harvested");
		assertTrue(adapter.canSubstitute(new DCStringLocator(adapter, received, "request_uri")));
	}
}
