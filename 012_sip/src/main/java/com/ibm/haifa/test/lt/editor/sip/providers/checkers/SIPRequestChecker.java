package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.protocol.sip.io.SipStackProxy;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sip.address.AddressFactory;
import javax.sip.header.HeaderFactory;

import org.eclipse.emf.common.util.EList;

/**
 * A SIP request checker.
 */
public class SIPRequestChecker extends SIPMessageChecker {

	/**
	 * Factories come from the shared stack proxy when the checker is constructed and are used to
	 * parse header and address values.
	 */
	HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
	AddressFactory addressFactory =  SipStackProxy.getInstance().getAddressFactory();
	
	public SIPRequestChecker() {
	}
	/**
	 * All the checks are performed here
	 */
	public boolean hasErrors(CBActionElement element) {
		boolean fError = super.hasErrors(element);

		// The element must be a SIPRequest, or this cast throws ClassCastException.
		SIPRequest request = (SIPRequest) element;

		// Received requests only get the timeout check; all header checks below apply to other
		// requests.
		if (request instanceof RecvRequest) {
			fError = checkRecvRequestTimeout((RecvRequest)request) || fError;
			return fError;
		}

		String uri = request.getUri();

		// Via, CSeq, To and From are required only on send requests.
		if (element.getType().equals(SendRequest.class.getName())) {
			if (((SIPRequest) element).getHeadersOfType(ViaHeader.class.getName()).size() == 0) {
				createError(request, Messages.getString("SIPRequestChecker.VIA_HEADER_MISSING"));
				fError = true;
			}

			// if under loop - no check
			if(!isLocatedUnderLoop(request) && ((SIPRequest) element).getHeadersOfType(CSeqHeader.class.getName()).size() == 0) {
				createError(request, Messages.getString("SIPRequestChecker.CSEQ_HEADER_MISSING"));
				fError = true;
			}

			if (((SIPRequest) element).getHeadersOfType(ToHeader.class.getName()).size() == 0) {
				createError(request, Messages.getString("SIPRequestChecker.TO_HEADER_MISSING"));
				fError = true;
			}

			if (((SIPRequest) element).getHeadersOfType(FromHeader.class.getName()).size() == 0) {
				createError(request, Messages.getString("SIPRequestChecker.FROM_HEADER_MISSING"));
				fError = true;
			}
		}
		// Each check is called before `|| fError` so it always runs and adds its own markers, even
		// once an earlier check has failed.
		fError = checkAuthenticationHeaders(request) || fError;
		fError = checkAck(request) || fError;
		fError = checkPAssertedIdentityHeaderURI(request) || fError;
		fError= checkRecordRouteHeader(request) || fError;
		fError= checkRouteHeader(request) || fError;
		fError = checkContactInviteHeader(request) || fError;
		fError = checkOutboundProxy(request) || fError;
		fError = checkOutboundProxyStructure(request) || fError;
		fError = checkFromHeader(request) || fError;
		fError = checkToHeader(request) || fError;
		fError = checkRequestURIHeader(request) || fError;
		fError = checkDisplayName(request) || fError;
		fError = checkContactHeader(request) || fError;
		fError = checkSendRequestT1((SendRequest) request) || fError;
		fError = checkTLS((SendRequest) request) || fError;
		return fError;
	}
	
	private boolean checkOutboundProxy(SIPRequest request) {
		
		boolean fError= false;
		
		if(request.isOutboundProxy()){
			
			EList<Substituter> subs = request.getSubstituters();
			if (subs != null && subs.size() > 0) 
				return fError;

			try {
				// The stored value must be the bare part after "sip:", since it is wrapped here as
				// "<sip:value>" before parsing.
				addressFactory.createAddress("<sip:"+ request.getOutboundProxyUri() +">");
			} catch (ParseException e) {
				fError = true;
			}
			
			if(fError){
				createError(request, MessageFormat.format(Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "OutboundProxyUri"));
			}
		}
		
		return fError;
	}
	
	private boolean checkOutboundProxyStructure(SIPRequest request) {
		
		boolean fError= false;
		
		// Flags a proxy value that already carries the scheme, because checkOutboundProxy adds
		// "<sip:" and ">" itself; a value "sip:x" would be parsed as "<sip:sip:x>".
		if(request.isOutboundProxy() && ((request.getOutboundProxyUri().startsWith("<sip:") && request.getOutboundProxyUri().endsWith(">")) 
				|| request.getOutboundProxyUri().startsWith("sip:"))){
			createError(request, MessageFormat.format(Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "OutboundProxyUri"));
			fError = true;
		}
		
		return fError;
	}

	/**
	 * Checks the Authentication headers in the request
	 * If there is no challenge yet but there is an authorization header - warning
	 * @param request The request to check the authorization headers for
	 * @return true if there are errors/warning in the request.
	 */
	private boolean checkAuthenticationHeaders(SIPRequest request)
	{
		boolean fError = false;
		
		// Authorization headers take precedence; Proxy-Authorization is looked at only when there
		// are none.
		List authHeaders = request.getHeadersOfType(AuthorizationHeader.class.getName());
		if (authHeaders.isEmpty())
		{
			authHeaders = request.getHeadersOfType(ProxyAuthorizationHeader.class.getName());
		}
		
		if (authHeaders.isEmpty())
			return fError;
		
		List allRequestsInDialog = request.getDialog().getChildActions();
		int requestIndex =  allRequestsInDialog.indexOf(request);
		// Only a request that is the first child of its dialog is warned. indexOf gives -1 when
		// the request is not a direct child, so no warning is raised then.
		if (requestIndex == 0)
		{
			// There are authorization headers but no previous requests/challenges
			createWarning(request, Messages.getString("SIPRequestChecker.AUTHORIZATION_WITHOUT_CHALLENGE"));
			fError = true;
			return fError;
		}
		return fError;
	}
	
	/**
	 * Checks ACK consistency as follows:
	 * * If no previous INVITE in the same dialog - warning
	 * * If previous responses aren't successful - warning
	 * @param request The request to check
	 * @return true if there are errors/warning in the request.
	 */
	private boolean checkAck(SIPRequest request) {
		boolean fError = false;
		
		if (! request.getMethod().equals(SIPRequestMethod.ACK_LITERAL))
			return fError;
		
		LTTest test = (LTTest)BehaviorUtil.getTest(request);
		
		if (! request.getType().equals(SendRequest.class.getName()))
			return fError;
		
		SendRequest lastPrevRequest = null;
		
		// For ACK - we need to find the last request above it. We cannot get it from the 
		// child actions of the dialog element becasue ACK is parent relation
		ArrayList sendRequests = BehaviorUtil.getElementsOfType(test, new String[]{SendRequest.class.getName()}, request);
		// Walks backwards so the nearest earlier send request on the same dialog proxy wins. It
		// may be any method, not only INVITE.
		for (int i = sendRequests.size() - 1; i >= 0; i--)
		{
			SendRequest prevRequest = (SendRequest)sendRequests.get(i);
			// we need previous request with same dialog proxy AND RequestURI
			// For now we will just check same dialog proxy
			if (prevRequest.getDialogProxy().getHref().equals(request.getDialogProxy().getHref()))
			{
				lastPrevRequest = prevRequest;
				break;
			}
		}
		if (lastPrevRequest == null)
		{
			createWarning(request, Messages.getString("SIPRequestChecker.NO_INVITE_BEFORE_ACK"));
			fError = true;
			return fError;
		}
		else
		{
			List responses = lastPrevRequest.getAllResponses();
			int lastResponseIndex = responses.size() - 1;
			if (lastResponseIndex >= 0)
			{
				RecvResponse lastResponse = (RecvResponse)responses.get(lastResponseIndex);
				// The ACK is judged by the last response of that request only; earlier provisional
				// or final responses are ignored.
				if (isErrorStatus(lastResponse))
				{
					createWarning(request, Messages.getString("SIPRequestChecker.SEND_ACK_AFTER_ERROR"));
					fError = true;
				}
				return fError;
			}
			else
			{
				createWarning(request, Messages.getString("SIPRequestChecker.NO_RESPONSES_BEFORE_ACK"));
				fError = true;
				return fError;
			}
			
		}
	}
	
	private boolean isErrorStatus(SIPResponse response)
	{
		int statusCode = response.getStatusCode();
		// Any status of 300 or more counts, so 3xx redirects also trigger the ACK warning; 1xx and
		// 2xx do not.
		if (statusCode >= 300)
			return true;
		else
			return false;
	}
	
	/**
	 * Validate the P-Asserted-Identity header URI value
	 * @param request the request which contains P-Asserted-Identity header
	 * @return fError flag if there is at least one problem with the P-Asserted-Identity header.
	 */
	private boolean checkPAssertedIdentityHeaderURI(SIPRequest request)
	{
			boolean fError = false;
			String checkedHeader = "P-Asserted-Identity";
			List simpleHeaders = request.getHeadersOfType(SimpleHeader.class.getName());
			for (Iterator iterator = simpleHeaders.iterator(); iterator.hasNext();) {
				SimpleHeader simple= (SimpleHeader) iterator.next();
				
				// A substituter on any simple header, not only P-Asserted-Identity, ends the whole
				// check with the current result.
				EList<Substituter> subs = ((SubstituterHost)simple).getSubstituters();
				if (subs != null && subs.size() > 0) 
					return fError; // we got substituters - so we assume URI is OK
				
				if (simple.getHeaderName().equals(checkedHeader) && simple.getText() !=null && !simple.getText().equals("")) {
					//TODO: add support for variables
					String pidUri = simple.getText();
					// A leading quote means a display name was entered. It gets its own error, and
					// the URI parse is skipped so one header yields one error.
					if (simple.getText().startsWith("\"")) {
						createError(request, Messages.getString("SIPRequestChecker.INVALID_PASSERTED_IDENTITY_DISP_NAME"));
						fError = true;
						continue;
					}
					try {
						addressFactory.createAddress(pidUri);
					} catch (ParseException e) {
						createError(request, Messages.getString("SIPRequestChecker.INVALID_PASSERTED_IDENTITY_HEADER"));
						fError = true;
					}
				}
				
			}
			
			return fError;		
		
	}

	/**
	 * Validate the Record-Route header URI value
	 * @param request the request which contains Record-Route header
	 * @return fError flag if there is at least one problem with the Record-Route header.
	 */
	private boolean checkRecordRouteHeader(SIPRequest request)
	{
			boolean fError = false;
			List recordRouteHeaders = request.getHeadersOfType(RecordRouteHeader.class.getName());
			for (Iterator iterator = recordRouteHeaders.iterator(); iterator.hasNext();) {
				RecordRouteHeader header= (RecordRouteHeader) iterator.next();
				
				EList<Substituter> subs = ((SubstituterHost)header).getSubstituters();
				if (subs != null && subs.size() > 0) 
					return fError; // we got substituters - so we assume URI is OK
				
				// Emptiness is judged on the header value, while the URI is what is given to the
				// header factory.
				if  (header.getValue() !=null && !header.getValue().equals("") ) {

					//TODO: add support for variables
					String recordRouteAddress = header.getUri();
					SipStackProxy.getInstance().getAddressFactory();
					try {
						// The parsed header is not kept; only a ParseException matters.
						javax.sip.header.RecordRouteHeader header1 = (javax.sip.header.RecordRouteHeader) headerFactory.createHeader("Record-Route", recordRouteAddress);
					} catch (ParseException e) {
						createError(request, Messages.getString("SIPRequestChecker.INVALID_RECORD_ROUTE_HEADER"));
						fError = true;
					}
				}
				
			}
			
			return fError;		
		
	}
	/**
	 * Validate the Route header URI value
	 * @param request the request which contains Route header
	 * @return fError flag if there is at least one problem with the Route header.
	 */
	private boolean checkRouteHeader(SIPRequest request)
	{
			boolean fError = false;
			List routeHeaders = request.getHeadersOfType(RouteHeader.class.getName());
			for (Iterator iterator = routeHeaders.iterator(); iterator.hasNext();) {
				RouteHeader header= (RouteHeader) iterator.next();
				
				EList<Substituter> subs = ((SubstituterHost)header).getSubstituters();
				if (subs != null && subs.size() > 0) 
					return fError; // we got substituters - so we assume URI is OK
				
				if  (header.getUri() !=null && !header.getUri().equals("") ) {

					//TODO: add support for variables
					String routeAddress = header.getUri();
					SipStackProxy.getInstance().getAddressFactory();
	        		HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
					try {
						javax.sip.header.RouteHeader header1 = (javax.sip.header.RouteHeader) headerFactory.createHeader("Route", routeAddress);
					} catch (ParseException e) {
						createError(request, Messages.getString("SIPRequestChecker.INVALID_ROUTE_HEADER"));
						fError = true;
					}
				}
				
			}
				return fError;		
	}
	
	/**
	 * If the method is INVITE then check for Contact header parameters 
	 * q and expires. If found issue an error.
	 * @param message the request to check
	 * @return true if there are errors in the request
	 */
	private boolean checkContactInviteHeader(SIPRequest message)
	{
			boolean fError = false;
			// Compared by literal name, so only INVITE requests are checked.
			if (!message.getMethod().getLiteral().equals("INVITE"))
				return fError;
			
			List<SIPHeader> contactHeaders = message.getHeadersOfType(ContactHeader.class.getName());
			for (Iterator<SIPHeader> iterator = contactHeaders.iterator(); iterator.hasNext();) {
				ContactHeader header = (ContactHeader)iterator.next();
				// On INVITE the Contact header must not carry q or expires; each offending header
				// adds its own error.
				if  (((header.getQ() !=null && !header.getQ().equals("")) ||  (header.getExpires() !=null && !header.getExpires().equals(""))) ) {
						fError = true; 
						createError( message, MessageFormat.format(
							Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Contact"));
				}	
			}
		
		return fError;
	}

	private boolean checkFromHeader(SIPRequest request)
	{
		boolean fError= false;
		List fromHeaders = request.getHeadersOfType(FromHeader.class.getName());
		for (Iterator iterator = fromHeaders.iterator(); iterator.hasNext();) {
			FromHeader header = (FromHeader) iterator.next();
			
			EList<Substituter> subs = ((SubstituterHost)header).getSubstituters();
			// A header with substituters is left to runtime values and skipped; the remaining
			// headers are still checked.
			if (subs != null && subs.size() > 0) {
				continue; //we assume it OK due to substituter
			}
			
			if  (header.getUri()!=null && !header.getUri().equals("")){
				// Scheme and URI are joined before parsing, for example scheme sip and URI
				// "user@host" give "sip:user@host".
				String fromValue = header.getScheme()+":"+header.getUri();
				AddressFactory addressFactory =  SipStackProxy.getInstance().getAddressFactory();
				SipStackProxy.getInstance().getHeaderFactory();
				try {
					addressFactory.createURI(fromValue);
				} catch (ParseException e) {
					createError( request, MessageFormat.format(
									Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "From"));	
					fError= true;
				}	
			} else {
				createError( request, MessageFormat.format(
						Messages.getString("SIPRequestChecker.EMPTY_HEADER_VALUE"), "From"));	
				fError= true;
			}
	    }
		
		return fError;
	}

	private boolean checkToHeader(SIPRequest request)
	{
		boolean fError= false;
		List toHeaders = request.getHeadersOfType(ToHeader.class.getName());
		for (Iterator iterator = toHeaders.iterator(); iterator.hasNext();) {
			ToHeader header = (ToHeader) iterator.next();
			
			EList<Substituter> subs = ((SubstituterHost)header).getSubstituters();
			if (subs != null && subs.size() > 0) {
				continue; //we assume it OK due to substituter
			}
			
			if  (header.getUri()!=null && !header.getUri().equals("")){
				String toValue = header.getScheme()+":"+header.getUri();
				AddressFactory addressFactory =  SipStackProxy.getInstance().getAddressFactory();
				SipStackProxy.getInstance().getHeaderFactory();
				try {
					addressFactory.createURI(toValue);
				} catch (ParseException e) {
					createError( request, MessageFormat.format(
										Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "To"));	
					fError= true;
				}	
			} else {
				createError( request, MessageFormat.format(
						Messages.getString("SIPRequestChecker.EMPTY_HEADER_VALUE"), "To"));	
				fError= true;
			}
	    }
		
		return fError;
	}
	
	
	private boolean  checkRequestURIHeader(SIPRequest request) {

		String uri = request.getUri();
		boolean fError = false;
		
		EList<Substituter> subs = request.getSubstituters();
		if (subs != null && subs.size() > 0) 
			return fError; //we assume it OK due to substituter
	
		// A URI made only of whitespace counts as missing.
		if (uri ==null || uri.trim().length() == 0){
			createError( request, Messages.getString("SIPRequestChecker.URI_MUST_BE_SPECIFIED"));	
			return true;
		} 
			
		try {
			// Parsed as "<scheme:uri>", so the stored URI excludes the scheme.
			addressFactory.createAddress("<" + request.getScheme() +":"+uri +">");
		} catch (ParseException e) {
			fError = true;
		}
		
		if(fError){
			createError( request, MessageFormat.format( Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Request-URI"));	
		}
		return fError;
	}
	
     /**
      * Checks that the display names of the To, From and Contact headers contain no quotes.
      * @param request the request to check
      * @return true if there are errors in the request
      */
    private boolean checkDisplayName(SIPRequest request)
    {
    	List toHeaders = request.getHeadersOfType(ToHeader.class.getName());
    	boolean fError = false;
    	for (Iterator iterator = toHeaders.iterator(); iterator.hasNext();) {
    		ToHeader toHeader = (ToHeader) iterator.next();
    		
    		// A substituter on any To header returns at once, so From and Contact display names
    		// are then not checked; the same holds for From before Contact. getDisplayName must
    		// not return null here, or indexOf throws.
    		EList<Substituter> toSubs = ((SubstituterHost)toHeader).getSubstituters();
    		if (toSubs != null && toSubs.size() > 0) 
    			return fError; //we assume it OK due to substituter
    		
    		if(toHeader.getDisplayName().indexOf("\"") > -1)
    		{
    			createError(request,Messages.getString("SIPRequestChecker.INVALID_TO_DISPLAY_NAME_VALUE"));
    			fError = true;
    		}
    	}
    	
    	List fromHeaders = request.getHeadersOfType(FromHeader.class.getName());
    	for (Iterator iterator = fromHeaders.iterator(); iterator.hasNext();) {
    		FromHeader fromHeader = (FromHeader) iterator.next();
    		
    		EList<Substituter> fromSubs = ((SubstituterHost)fromHeader).getSubstituters();
    		if (fromSubs != null && fromSubs.size() > 0) 
    			return fError; //we assume it OK due to substituter
    		
    		if(fromHeader.getDisplayName().indexOf("\"") > -1)
    		{
    			createError(request,Messages.getString("SIPRequestChecker.INVALID_FROM_DISPLAY_NAME_VALUE"));
    			fError = true;
    		}
    	}
    	
    	List conatctHeaders = request.getHeadersOfType(ContactHeader.class.getName());
    	for (Iterator iterator = conatctHeaders.iterator(); iterator.hasNext();) {
    		ContactHeader conatctHeader = (ContactHeader) iterator.next();
    		
    		EList<Substituter> conatctSubs = ((SubstituterHost)conatctHeader).getSubstituters();
    		if (conatctSubs != null && conatctSubs.size() > 0) 
    			return fError; //we assume it OK due to substituter
    		
    		if(conatctHeader.getDisplayName().indexOf("\"") > -1)
    		{
    			createError(request,Messages.getString("SIPRequestChecker.INVALID_CONTACT_DISPLAY_NAME_VALUE"));
    			fError = true;
    		}
    	}
    	return fError;
    
    }
    
    				
	private boolean checkContactHeader(SIPRequest request)
	{
		// check that at least an uri appears in the contact header
		boolean fError = false;
		List<SIPHeader> contactHeaders = request.getHeadersOfType(ContactHeader.class.getName());
		for (Iterator<SIPHeader> iterator = contactHeaders.iterator(); iterator.hasNext();) {
			ContactHeader header =  (ContactHeader)iterator.next();
			
			EList<Substituter> subs = ((SubstituterHost)header).getSubstituters();
			if (subs != null && subs.size() > 0) 
				return fError; //we assume it OK due to substituter
			
			// Only presence of a URI is checked here, not its syntax. A substituter on any Contact
			// header ends the loop, keeping the errors found before it.
			if  (header.getUri() ==null  || header.getUri().equals("")) {
				fError = true;
				createError( request, MessageFormat.format(Messages.getString("SIPRequestChecker.INVALID_HEADER_VALUE"), "Contact"));
			}	
		}
		
		return fError;
	}
		
	
	
	
	private boolean checkRecvRequestTimeout(RecvRequest request)
	{
		boolean fError = false;
		// A timeout below 1, including 0 and negative values, is rejected.
		if (request.getTimeout() < 1)
		{
			createError(request,Messages.getString("SIPRequestChecker.INVALID_TIMEOUT_VALUE"));
			fError = true;
		}
		return fError;
	}
	
	private boolean checkSendRequestT1(SendRequest request)
	{
		boolean fError = false;
		// Accepted range is 0 to 32000 inclusive.
		if(request.getTransmitT1Timeout() < 0 || request.getTransmitT1Timeout() > 32000){
			createError(request, Messages.getString("SIPRequestChecker.INVALID_T1_VALUE"));
			fError = true;
		}
		return fError;
	}
	
	
private boolean checkTLS(SIPRequest request){
    	
    	boolean fError = false;
    	SIPScheme scheme = request.getScheme();
    	SIPTransport transport = request.getTransport();
    	
    	// The sips scheme over UDP is rejected, and the tel scheme over TLS is rejected.
    	if(scheme.equals(SIPScheme.SIPS_LITERAL) && transport.equals(SIPTransport.UDP_LITERAL)){
    		createError(request, Messages.getString("SIPRequestChecker.INVALID_TLS_HEADER_VALUE"));
    		fError = true;
    	}
    	if(scheme.equals(SIPScheme.TEL_LITERAL) && transport.equals(SIPTransport.TLS_LITERAL)){
    		createError(request, Messages.getString("SIPRequestChecker.INVALID_TLS_WITH_TEL_HEADER_VALUE"));
    		fError = true;
    	}
    	return fError;
	}
}
