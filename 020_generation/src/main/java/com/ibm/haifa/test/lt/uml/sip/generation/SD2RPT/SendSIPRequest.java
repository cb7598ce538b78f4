/*
 * Turns one UML message sent by the tester into a send-request element of the test. SIPRequest
 * parses the message and resolves its dialog, ValidationUtil checks it, and the construction
 * factory builds the element from the parsed parts. Returns null, after logging, when validation
 * fails or construction throws.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

public class SendSIPRequest {

	public static SendRequest createSendRequest(Message msg, CBActionElement parent, SIPTestConstructionConfiguration config) {
		SIPRequest req = new SIPRequest(msg, true, parent, config);
		boolean valid = ValidationUtil.requestValidationCheck(req);
		if (valid) {		
			try {
				// The dialog ID comes from the dialog that SIPRequest found or created from the To
				// and From headers; any exception raised while building the element falls to the
				// catches below.
				SendRequest request = SIPTestConstructionFactory.instance.createSendRequest(parent, req.getMethodVal(), req.getUri() , req.getDialog().getDialogID(), false, req.getCseqHeader(), req.getFromHeader(), req.getToHeader(),
								req.getContentType(),req.getViaHeaders(), req.getHeaders(), req.getBody());
				return request;
			} catch (IllegalArgumentException illArg) {
				MexLogger.printError(ResourceManager.getI18NString(ResourceManager.Sip_rpt_invalid_message, msg.getName(),((Interaction)msg.eContainer()).getName(),illArg.getLocalizedMessage()));
			} catch (Throwable th) {
				MexLogger.printException( th);
			}
		}
		return null;
	}	
}
