/*
 * Turns one UML response message sent by the tester into a send-response element. The response is
 * parsed and validated against the test, then tied to an earlier received request in the test that
 * matches its To, From and CSeq. Without such a request nothing is created, and null is returned
 * after logging.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

public class SendSIPResponse {
	
	public static SendResponse createSendResponse(Message msg, LTTest test, SIPTestConstructionConfiguration config) {
		SIPResponse resp = new SIPResponse(msg, config);
		// A missing CSeq header yields 0 here; findRecvRequest still falls back to the last
		// received request with the same To and From.
		int respCseq = resp.getCSeqNumber();
		try {
			boolean valid = ValidationUtil.responseValidationCheck(resp, test.getName());
			if (valid) {
				RecvRequest prevRequest = SipRptUtil.findRecvRequest(test,respCseq ,resp.getToHeader().getValue() ,resp.getFromHeader().getValue());
				if (prevRequest == null) {
					//Not finding a match request is an error and we do not create the response
					throw new Throwable();
				}
				SendResponse response = SIPTestConstructionFactory.instance.createSendResponse(prevRequest, prevRequest, resp.getStatusCode(), resp.getReason(), resp.getContentTypeHeader(), resp.getBody(), resp.getHeaders(), false);
				return response;
			} else {
				MexLogger.printError(ResourceManager.getI18NString(ResourceManager.Sip_rpt_cannot_find_request_3, msg.getName(), test.getName()));
			}
		} catch (IllegalArgumentException illArg) {
			MexLogger.printError(ResourceManager.getI18NString(ResourceManager.Sip_rpt_invalid_message, msg.getName(),((Interaction)msg.eContainer()).getName(),illArg.getLocalizedMessage()));
		} catch (Throwable e) {
			// Reached through the throw above when no matching request exists, and also for any
			// other non-argument failure in this block.
			MexLogger.printError(ResourceManager.getI18NString(ResourceManager.Sip_rpt_cannot_find_request_4, msg.getName(), test.getName()));
		}
		return null;
	}

}
