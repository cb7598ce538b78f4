/*
 * Builds a receive-response action for a UML message. It parses the message as a SIP response,
 * validates it, and pairs it with the send request already in the test that matches its CSeq
 * number and its To and From values. Every failure is reported through MexLogger and leaves the
 * result null, so callers must expect null.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

public class RecvSIPResponse {

	/**
	 * Build a receive response 
	 * @param msg message to parse
	 * @param test owning test
	 * @param config configuration for the test construction
	 * @return created receive response
	 */
	public static RecvResponse createRecvResponse(final Message msg, final LTTest test, final SIPTestConstructionConfiguration config) {
		RecvResponse response = null;
		final SIPResponse resp = new SIPResponse(msg, config);
		final int respCseq = resp.getCSeqNumber();
		try {
			boolean valid = ValidationUtil.responseValidationCheck(resp, test.getName());
			if (valid){
				// The request is searched for inside the test, so the send request a response
				// answers has to be built into the test before the response is.
				final SendRequest prevRequest = SipRptUtil.findSendRequest(test, respCseq, resp.getToHeader().getValue(), resp.getFromHeader().getValue());
				if(prevRequest == null) {
					// The bare Throwable sends a missing request to the last catch, which reports
					// that the request could not be found.
					throw new Throwable();	//will be caught by the following 'catch' clause
				}
				
				response = SIPTestConstructionFactory.instance.createRecvResponse(prevRequest, prevRequest, -1, resp.getStatusCode(), resp.getReason(), 
						resp.getContentTypeHeader(), resp.getBody(), resp.getHeaders(), false);
				// The optional flag read from the message is copied onto the built response.
				response.setOptional(resp.getOptional());
			}
			else
				MexLogger.printError(ResourceManager.getI18NString( ResourceManager.Sip_rpt_cannot_find_request_1, msg.getName(), test.getName() ) );
		} catch(final IllegalArgumentException illArg) {
			// An IllegalArgumentException from parsing or construction is reported as an invalid
			// message that names the enclosing interaction.
			MexLogger.printError( ResourceManager.getI18NString( ResourceManager.Sip_rpt_invalid_message, msg.getName(), ((Interaction) msg.eContainer()).getName(), illArg.getLocalizedMessage() ) );
		} catch(final Throwable e) {
			MexLogger.printError( ResourceManager.getI18NString( ResourceManager.Sip_rpt_cannot_find_request_2, msg.getName(), test.getName() ) );
		}
		return response;
	}
	
}
