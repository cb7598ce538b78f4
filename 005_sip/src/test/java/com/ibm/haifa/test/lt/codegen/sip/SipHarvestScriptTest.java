/*
 * Builds an INVITE, a 200 with an X-Token header, an ACK, a BYE with an X-Echo header and its 200,
 * then wires a CorrelationHarvester on the token's text to a Substituter on the echo's text. After
 * save and reload, the counterpart is generated and its X-Token text changed. Both tests are then
 * generated into scripts whose source must contain the harvester and substitution calls. When run,
 * both sides must show the new token in the BYE.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.datacorrelation.testgen.sip.SIPProtoAdapter;
import com.ibm.haifa.test.lt.editor.sip.util.CounterpartTestGenerator;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.lt.datacorrelation.testgen.DCStringLocator;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Harvest and substitution through generated code: a value of the 200 to INVITE (header X-Token) is harvested by a
 * correlation harvester and substituted into the BYE (header X-Echo); the counterpart, made by the
 * editor's generator, sends another token than the one recorded and receives it back in the BYE.
 */
class SipHarvestScriptTest {

	private static SimpleHeader header(String name, String text) {
		SimpleHeader h = HeaderFactory.eINSTANCE.createSimpleHeader();
		h.setHeaderName(name);
		h.setText(text);
		return h;
	}

	/**
	 * Every request goes on dialog d1 with automatic Call-ID and Content-Length; an INVITE also
	 * gets a Contact, and extra, when given, comes last.
	 */
	private static SendRequest send(LTTest test, SIPRequestMethod method, int cseq, SimpleHeader extra) {
		SIPTestConstructionFactory f = SipScripts.F;
		List headers = new ArrayList(Arrays.asList(SIPTestConstructionFactory.CreateAutoCallIdHeader(),
				SIPTestConstructionFactory.CreateAutoContentLengthHeader()));
		if (method == SIPRequestMethod.INVITE_LITERAL)
			headers.add(f.createContactHeader("<<local-host>>:" + SipScripts.PORT, "", -1L, -1.0F));
		if (extra != null)
			headers.add(extra);
		return f.createSendRequest(test, method, SipScripts.uri("bob"), "d1", false, f.createCSeqHeader(cseq, method),
				f.createFromHeader("sip:alice@127.0.0.1", "Alice"), f.createToHeader("sip:bob@127.0.0.1", ""), null, null,
				headers, null);
	}

	@Test
	void harvestedTokenIsSubstitutedIntoBye(@TempDir Path dir) throws Exception {
		SIPTestConstructionFactory f = SipScripts.F;
		// The SIP protocol adapter checks the locators below and is also stored in them.
		SIPProtoAdapter dc = new SIPProtoAdapter();
		LTTest test = SipScripts.test(dir, "token");
		f.createDialog(test, "d1");
		SendRequest invite = send(test, SIPRequestMethod.INVITE_LITERAL, 1, null);
		SimpleHeader token = header("X-Token", "tk-recorded");
		// The token header is passed as the 200's header list, so that response carries X-Token.
		f.createRecvResponse(invite, invite, 200, "OK", null, null, new ArrayList(Arrays.asList(token)), false);
		send(test, SIPRequestMethod.ACK_LITERAL, 1, null);
		SimpleHeader echo = header("X-Echo", "tk-recorded");
		SendRequest bye = send(test, SIPRequestMethod.BYE_LITERAL, 2, echo);
		f.createRecvResponse(bye, bye, 200, "OK", null, null, null, false);
		// Before wiring, the adapter must accept the token's text for harvesting and the echo's
		// text for substitution, both under the attribute simple_header_text.
		assertTrue(dc.canHarvest(new DCStringLocator(dc, token, "simple_header_text")));
		assertTrue(dc.canSubstitute(new DCStringLocator(dc, echo, "simple_header_text")));
		CorrelationHarvester harvester = DataFactory.eINSTANCE.createCorrelationHarvester();
		harvester.setHarvestedAttribute("simple_header_text");
		// The harvester becomes a data source of the token header.
		token.getDataSources().add(harvester);
		Substituter sub = DataFactory.eINSTANCE.createSubstituter();
		sub.setSubstitutedAttribute("simple_header_text");
		// The substituted string is the echo header's current text, found through the same kind of
		// locator, and its source is the harvester.
		sub.setSubstitutedString(new DCStringLocator(dc, echo, "simple_header_text").getString());
		sub.setDataSource(harvester);
		echo.getSubstituters().add(sub);
		test.save();
		// Reloading from token.testsuite checks that the harvester and substituter survive saving.
		test = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("token.testsuite").toString());

		LTTest answer = new CounterpartTestGenerator().generateCounterpartTest(test,
				new org.eclipse.core.runtime.Path(dir.toString()), "token_counterpart");
		// eAllContents walks every contained object, so each X-Token header in the counterpart
		// gets tk-4711, a value different from the recorded tk-recorded.
		for (java.util.Iterator i = answer.eAllContents(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof SimpleHeader && ((SimpleHeader) o).getHeaderName().equals("X-Token"))
				((SimpleHeader) o).setText("tk-4711");
		}
		answer.save();

		File uacSource = SipScripts.generate(test, dir, "TokenScript");
		File uasSource = SipScripts.generate(answer, dir, "TokenAnswerScript");
		String text = Files.readString(uacSource.toPath());
		if (Boolean.getBoolean("sip.print"))
			System.out.println(text);
		// The harvester and the substitution share the reference ref1, which links the two in the
		// generated code.
		assertTrue(text.contains("addDataHarvester(new DataHarvester(protocolAdapter(), \"simple_header_text\", \"ref1\"))"), "harvester");
		assertTrue(text.contains("addDataSub(new DataSub(\"simple_header_text\", \"ref1\"))"), "substituter");

		List<LTTestScript> scripts = SipScripts.compile(dir, uacSource, uasSource);
		SipScripts.run(scripts);
		// tk-4711 in the sent BYE shows that the run-time token replaced the recorded one.
		assertTrue(scripts.get(0).getLog().toString().contains("X-Echo: tk-4711"), "substituted into the BYE sent");
		assertTrue(scripts.get(1).getLog().toString().contains("X-Echo: tk-4711"), "arrived with the BYE received");
	}
}
