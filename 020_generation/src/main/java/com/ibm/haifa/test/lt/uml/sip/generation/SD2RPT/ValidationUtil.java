package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.uml2.uml.Interaction;

/**
 * Util class, to hold functions for validation checks.
 * 
 */
public class ValidationUtil {
		
	/**
	 * Checks that the request specifies the To and From headers and the URI,
	 * and reports any header errors collected for the request. Prints the
	 * appropriate error message for each problem found.
	 * 
	 * @param req
	 *            SIP request.
	 * @return Whether the request is valid.
	 */
	public static boolean requestValidationCheck(SIPRequest req) {
		// Every check runs even after a failure, so all problems are printed in one pass. The
		// result is false if any check failed.
		boolean bValid = true;
		String name = req.getName();
		String testName = req.getTest().getName();
		
		//1. check that To header is specified
		ToHeader toHeader = req.getToHeader();
		if (toHeader == null) {
			// The arguments go as (test name, request name), while the response checks pass
			// (response name, test name). Each order must match the placeholders of its message in
			// the bundle.
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.To_header_missing_in_test,
							testName, name));

			bValid = false; // problem found
		}
		
		//2. check that From header is specified
		FromHeader fromHeader = req.getFromHeader();
		if (fromHeader == null) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.From_header_missing_in_test,
							testName, name));
			bValid = false; // problem found
		}
		
		//3. check that URI is specified
		String uri = req.getUri();
		if (uri == null) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.URI_missing_in_test,
							testName, name));
			bValid = false; // problem found
		}
		
		// Any entry in this map makes the request invalid, and one error is printed per header.
		// Print order follows HashMap iteration, not the order the errors were recorded. The
		// message's container must be an Interaction.
		HashMap<String, String> headersErrors = req.getHeadersErrors();
		for (Iterator<String> i = headersErrors.keySet().iterator(); i.hasNext();) {
			bValid = false; // problem found
			String header = i.next();
			String error = headersErrors.get(header);
			MexLogger
					.printError(ResourceManager
							.getI18NString(ResourceManager.Sip_rpt_invalid_header_message,
											header,
											req.msg.getName(),
											 ((Interaction) (req.msg.eContainer())).getName(),
											error));
		}
		
		
		return bValid;
	}
	
	
	/**
	 * Checks that the response specifies the To and From headers, a status
	 * code of at least 100 and a non-empty reason phrase, and reports any
	 * header errors collected for the response. Prints the appropriate error
	 * message for each problem found.
	 * 
	 * SIP reason phrase Consists of the rest of the status line. It provides a
	 * textual description that is intended for display to a human user.
	 * 
	 * @param rep
	 *            SIP response.
	 * @param testName
	 *            name of the test, used in error messages.
	 * @return Whether the response is valid.
	 */
	public static boolean responseValidationCheck(SIPResponse rep, String testName) {
		// As for requests, all checks run, so several errors can be printed for one response.
		boolean bValid = true;
		
		//1. check that To header is specified
		ToHeader toHeader = rep.getToHeader();
		if (toHeader == null) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.To_header_missing_in_response,
							rep.getName(), testName));

			bValid = false; // problem found
		}
		
		//2. check that From header is specified
		FromHeader fromHeader = rep.getFromHeader();
		if (fromHeader == null) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.From_header_missing_in_response,
							rep.getName(), testName));
			bValid = false; // problem found
		}
		
		//3. check that the status code is not below 100
		int statusCode = rep.getStatusCode();
		// For example, 0 and 99 are rejected and 100 is accepted. No upper bound is checked.
		if(statusCode < 100) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.Suspicious_status_code_in_response,
							String.valueOf(statusCode), rep.getName(), testName));
			bValid = false; // problem found
		}
			
		//4. check 'reason' value
		String reason = rep.getReason();
		// Both null and "" are rejected. A reason of only spaces passes.
		if(reason == null || reason.length() == 0) {
			MexLogger.printError(ResourceManager
					.getI18NString(ResourceManager.Empty_reason_in_response,
							rep.getName(), testName));
			bValid = false; // problem found
		}
		
		// Each recorded header error fails the response with its own message. The response's
		// message must sit directly in an Interaction.
		HashMap<String, String> headersErrors = rep.getHeadersErrors();
		for (Iterator<String> i = headersErrors.keySet().iterator(); i.hasNext();) {
			bValid = false; // problem found
			String header = i.next();
			String error = headersErrors.get(header);
			MexLogger
					.printError(ResourceManager
							.getI18NString(ResourceManager.Sip_rpt_invalid_header_message,
											header,
											rep.msg.getName(),
											 ((Interaction) (rep.msg.eContainer())).getName(),
											error));
		}
		
		
		return bValid;
	}
}
