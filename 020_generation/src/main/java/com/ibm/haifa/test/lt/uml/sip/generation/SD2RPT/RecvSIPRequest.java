package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;

public class RecvSIPRequest {

	/**
	 * Build a receive request
	 * @param msg message to parse
	 * @param parent parent behavior
	 * @param config configuration for the test construction
	 * @return created receive request
	 */
	public static RecvRequest createRecvRequest(final Message msg, final CBActionElement parent, final SIPTestConstructionConfiguration config) {
		SIPRequest req = new SIPRequest(msg, false, parent, config);
		boolean valid = ValidationUtil.requestValidationCheck(req);
		if (valid) {
			try {
				// The factory adds To and From only to send requests; a received request keeps them
				// among its other headers, where its send responses find their request.
				req.getHeaders().add(req.getToHeader());
				req.getHeaders().add(req.getFromHeader());
				RecvRequest request = SIPTestConstructionFactory.instance.createRecvRequest(parent, req.getMethodVal(), req.getUri(), req.getDialog().getDialogID(),
						false, req.getCseqHeader(), req.getFromHeader(), req.getToHeader(), req.getContentType(), req.getViaHeaders(), 
						req.getHeaders(), req.getBody());

				return request;
			} catch (final IllegalArgumentException illArg) {
				// Argument errors are reported with the message name, the owning interaction's
				// name and the cause. This requires the message's container to be an Interaction.
				MexLogger.printError( ResourceManager.getI18NString( ResourceManager.Sip_rpt_invalid_message, msg.getName(), ((Interaction) msg.eContainer()).getName(), illArg.getLocalizedMessage() ) );
			} catch (final Throwable th) {
				// Any other failure is logged together with its stack trace.
				MexLogger.printException(th);
			}
		}
		return null;
	}
	
}
