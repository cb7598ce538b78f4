/*
 * Extracts data-correlation values from SIP test actions and background registration bindings,
 * wrapping each one as a DCString that holds the text and a charset. getPropString chooses a path
 * from the object it gets. With no current header, it reads action-level properties: request URI,
 * outbound proxy URI, message body or response code. With a current header, it dispatches on the
 * header's JAIN SIP interface to a typed reader and falls back to the plain header value. For a
 * BackgroundRegistrator, it reads the current binding. Property names are matched exactly, and all
 * results except message bodies are marked ASCII with US-ASCII.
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

import java.io.UnsupportedEncodingException;

import javax.sip.address.URI;
import javax.sip.header.AuthorizationHeader;
import javax.sip.header.ContentTypeHeader;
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
	 * Returns the name unchanged, whatever kact is.
	 */
	public String getEncValue(String name, Object kact) {
		return name;
	}

	/**
	 * justHarvest only affects whether a HeaderData without a parsed header is answered from its
	 * raw text. When harvesting, the lookup still goes through getActualHeader.
	 */
	public DCString getPropString(String property, Object kact,
			 boolean justHarvest)
	{
		if (kact instanceof SipAction) {
			SipAction sa = (SipAction) kact;
			HeaderData hd = sa.getCurrentHD();
			if (hd == null) {
				return getSipActionProperty(property, sa, justHarvest);
			}
			else 
			{
				// Outside harvesting, a HeaderData with no parsed header yields its raw header
				// text, and the property name is ignored.
				if (!justHarvest && hd.getHeader() == null) {
					return getNullHeaderProperty(property, hd);
				}
				else
				return getSipHeaderProperty(property, sa.getActualHeader(hd), justHarvest);
			}
		}
		else if (kact instanceof BackgroundRegistrator) {
			BackgroundRegistrator bgreg = (BackgroundRegistrator) kact;
			BackgroundRegistrator.Binding binding = bgreg.getCurrentBinding();
			return getContactBindingProperty(property, binding);
		}
		// Any object that is neither a SipAction nor a BackgroundRegistrator gives a null result
		// rather than an empty DCString.
		return null;
	}

	/**
	 * The two checks are independent, so a property name that matches neither still returns a
	 * DCString, with its str left null.
	 */
	private DCString getContactBindingProperty(String property,
			BackgroundRegistrator.Binding binding)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		if (property.equals("binding_AOR"))
			dcstr.str = binding.aor;

		if (property.equals("binding_contacts"))
			dcstr.str = binding.contacts;
		return dcstr;
	}

	private DCString getNullHeaderProperty(String property, HeaderData hd)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII");
		dcstr.str = hd.getheaderText();
		return dcstr;
	}

	private DCString getSipHeaderProperty(String property, Header header, boolean justHarvest)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		dcstr.str = null;
		// Branch order decides the reader. ETag, Event and If-Match are tested before
		// HeaderAddress, and each Proxy variant is tested before its plain counterpart. A header
		// matching several interfaces takes the first branch that matches.
		if (header instanceof SIPETagHeader) {
			dcstr.str = getETagHeaderProperty(property, header, justHarvest);
        } else if (header instanceof  EventHeader) {
               dcstr.str = getEventHeaderProperty(property, header, justHarvest);
        }
        else if (header instanceof SIPIfMatchHeader) {
            dcstr.str = getSipIfMatchHeaderProperty(property, header, justHarvest);
        }
		else if (header instanceof HeaderAddress) {
			dcstr.str = getNameAddrHeaderProperty(property, (HeaderAddress) header, justHarvest);
		} else if (header instanceof ProxyAuthenticateHeader) {
			dcstr.str = getProxyAuthenticateHeaderProperty(property,
					(ProxyAuthenticateHeader) header, justHarvest);
		} else if (header instanceof WWWAuthenticateHeader) {
			dcstr.str = getWWWAuthenticateHeaderProperty(property,
					(WWWAuthenticateHeader) header, justHarvest);
		} else if (header instanceof ProxyAuthorizationHeader) {
			dcstr.str = getProxyAuthorizationHeaderProperty(property,
					(ProxyAuthorizationHeader) header, justHarvest);
		} else if (header instanceof AuthorizationHeader) {
			dcstr.str = getAuthorizationHeaderProperty(property,
					(AuthorizationHeader) header, justHarvest);
		}
		// A null from the typed lookup, including an unmatched property name, falls back to the
		// plain header value. For "simple_header_text" that fallback reads the value of an
		// ExtensionHeader, or the header text after its name for other header types.
		if (dcstr.str == null) {
			dcstr.str = getSimpleHeaderProperty(property, header, justHarvest);
		}
		return dcstr;
	}

    /**
     * The property name is ignored, so every property on an Event header gets the same text. For
     * example, type "presence" with id "7" gives "presence; id=7", and a null or empty id gives
     * just "presence".
     */
    private String getEventHeaderProperty(String property, Header header, boolean justHarvest) {
        EventHeader ev = (EventHeader) header;
        StringBuffer sb = new StringBuffer(ev.getEventType());
        if (ev.getEventId()!=null && !ev.getEventId().equals("")) {
            sb.append("; id=");
            sb.append(ev.getEventId());
        }   
        return sb.toString();
    }

    /**
     * Returns the raw parameter, which is null when absent. The caller then falls back to
     * getSimpleHeaderProperty, which also gives null for these property names.
     */
    private String getAuthorizationHeaderProperty(String property,
			AuthorizationHeader header, boolean justHarvest)
	{
		if (property.equals("authorization_header_passwd")) { //$NON-NLS-1$
			return header.getParameter("password"); //$NON-NLS-1$
		}
		if (property.equals("authorization_header_realm")) { //$NON-NLS-1$
			return header.getParameter("realm"); //$NON-NLS-1$
		}
		if (property.equals("authorization_header_username")) { //$NON-NLS-1$
			return header.getParameter("username");
		}
		return null;
	}

	/**
	 * Answers the same three property names as the Authorization reader, with the same parameters.
	 */
	private String getProxyAuthorizationHeaderProperty(String property,
			ProxyAuthorizationHeader header, boolean justHarvest)
	{
		if (property.equals("authorization_header_passwd"))
			return header.getParameter("password");
		if (property.equals("authorization_header_realm"))
			return header.getParameter("realm");
		if (property.equals("authorization_header_username"))
			return header.getParameter("username");
		return null;
	}

	/**
	 * Only the realm is exposed for challenge headers. Any other name returns null and falls
	 * through to the plain-text fallback.
	 */
	private String getWWWAuthenticateHeaderProperty(String property,
			WWWAuthenticateHeader header, boolean justHarvest)
	{
		if (property.equals("authenticate_header_realm"))
			return header.getParameter("realm");
		return null;
	}

	private String getProxyAuthenticateHeaderProperty(String property,
			ProxyAuthenticateHeader header, boolean justHarvest)
	{
		if (property.equals("authenticate_header_realm"))
			return header.getParameter("realm");
		return null;
	}

	/**
	 * Only "simple_header_text" is answered here, so every other unmatched property ends as a null
	 * str.
	 */
	private String getSimpleHeaderProperty(String property, Header header, boolean justHarvest) {
		if (header == null) {
			return null;
		}

		if (property.equals("simple_header_text")) { //$NON-NLS-1$
			if (header instanceof ExtensionHeader) {
				return ((ExtensionHeader) header).getValue();
			}
			String text = header.toString();
			// Example: "Call-ID: abc@host" gives "abc@host". With no colon, indexOf returns -1, so
			// the whole text is kept. The trim also drops surrounding whitespace and line endings.
			return text.substring(text.indexOf(':') + 1).trim();
		}
		return null;
	}
	
	private String getETagHeaderProperty(String property, Header header, boolean justHarvest) {
		if (header == null) {
			return null;
		}

		// For an ETag header, the plain text is the entity tag itself rather than the text after
		// the colon.
		if (property.equals("simple_header_text")) { //$NON-NLS-1$
			return ((SIPETagHeader) header).getETag();
		}
		return null;
	}
   
    private String getSipIfMatchHeaderProperty(String property, Header header, boolean justHarvest) {
        if (header == null) {
            return null;
        }

        // Mirrors the ETag reader and returns the entity tag carried by If-Match.
        if (property.equals("simple_header_text")) { //$NON-NLS-1$
            return ((SIPIfMatchHeader) header).getETag();
        }
        return null;
    }

	private String getNameAddrHeaderProperty(String property,
			HeaderAddress header, boolean justHarvest)
	{
		// The display name may be null when the address has none. That null then goes to the
		// plain-text fallback.
		if (property.equals("name_addr_header_dispname"))
			return header.getAddress().getDisplayName();

		// Both property names read the same URI, so Route and name-address headers share one path.
		if (property.equals("name_addr_header_uri") || property.equals("route_header_uri")) {
			String uriStr = getUriSchemeData(header.getAddress().getURI());
			return uriStr;
		}
		return null;
	}

	/**
	 * Requests answer request_uri, request_outbound_Proxy_uri and message_body. Other actions
	 * answer message_body, and response_code only when they are RecvResponseAction. Any other
	 * combination returns null.
	 */
	private DCString getSipActionProperty(String property, SipAction action,
			boolean justHarvest)
	{
		if (action instanceof SipRequestAction) {
			if (property.equals("request_uri")) {
				return getRequestURI((SipRequestAction) action);
			}
			if (property.equals("request_outbound_Proxy_uri")) {
				return getRequestOutboundProxyURI((SipRequestAction) action);
			}
			if (property.equals("message_body")) {
				return getMsgBody(action);
			}
		}
		else {
			if (action instanceof RecvResponseAction && property.equals("response_code")) {
				// This cast relies on every RecvResponseAction also being a SipResponseAction.
				return getResponseCode((SipResponseAction) action);
			}
			if (property.equals("message_body")) {
				return getMsgBody(action);
			}
		}
		return null;
	}

	private DCString getRequestOutboundProxyURI(SipRequestAction requestAction)
	{
		DCString dcstr= new DCString();
		// The request must carry this header as an ExtensionHeader. Its value must also be at
		// least six characters long for the trimming below.
		ExtensionHeader outbound = (ExtensionHeader) requestAction.getRequest().getHeader("RPT-OUTBOUND_ROUTE_HEADER");
		// Drops the first five characters and the last one of the header value
		String uriStr= outbound.getValue().substring(5, outbound.getValue().length() -1); 
		dcstr.ascii = true;
		dcstr.str = uriStr;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		return dcstr;
	}
	
	private DCString getMsgBody(SipAction action)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		Message msg = action.getActualMessage();
		// The charset comes from the Content-Type charset parameter. It defaults to UTF-8 when the
		// header or the parameter is missing.
		ContentTypeHeader cth = (ContentTypeHeader)msg.getHeader(ContentTypeHeader.NAME);
		String charset = null;
		if (cth != null) {
			charset = cth.getParameter("charset");
		}
		if (charset ==  null) {
			charset = "UTF-8";
		}
		
		dcstr.setCharset(charset);
		// Byte content is decoded with that charset. If the JVM does not support it, the platform
		// default is used, while the DCString still records the requested charset name. Any other
		// content, including null, is cast to String directly.
		if (msg.getContent() instanceof byte[]) {
			try {
				dcstr.str = new String((byte[])msg.getContent(), charset);
			} catch (UnsupportedEncodingException e) {
				dcstr.str = new String((byte[])msg.getContent());
			}
		}else  {
			dcstr.str = (String)msg.getContent();
		}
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

	private DCString getResponseCode(SipResponseAction responseAction)
	{
		DCString dcstr = new DCString();
		// The numeric status becomes its decimal text, for example 180 gives "180".
		String respCodeStr = Integer.toString(responseAction.getStatusCode());
		dcstr.ascii = true;
		dcstr.str = respCodeStr;
		dcstr.setCharset("US-ASCII");
		return dcstr;
	}
	
	// Returns the URI text without its "scheme:" prefix
	private String getUriSchemeData(URI uri) {
		// Example: "sip:user@host" has scheme "sip" of length 3, so the text from index 4 on,
		// "user@host", is returned. This relies on toString starting with the scheme and a colon.
		String scheme = uri.getScheme();
		return uri.toString().substring(scheme.length() + 1);
	}
}
