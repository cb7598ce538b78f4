/*
 * Validates SIP message elements in the test editor and reports problems through createError,
 * inherited from ModelErrorChecker. hasErrors first flags a sent request or response that has a
 * non-empty body but no Content-Type header. It then runs the Via, Content-Type and simple-header
 * checks in turn and combines their results. Each check acts only on SendRequest or SendResponse
 * messages, and the Content-Type and simple-header checks treat a ParseException from the SIP
 * stack's header factory as an invalid value. isLocatedUnderLoop is a static helper that the other
 * methods here do not call.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.protocol.sip.io.SipStackProxy;
import com.ibm.rational.common.test.editor.framework.extensions.ModelErrorChecker;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import javax.sip.header.HeaderFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Checks SIPMessage elements for errors.
 */
public class SIPMessageChecker extends ModelErrorChecker {
	
	public SIPMessageChecker()
	{
	}
	
	public boolean hasErrors(CBActionElement actionElement) {
		
		// The cast requires actionElement to be a SIPMessage; any other element type throws
		// ClassCastException.
		SIPMessage message = (SIPMessage)actionElement;
		String strBody;
		boolean fError=false;
		
		strBody = message.getStrBody();
		
		// A null or empty body counts as no body, so a body such as "v=0" needs a Content-Type
		// header but "" does not.
		boolean hasBody = strBody!=null && strBody.length() > 0; 
		
		if((actionElement instanceof SendRequest || actionElement instanceof SendResponse) && 
				hasBody)
		{
			List contentTypeHeaders = 
				message.getHeadersOfType(ContentTypeHeader.class.getName());
			if(contentTypeHeaders.size() == 0) {
				createError(message, Messages.getString("SIPMessageChecker.CONTENT_TYPE_HEADER_MISSING")); //$NON-NLS-1$
				fError = true;
			}
		}
		
		// Each check is called on the left of || so it always runs and records its own errors;
		// writing fError || check(...) would short-circuit and skip later checks once an error was
		// found.
		fError = checkViaHeader(message) || fError;
		fError = checkContentTypeHeader(message) || fError;
		fError = checkSimpleHeaders(message) || fError;
		return fError;		
	}
	
	

	/**
	 * Checks that every non auto-computed Via header of a sent message has a host.
	 */
	private boolean checkViaHeader(SIPMessage message) {
		boolean fError = false;
		if (message instanceof SendRequest || message instanceof SendResponse) {
			List viaHeaders = message
					.getHeadersOfType(ViaHeader.class.getName());
			for (Iterator iterator = viaHeaders.iterator(); iterator
					.hasNext();) {
				ViaHeader header = (ViaHeader) iterator.next();
				// Auto-computed Via headers are exempt, so only user-entered Via headers must
				// carry a host.
				if (header.isAutoCompute())
					continue;
				if (header.getHost() == null || header.getHost().equals("")){ //$NON-NLS-1$
					fError = true;
					createError(
							message,
							MessageFormat
									.format(
											Messages
													.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Via")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		return fError;
	}
	
	/**
	 * Walks up the getParent links from the message and returns true at the first CBLoop ancestor
	 * at any depth, or false once a null parent is reached.
	 */
	public static boolean isLocatedUnderLoop(SIPMessage action)
	{
		CBActionElement tmpAction = action;
		CBActionElement parent;
		while((parent = tmpAction.getParent()) != null)
		{
			if(parent instanceof CBLoop)
				return true;
			tmpAction = parent;
		}
		return false;	
	}
	/**
	 * Checks that the Content-Type headers of a sent message can be parsed.
	 */
	private boolean checkContentTypeHeader(SIPMessage message) {
		
		boolean fError=false; 
		List contentTypeHeaders = message
				.getHeadersOfType(ContentTypeHeader.class.getName());
		HeaderFactory headerFactory = SipStackProxy.getInstance()
				.getHeaderFactory();
		/*
		 * A header with substituters stops the check.
		 */
		if (message instanceof SendRequest
				|| message instanceof SendResponse) {
			for (Iterator iterator = contentTypeHeaders.iterator(); iterator
					.hasNext();) {
				ContentTypeHeader header = (ContentTypeHeader) iterator
						.next();
				boolean fHeaderError = false;
				// The cast assumes every ContentTypeHeader is also a SubstituterHost, otherwise it
				// throws ClassCastException.
				EList<Substituter> subs = 
					((SubstituterHost)header).getSubstituters();
				if (subs != null && subs.size() > 0)
					return fError;
				// A value with no slash, such as "text", is invalid without parsing;
				// "application/sdp" splits at the first slash into type "application" and subtype
				// "sdp".
				if (header.getValue() == null || header.getValue().equals("") //$NON-NLS-1$
						|| header.getValue().indexOf("/") == -1) { //$NON-NLS-1$
					fHeaderError = true;
				} else {
					/*
					 * Use the specified type and subtype to create a new
					 * ContentTypeHeader.
					 */
					int index = header.getValue().indexOf("/");
					String type = header.getValue().substring(0, index);
					String subType = header.getValue().substring(index + 1,
							header.getValue().length());
					try {
						// The created header is discarded; only whether the factory throws
						// ParseException decides validity.
						headerFactory
								.createContentTypeHeader(type, subType);
					} catch (ParseException e) {
						fHeaderError = true;
					}
				}
				if (fHeaderError) {
					fError = true;
					createError(
							message,
							MessageFormat
									.format(
											Messages
													.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Content-Type")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return fError;
	}
	
	/**
	 * Checks that the simple headers of a sent message are not empty and can be parsed.
	 */
	private boolean checkSimpleHeaders(SIPMessage message) {
		/*
		 * Headers with substituters or auto-computed values are skipped.
		 */
		SimpleHeader simple;
		String _simpleHeaderValue;
		String _simpleHeaderName;
		boolean fError = false;
		HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
		List simpleHeaders = message.getHeadersOfType(SimpleHeader.class.getName());
		if (message instanceof SendRequest || message instanceof SendResponse) {
			for (Iterator iterator = simpleHeaders.iterator(); iterator.hasNext();) {
				simple = (SimpleHeader) iterator.next();
				_simpleHeaderValue = simple.getValue();
				_simpleHeaderName = simple.getHeaderName();
				EList<Substituter> subs = ((SubstituterHost)simple).getSubstituters();
				// Unlike the Content-Type check, a header with substituters here is skipped and
				// the loop goes on to the next header.
				if (subs != null && subs.size() > 0) {
					continue;
				}
				if (simple.isAutoCompute()) {
					continue;
				}
				// Empty values get their own message and never reach the parser, so each header
				// yields at most one error.
				if (simple.getValue() == null || simple.getValue().equals("")) { //$NON-NLS-1$
					createError(message, MessageFormat.format(Messages.getString("SIPRequestChecker.EMPTY_HEADER_VALUE"), _simpleHeaderName)); //$NON-NLS-1$
					fError = true;
				} else {
					try {
						// The header name selects how the factory parses the value; the resulting
						// header object is discarded.
						headerFactory.createHeader(_simpleHeaderName, _simpleHeaderValue);
					} catch (ParseException e) {
						createError(
								message,
								MessageFormat.format(
										Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), _simpleHeaderName)); //$NON-NLS-1$
						fError = true;
					}
				}
			}
		}
		return fError;
	}
}
