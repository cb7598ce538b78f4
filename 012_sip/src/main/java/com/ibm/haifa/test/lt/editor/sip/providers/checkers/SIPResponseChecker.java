/*
 * Validates SIP response elements of a test and reports problems through the inherited createError
 * and createWarning calls. hasErrors runs the superclass checks first. A received response then
 * gets only its timeout checked. Any other response has its status code, reason phrase and
 * authentication headers checked. Each result is OR-ed into one flag, so one failed check does not
 * stop the later ones from adding their own markers.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.protocol.sip.io.SipStackProxy;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.ws.sip.stack.util.TokenGenerator;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import javax.sip.InvalidArgumentException;
import javax.sip.header.HeaderFactory;

public class SIPResponseChecker extends SIPMessageChecker {
	
	public SIPResponseChecker() {
	}
	
	public boolean hasErrors(CBActionElement actionElement) {
		boolean fError = super.hasErrors(actionElement);
		
		SIPResponse response = (SIPResponse) actionElement;
		
		// Received responses return here, so the status, reason and authentication checks below
		// apply only to other responses.
		if (response instanceof RecvResponse) {
			fError = checkRecvResponseTimeout((RecvResponse)response) || fError;
			return fError;
		}

		
		int statusCode = response.getStatusCode();
		String reason = response.getReason();
		
		// Codes outside 100 to 699 are errors; for example 99 or 700 fails and 180 passes.
		if (statusCode < 100 || statusCode > 699){
			createError(response, MessageFormat.format(Messages.getString("SIPResponseChecker.SUSPICIOUS_STATUS_CODE"), statusCode));
			fError = true;
		}
		// An empty or null reason is only a warning, but it still makes hasErrors return true.
		if (reason == null || reason.length() == 0){
			createWarning(response, Messages.getString("SIPResponseChecker.EMPTY_REASON"));
			fError = true;
		}
		
		// Proxy-Authenticate is expected only on a 407 and WWW-Authenticate only on a 401; for
		// example, Proxy-Authenticate on a 401 gives a warning.
		if (! response.getHeadersOfType(ProxyAuthenticateHeader.class.getName()).isEmpty() && statusCode != 407)
		{
			createWarning(response, Messages.getString("SIPResponseChecker.INAPPLICABLE_PROXY_AUTHENTICATE_HEADER"));
			fError = true;
		}
		if (! response.getHeadersOfType(WWWAuthenticateHeader.class.getName()).isEmpty() && statusCode != 401)
		{
			createWarning(response, Messages.getString("SIPResponseChecker.INAPPLICABLE_WWW_AUTHENTICATE_HEADER"));
			fError = true;
		}
		
		return fError;
	}
	
	private boolean checkViaHeader(SIPResponse response)
	{
		boolean fError= false;
		List viaHeaders = response.getHeadersOfType(ViaHeader.class.getName());
		for (Iterator iterator = viaHeaders.iterator(); iterator.hasNext();) {
			ViaHeader header = (ViaHeader) iterator.next();
			
			try {
				HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
				// The stack's factory parses host, port and transport, and a fresh branch id fills
				// the last argument. The built header is discarded; only a thrown exception
				// matters.
				headerFactory.createViaHeader(header.getHost(), header.getPort(), header.getTransport().toString(), TokenGenerator.instance().createBranchId());
			} catch (ParseException e) {
				fError= true;
			} catch (InvalidArgumentException e) {
				fError= true;
			}
			if(fError){
				createError( response, MessageFormat.format(Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Via"));	
			}
			
		}
		
		return fError;
	}

	private boolean checkRecvResponseTimeout(RecvResponse response)
	{
		boolean fError = false;
		// Zero or negative timeouts are errors.
		if (response.getTimeout() < 1)
		{
			createError(response, Messages.getString("SIPResponseChecker.INVALID_TIMEOUT_VALUE"));
			fError = true;
		}
		return fError;
		
	}
}
