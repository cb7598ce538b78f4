/*
 * Pulls named string properties out of SIP test actions and background registration bindings, for
 * data correlation to harvest. getPropString picks a path by the type of the action object. A
 * SipAction with a current HeaderData is resolved to its actual header and sent, by the header's
 * runtime type, to a per-header extractor. A SipAction without one yields its request URI, status
 * code or body, and a BackgroundRegistrator yields fields of its current binding. Non-null results
 * are DCStrings flagged ASCII with the US-ASCII charset, and header lookup failures surface as
 * RuntimeException with a localized message.
 */
package com.ibm.haifa.test.lt.datacorrelation.execution.sip;

import com.ibm.haifa.test.lt.protocol.sip.data.HeaderData;
import com.ibm.haifa.test.lt.protocol.sip.io.BackgroundRegistrator;
import com.ibm.haifa.test.lt.protocol.sip.io.BackgroundRegistrator.Binding;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvResponseAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipRequestAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipResponseAction;
import com.ibm.rational.test.lt.datacorrelation.execution.DCString;
import com.ibm.rational.test.lt.datacorrelation.execution.proto.IProtoActionAdapter;

import jain.protocol.ip.sip.SipParseException;
import jain.protocol.ip.sip.address.NameAddress;
import jain.protocol.ip.sip.address.URI;
import jain.protocol.ip.sip.header.AuthorizationHeader;
import jain.protocol.ip.sip.header.Header;
import jain.protocol.ip.sip.header.HeaderParseException;
import jain.protocol.ip.sip.header.NameAddressHeader;
import jain.protocol.ip.sip.header.ProxyAuthenticateHeader;
import jain.protocol.ip.sip.header.ProxyAuthorizationHeader;
import jain.protocol.ip.sip.header.WWWAuthenticateHeader;

import java.util.NoSuchElementException;

public class SIPActionAdapter implements IProtoActionAdapter
{
	/**
	 * The kact argument is not consulted; the encoded value passes through untouched.
	 */
	public String getEncValue(String encValue, Object kact)
	{
		return encValue;  //For SIP, it is always the same value
	}

	public DCString getPropString(String param, Object kAct, boolean withVals)
	{
		if(kAct instanceof SipAction)
		{
			SipAction sipAct = (SipAction) kAct;
			
			// The current HeaderData decides the target: when it is null the property belongs to
			// the action itself, otherwise to the one header it designates.
			HeaderData hd = sipAct.getCurrentHD();
			if(hd == null)
			{
				return getSipActionProperty(param, sipAct, withVals);
			}
			else
			{
				try {
					// getActualHeader can fail by parsing (HeaderParseException) or by not finding
					// the header (NoSuchElementException). Both are rethrown unchecked with the
					// same message, so callers of the interface method need not declare them.
					Header head = sipAct.getActualHeader(hd);
					return getSipHeaderProperty(param, head, withVals);
				} catch (HeaderParseException e) {
					throw new RuntimeException(Messages.getString("SIPActionAdapter.HARVEST_HEADER_FAILURE"), e); //$NON-NLS-1$
				} catch (NoSuchElementException e) {
					throw new RuntimeException(Messages.getString("SIPActionAdapter.HARVEST_HEADER_FAILURE"), e); //$NON-NLS-1$
				}
			}
		}
		else if(kAct instanceof BackgroundRegistrator)
		{
			BackgroundRegistrator bgreg = (BackgroundRegistrator) kAct;
			Binding binding = bgreg.getCurrentBinding();
			return getContactBindingProperty(param, binding);
		}
		// Any other object, including a null kAct since instanceof is false for null, yields null
		// rather than an empty DCString.
		return null;
	}

	/**
	 * The two param checks are independent ifs, so a param matching neither returns a DCString
	 * whose str was never assigned here.
	 */
	private DCString getContactBindingProperty(String param, Binding binding)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		if(param.equals("binding_AOR")) //$NON-NLS-1$
		{
			dcstr.str = binding.aor;
		} 
		if(param.equals("binding_contacts")) //$NON-NLS-1$
		{
			dcstr.str = binding.contacts;
		}
		return dcstr;
	}
	
	private DCString getSipHeaderProperty(String param, Header head, boolean withVals)
	{
		// Identify the exact Java class, then act accordingly
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		// The first matching instanceof wins, so a header implementing several of these interfaces
		// is handled by the earliest branch in this chain.
		if(head instanceof NameAddressHeader)
		{
			dcstr.str = getNameAddrHeaderProperty(param, (NameAddressHeader) head, withVals);
		}
		else if(head instanceof ProxyAuthenticateHeader)
		{
			dcstr.str = getProxyAuthenticateHeaderProperty(param, (ProxyAuthenticateHeader) head, withVals);
		}
			else if(head instanceof WWWAuthenticateHeader)
			{
				dcstr.str = getWWWAuthenticateHeaderProperty(param, (WWWAuthenticateHeader) head, withVals);
			}
			else if(head instanceof ProxyAuthorizationHeader)
			{
				dcstr.str = getProxyAuthorizationHeaderProperty(param, (ProxyAuthorizationHeader) head, withVals);
			}
			else if(head instanceof AuthorizationHeader)
			{
				dcstr.str = getAuthorizationHeaderProperty(param, (AuthorizationHeader) head, withVals);
			}			
			else
			{
				// Headers of any other type support only simple_header_text, which returns the
				// header's raw value text.
				dcstr.str = getSimpleHeaderProperty(param, head, withVals);
			}
		return dcstr;
	}

	/**
	 * Maps each supported param to a header parameter, e.g. authorization_header_realm reads
	 * "realm"; any other param gives null and leaves str null in the caller.
	 */
	private String getAuthorizationHeaderProperty(String param, AuthorizationHeader authHeader, boolean withVals)
	{
		if(param.equals("authorization_header_passwd")) //$NON-NLS-1$
		{
			String pass = authHeader.getParameter("password"); //$NON-NLS-1$
			return pass;
		}
		if(param.equals("authorization_header_realm")) //$NON-NLS-1$
		{
			String realm = authHeader.getParameter("realm"); //$NON-NLS-1$
			return realm;
		}
		if(param.equals("authorization_header_username")) //$NON-NLS-1$
		{
			String uname = authHeader.getParameter("username"); //$NON-NLS-1$
			return uname;
		}
		return null;
	}
	
	/**
	 * Uses the same three param names and parameter keys as the plain Authorization case, so
	 * harvesting configuration is shared between both header kinds.
	 */
	private String getProxyAuthorizationHeaderProperty(String param,
			ProxyAuthorizationHeader proxyAuthHeader, boolean withVals)
	{
		if(param.equals("authorization_header_passwd")) //$NON-NLS-1$
		{
			String pass = proxyAuthHeader.getParameter("password"); //$NON-NLS-1$
			return pass;
		}
		if(param.equals("authorization_header_realm")) //$NON-NLS-1$
		{
			String realm = proxyAuthHeader.getParameter("realm"); //$NON-NLS-1$
			return realm;
		}
		if(param.equals("authorization_header_username")) //$NON-NLS-1$
		{
			String uname = proxyAuthHeader.getParameter("username"); //$NON-NLS-1$
			return uname;
		}
		return null;
	}

	/**
	 * Only the realm parameter is exposed for challenge headers.
	 */
	private String getWWWAuthenticateHeaderProperty(String param,
			WWWAuthenticateHeader wwwAuthHeader, boolean withVals)
	{
		if(param.equals("authenticate_header_realm")) //$NON-NLS-1$
		{
			String realm = wwwAuthHeader.getParameter("realm"); //$NON-NLS-1$
			return realm;
		}
		return null;
	}

	/**
	 * Mirrors the WWW-Authenticate case: only authenticate_header_realm is recognised.
	 */
	private String getProxyAuthenticateHeaderProperty(String param,
			ProxyAuthenticateHeader proxyAuthHeader, boolean withVals)
	{
		if(param.equals("authenticate_header_realm")) //$NON-NLS-1$
		{
			String realm = proxyAuthHeader.getParameter("realm"); //$NON-NLS-1$
			return realm;
		}
		return null;
	}

	private String getSimpleHeaderProperty(String param, Header head, boolean withVals)
	{
		if(param.equals("simple_header_text")) //$NON-NLS-1$
		{
			return head.getValue();
		}
		return null;
	}

	/**
	 * Both name_addr_header_uri and route_header_uri return the address URI with its scheme prefix
	 * removed; the display name is returned as stored.
	 */
	private String getNameAddrHeaderProperty(String param, NameAddressHeader nameAddrHeader, boolean withVals)
	{
		if(param.equals("name_addr_header_dispname")) //$NON-NLS-1$
		{
			NameAddress nad = nameAddrHeader.getNameAddress();
			return nad.getDisplayName();
		}
		else if(param.equals("name_addr_header_uri") || param.equals("route_header_uri")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			NameAddress nad = nameAddrHeader.getNameAddress();
			URI uri = nad.getAddress();
			String uriStr = getUriSchemeData(uri);
			return uriStr;
		}
		return null;
	}
	
	private DCString getSipActionProperty(String param, SipAction act,
			boolean withVals)
	{
		// request_uri applies only to request actions and response_code only to received
		// responses. If the type does not match, the param falls through to the message_body test
		// and then to null.
		if((act instanceof SipRequestAction) &&
		   param.equals("request_uri")) //$NON-NLS-1$
		{
			return getRequestURI((SipRequestAction) act);
		}
		else if((act instanceof RecvResponseAction) &&
				 param.equals("response_code")) //$NON-NLS-1$
		{
			return getResponseCode((SipResponseAction) act);
		}
		else if(param.equals("message_body")) //$NON-NLS-1$
		{
			return getMsgBody(act);
		}
		return null;
	}
	
	/**
	 * Only request and response actions carry a body here; any other SipAction type returns null
	 * instead of a DCString.
	 */
	private DCString getMsgBody(SipAction act)
	{
		DCString dcstr = new DCString();
		dcstr.ascii = true;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		if(act instanceof SipRequestAction)
		{
			SipRequestAction sipReqAct = (SipRequestAction) act;
			dcstr.str = sipReqAct.getRequest().getBodyAsString();
		}
		else if(act instanceof SipResponseAction)
		{
			SipResponseAction respAct = (SipResponseAction) act;
			dcstr.str = respAct.getResponse().getBodyAsString();
		}
		else
		{
			dcstr = null;
		}
		return dcstr;
	}

	private DCString getRequestURI(SipRequestAction act)
	{
		try
		{
			DCString dcstr = new DCString();
			// getRequestURI's SipParseException is wrapped unchecked so this helper keeps the
			// plain signature used by getSipActionProperty.
			String uriStr = getUriSchemeData(act.getRequest().getRequestURI());
			dcstr.ascii = true;
			dcstr.str = uriStr;
			dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
			return dcstr;
		}
		catch (SipParseException e)
		{
			throw new RuntimeException(e);
		}
	}

	private DCString getResponseCode(SipResponseAction act)
	{
		DCString dcstr = new DCString();
		// The status code becomes decimal text, e.g. 486 gives "486".
		String respCodeStr = Integer.toString(act.getStatusCode());
		dcstr.ascii = true;
		dcstr.str = respCodeStr;
		dcstr.setCharset("US-ASCII"); //$NON-NLS-1$
		return dcstr;
	}

	// Strips the scheme and the following ':' from the URI text
	private String getUriSchemeData(URI uri)
	{
		// This assumes toString begins with the scheme followed by one ':', e.g. scheme "sip"
		// (length 3) and text "sip:user@host" gives substring(4), which is "user@host".
		String scheme = uri.getScheme();
		return uri.toString().substring(scheme.length()+1);
	}
}
