/*
 * Checks a UML model for SIP messages that would produce a poor test, collecting readable error
 * texts instead of throwing. The constructor does all the work. It derives the interactions from
 * the package and walks each tester lifeline's messages in fragment order, parsing each one as a
 * request or a response according to its upper-cased name. A localized message is added for each
 * missing or suspicious part, and callers read the collected texts with getErrors.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;

public class SIPModelChecker
{
	org.eclipse.uml2.uml.Package model;
	/**
	 * Starts empty, so a null package yields no interactions and no errors.
	 */
	Interaction[] interacts = new Interaction[0];
	/**
	 * One localized text per problem, in the order found; duplicates are kept.
	 */
	List errors=new ArrayList();
	String tstStereotype = "Tester";
	/**
	 * Rebuilt for each tester before its messages are parsed, then shared by checkRequest and
	 * checkResponse.
	 */
	SIPTestConstructionConfiguration config;
	
	public SIPModelChecker(final org.eclipse.uml2.uml.Package inputModel)
	{
		model = inputModel;
		if(inputModel!=null)
			interacts = Uml2SDUtil.buildMethodSequences(model);
		new Plugin();
		createErrors();
	}
	
	public List getErrors() {
		return errors;
	}
	
	private boolean createErrors() {
		boolean fError = false;
		for (int i = 0; i < interacts.length; i++) {
			final Lifeline[] testers = Uml2SDUtil.getTesters(interacts[i], tstStereotype);
			
			for (int j = 0; j < testers.length; j++) {
				fError = checkSIPTest(testers[j], interacts[i]);
			}
		}
	    return fError;	
	}

	private boolean checkSIPTest(final Lifeline tester, final Interaction interact) {
		boolean fError = true;
		
		if (tester == null)
			return true;
		config = SipRptUtil.createConfiguration();
		final List fragments = interact.getFragments();
		
		for (int i = 0; i < fragments.size(); i++) {
			// A fragment is first treated as a message the tester sends; only when there is none
			// is it treated as one the tester receives.
			Message msg = Uml2SDUtil.getSendMessage(tester, fragments.get(i));
			
			if (msg != null) {
				// The name is upper-cased before classification, e.g. "invite" becomes "INVITE". A
				// name that is neither a request nor a response adds no error.
				final boolean msgType = SipRptUtil.isRequest(msg.getName().toUpperCase());
		
				if (msgType) {
					fError = checkRequest(msg, interact.getName(), tester.getName());		
				}
				else if (SipRptUtil.isResponse(msg.getName().toUpperCase())) {
					fError = checkResponse(msg, interact.getName(), tester.getName());
				}
			}
			else {
				msg = Uml2SDUtil.getRecvMessage(tester, fragments.get(i));
		
				if (msg != null) {
					final boolean msgType = SipRptUtil.isRequest(msg.getName().toUpperCase());
		
					if (msgType) {
						fError = checkRequest(msg, interact.getName(), tester.getName());
					}
					else if (SipRptUtil.isResponse(msg.getName().toUpperCase())) {
						fError = checkResponse(msg, interact.getName(), tester.getName());
					}
				}
		
			}
		}	
		return fError;	
	}

	private boolean checkRequest(final Message msg, final String interactName, final String testerName) {
		boolean fError = false;
		final SIPRequest request = new SIPRequest(msg, config);
		final String uri = request.getUri();
		// A URI made only of whitespace counts as missing.
		if ( uri== null || uri.trim().length() == 0) {
			// Each check adds its own error, so one request can report up to four problems.
			createError(ResourceManager.getI18NString( ResourceManager.URI_missing_in_interaction, interactName, testerName, msg.getName()) );
			fError = true;
		}
		if ( request.getViaHeaders() == null) {
			createError(ResourceManager.getI18NString( ResourceManager.Via_header_missing_in_interaction, interactName, testerName, msg.getName()) );
			fError = true;
		}
		if (request.getToHeader() == null) {
			createError(ResourceManager.getI18NString( ResourceManager.To_header_missing_in_interaction_req, interactName, testerName, msg.getName()) );
			fError = true;
		}
		if (request.getFromHeader() == null) {
			createError(ResourceManager.getI18NString( ResourceManager.From_header_missing_in_interaction_req, interactName, testerName, msg.getName()) );
			fError = true;
		}
		return fError;
	}
	private boolean checkResponse(final Message msg, final String interactName, final String testerName) {
		boolean fError = false;		
		final SIPResponse response = new SIPResponse(msg, config);
		final int statusCode = response.getStatusCode();
		// For example, 99 is flagged while 100 passes; no upper bound is checked.
		if (statusCode < 100) {
			createError(ResourceManager.getI18NString( ResourceManager.Suspicious_status_code_in_interaction, String.valueOf(statusCode), interactName, testerName, msg.getName()) );
			fError = true;
		}
		final String reason = response.getReason();
		// Only a null or empty reason is flagged, so a reason of spaces passes, unlike the URI
		// check.
		if (reason == null || reason.length() == 0) {
			createError(ResourceManager.getI18NString( ResourceManager.Empty_reason_in_interaction, interactName, testerName, msg.getName() ) );
			fError = true;
		}
		if (response.getToHeader() == null) {
			createError(ResourceManager.getI18NString( ResourceManager.To_header_missing_in_interaction_response, interactName, testerName, msg.getName()) );
			fError = true;
		}
		if(response.getFromHeader() == null) {
			createError(ResourceManager.getI18NString( ResourceManager.From_header_missing_in_interaction_response, interactName, testerName, msg.getName()) );
			fError = true;
		}
		return fError;
	}
	
	private void createError(final String err) {
		errors.add(err);
	}
}
