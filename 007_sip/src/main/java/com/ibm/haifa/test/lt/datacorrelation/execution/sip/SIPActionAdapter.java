/*
 * Answers data-correlation property lookups for SIP test actions and returns each value as a
 * US-ASCII DCString. getPropString sorts the action into one of three paths. A SipAction with a
 * current HeaderData is read through that header. A SipAction without one is read from its request
 * or response. A BackgroundRegistrator is read from its current contact binding. Header lookups
 * pass through a chain of type checks to a reader for that header type, and fall back to the
 * header's plain text when that reader returns null.
 */
package com.ibm.haifa.test.lt.datacorrelation.execution.sip;

import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.haifa.test.lt.protocol.sip.io.BackgroundRegistrator;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvResponseAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipRequestAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipResponseAction;
import com.ibm.rational.test.lt.datacorrelation.execution.DCString;
import com.ibm.rational.test.lt.datacorrelation.execution.proto.IProtoActionAdapter;

import javax.sip.address.URI;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.EventHeader;
import javax.sip.header.ExtensionHeader;
import javax.sip.header.Header;
import javax.sip.header.HeaderAddress;
import javax.sip.header.ProxyAuthenticateHeader;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.SIPETagHeader;
import javax.sip.header.SIPIfMatchHeader;
import javax.sip.header.WWWAuthenticateHeader;
import javax.sip.message.Message;

public class SIPActionAdapter implements IProtoActionAdapter {

	/**
	 * The action is not consulted; the encoding name comes back as given.
	 */
	public String getEncValue(String aEncoding, Object aAction) {
		return aEncoding;
	}
	
	/**
	 * A non-null current HeaderData means the lookup targets that header, and a null one means it
	 * targets the message itself. An action of any other type, or a null action, falls through to
	 * the final null.
	 */
	public DCString getPropString(String propName, Object aProtoAction, boolean harvest) {
		if (aProtoAction instanceof SipAction) {
        	SipAction sipAction = (SipAction) aProtoAction;
        	HeaderData hd = sipAction.getCurrentHD();
        	// The parsed header is read when harvesting or when the HeaderData holds one.
        	// Otherwise the stored header text stands in for it.
        	if (hd == null)
        		return getSipActionProperty(propName, sipAction, harvest);
        	else if (harvest || hd.getHeader() != null)
        		return getSipHeaderProperty(propName, sipAction.getActualHeader(hd), harvest);
        	else //if header == null, but no harvest, use text from HeaderData
        		return getNullHeaderProperty(propName, hd);
        }
        else if (aProtoAction instanceof BackgroundRegistrator) {
        	BackgroundRegistrator bgreg = (BackgroundRegistrator) aProtoAction;
        	BackgroundRegistrator.Binding binding = bgreg.getCurrentBinding();
        	return getContactBindingProperty(propName, binding);
        }
		
		return null;
	}
	
	/**
	 * Names are compared exactly. A name matching neither branch still returns a DCString, but its
	 * str is null.
	 */
	private DCString getContactBindingProperty(String propName, BackgroundRegistrator.Binding binding) {
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		if(propName.equals("binding_AOR"))
			dcstr.str = binding.aor;
		if(propName.equals("binding_contacts"))
			dcstr.str = binding.contacts;
		return dcstr;
	}
	
	/**
	 * propName is ignored here, so any property of an unparsed header yields its whole stored
	 * text.
	 */
	private DCString getNullHeaderProperty(String propName, HeaderData hd) {
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		dcstr.str = hd.getheaderText();
		return dcstr;
	}
	
	/**
	 * ETag, Event and If-Match are tested before HeaderAddress and the auth types. The proxy
	 * variants are tested before the plain ones, and for the same property names both give the
	 * same values.
	 */
	private DCString getSipHeaderProperty(String propName, Header header, boolean harvest) {
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		dcstr.str = null;	
		if(header instanceof SIPETagHeader)
			dcstr.str = getETagHeaderProperty(propName, header, harvest);
		else if (header instanceof EventHeader)  //getSimpleHeaderProperty won't work for this header
			dcstr.str = getEventHeaderProperty(propName, header, harvest);
		else if (header instanceof SIPIfMatchHeader)
			dcstr.str = getSipIfMatchHeaderProperty(propName, header, harvest);
		else if (header instanceof HeaderAddress)
			dcstr.str = getNameAddrHeaderProperty(propName, (HeaderAddress)header, harvest);
		else if (header instanceof ProxyAuthenticateHeader)
			dcstr.str = getProxyAuthenticateHeaderProperty(propName, (ProxyAuthenticateHeader)header, harvest);	
		else if (header instanceof WWWAuthenticateHeader)
			dcstr.str = getWWWAuthenticateHeaderProperty(propName, (WWWAuthenticateHeader)header, harvest);
		else if (header instanceof ProxyAuthorizationHeader)
			dcstr.str = getProxyAuthorizationHeaderProperty(propName, (ProxyAuthorizationHeader)header, harvest);
		else if (header instanceof AuthorizationHeader)
			dcstr.str = getAuthorizationHeaderProperty(propName, (AuthorizationHeader)header, harvest);		
		// This runs when no typed branch matched or the branch did not know propName. It only
		// gives a value for "simple_header_text": the value of an ExtensionHeader, or the header
		// text after its name for other header types.
		if(dcstr.str == null)
			dcstr.str = getSimpleHeaderProperty(propName, header, harvest);
		return dcstr;
	}
	
	/**
	 * propName is ignored. The result is the event type, plus "; id=" and the id when the id is
	 * non-empty. For example, type "presence" with id "7" gives "presence; id=7", and with no id
	 * it gives "presence".
	 */
	private String getEventHeaderProperty(String propName, Header header, boolean harvest) {
		EventHeader ev = ((EventHeader)header);
		StringBuffer sb = new StringBuffer(ev.getEventType());
		if(ev.getEventId() != null && !ev.getEventId().equals("")) {
			sb.append("; id=");
			sb.append(ev.getEventId());
		}
		return sb.toString();
	}
	
	/**
	 * Only the password, realm and username parameters can be read. Any other name returns null,
	 * which sends the caller on to the simple-text fallback.
	 */
	private String getAuthorizationHeaderProperty(String propName, AuthorizationHeader header, boolean harvest) {
		if(propName.equals("authorization_header_passwd"))
			return header.getParameter("password");
		if(propName.equals("authorization_header_realm"))
			return header.getParameter("realm");
		if(propName.equals("authorization_header_username"))
			return header.getParameter("username");
		return null;
	}
	
	/**
	 * Uses the same property names and parameters as the plain Authorization reader.
	 */
	private String getProxyAuthorizationHeaderProperty(String propName, ProxyAuthorizationHeader header, boolean harvest) {
		if(propName.equals("authorization_header_passwd"))
			return header.getParameter("password");
		if(propName.equals("authorization_header_realm"))
			return header.getParameter("realm");
		if(propName.equals("authorization_header_username"))
			return header.getParameter("username");
		return null;
	}
	
	/**
	 * Only the realm is exposed; the Proxy-Authenticate reader below matches it.
	 */
	private String getWWWAuthenticateHeaderProperty(String propName, WWWAuthenticateHeader header, boolean harvest) {
		if(propName.equals("authenticate_header_realm"))
			return header.getParameter("realm");
		return null;
	}
	
	private String getProxyAuthenticateHeaderProperty(String propName, ProxyAuthenticateHeader header, boolean harvest) {
		if(propName.equals("authenticate_header_realm"))
			return header.getParameter("realm");
		return null;
	}
	
	/**
	 * For non-extension headers the text after the first colon is trimmed. For example, "Subject:
	 * hello" gives "hello".
	 */
	private String getSimpleHeaderProperty(String propName, Header header, boolean harvest) {
		if (header == null)
			return null;
		if(propName.equals("simple_header_text")) {
			if (header instanceof ExtensionHeader)
				return ((ExtensionHeader)header).getValue();
			String text = header.toString();
			return text.substring(text.indexOf(':') + 1).trim();
		}
		return null;
	}
	
	/**
	 * The ETag value stands for the whole header text here, so the generic toString path is
	 * skipped.
	 */
	private String getETagHeaderProperty(String propName, Header header, boolean harvest) {
		if (header == null)
			return null;
		if(propName.equals("simple_header_text"))
			return ((SIPETagHeader)header).getETag();
		return null;
	}
	
	private String getSipIfMatchHeaderProperty(String propName, Header header, boolean harvest) {
		if (header == null)
			return null;
		if(propName.equals("simple_header_text"))
			return ((SIPIfMatchHeader)header).getETag();
		return null;
	}

	/**
	 * Both URI property names read the same address URI, with its scheme prefix removed.
	 */
	private String getNameAddrHeaderProperty(String propName, HeaderAddress header, boolean harvest) {
		if(propName.equals("name_addr_header_dispname"))
			return header.getAddress().getDisplayName();
		else if(propName.equals("name_addr_header_uri") || propName.equals("route_header_uri")) {
			String uriStr = getUriSchemeData(header.getAddress().getURI());
			return uriStr;
		}
		return null;
	}

	/**
	 * Requests expose the request URI and the outbound proxy URI. Responses expose the message
	 * body, and a RecvResponseAction also exposes its status code. Unmatched names return null.
	 */
	private DCString getSipActionProperty(String propName, SipAction action, boolean harvest) {
		if (action instanceof SipRequestAction) {
			if(propName.equals("request_uri"))
        		return getRequestURI((SipRequestAction)action);
			else if(propName.equals("request_outbound_Proxy_uri"))
				return getRequestOutboundProxyURI((SipRequestAction)action);
        } else {
        	if (action instanceof RecvResponseAction) {
        		if(propName.equals("response_code"))
        			return getResponseCode((SipResponseAction)action);
        	}
        	if(propName.equals("message_body"))
        		return getMsgBody(action);
        }
		return null;
	}
	
	private DCString getRequestOutboundProxyURI(SipRequestAction requestAction) {
		DCString dcstr = new DCString();
		ExtensionHeader outbound = ((ExtensionHeader) requestAction.getRequest().getHeader("RPT-OUTBOUND_ROUTE_HEADER"));
		// Drops the first five characters and the last one. For example, "<sip:p.net>" (length 11)
		// becomes substring(5, 10), which is "p.net".
		String uriStr = outbound.getValue().substring(5, outbound.getValue().length() - 1);
		dcstr.ascii = true;
		dcstr.str = uriStr;
		dcstr.setCharset("US-ASCII");
		return dcstr;
	}
	
	/**
	 * The body is read from the actual message, not from the scripted one.
	 */
	private DCString getMsgBody(SipAction action) {
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		Message msg = action.getActualMessage();
		dcstr.str = (String)msg.getContent();
		return dcstr;
	}
	
	private DCString getRequestURI(SipRequestAction requestAction) {
		DCString dcstr = new DCString();
		String uriStr = getUriSchemeData(requestAction.getRequest().getRequestURI());
		dcstr.ascii = true;
		dcstr.str = uriStr;
		dcstr.setCharset("US-ASCII");
		return dcstr;
	}
	
	/**
	 * The status code becomes decimal text, so 180 gives "180".
	 */
	private DCString getResponseCode(SipResponseAction responseAction) {
		DCString dcstr = new DCString();
		String respCodeStr = Integer.toString(responseAction.getStatusCode());
		dcstr.ascii = true;
		dcstr.str = respCodeStr;
		dcstr.setCharset("US-ASCII");
		return dcstr;
	}
	
	/**
	 * Removes the scheme and its colon. For example, "sip:user@host" has scheme "sip" of length 3,
	 * so substring(4) gives "user@host".
	 */
	private String getUriSchemeData (URI uri) {
		String scheme = uri.getScheme();
		return uri.toString().substring(scheme.length()+ 1);
	}
}
