// Stand-in for the vendor SIP stack's header factory: the served NIST factory, whose digest headers
// (Authorization, WWW-Authenticate and their proxy forms) take quoted values.
package com.ibm.ws.javax.sip.header;

import gov.nist.javax.sip.header.AuthenticationHeader;

import java.text.ParseException;
import java.util.Iterator;

import javax.sip.header.AuthorizationHeader;
import javax.sip.header.Header;
import javax.sip.header.ProxyAuthenticateHeader;
import javax.sip.header.ProxyAuthorizationHeader;
import javax.sip.header.WWWAuthenticateHeader;

public class HeaderFactoryImpl extends gov.nist.javax.sip.header.HeaderFactoryImpl {

	/** Takes one pair of surrounding double quotes off a value. */
	static String unquote(String value) {
		if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
			return value.substring(1, value.length() - 1);
		return value;
	}

	public AuthorizationHeader createAuthorizationHeader(String scheme) throws ParseException {
		QuotedAuthorization h = new QuotedAuthorization();
		h.setScheme(scheme);
		return h;
	}

	public WWWAuthenticateHeader createWWWAuthenticateHeader(String scheme) throws ParseException {
		QuotedWWWAuthenticate h = new QuotedWWWAuthenticate();
		h.setScheme(scheme);
		return h;
	}

	public ProxyAuthorizationHeader createProxyAuthorizationHeader(String scheme) throws ParseException {
		QuotedProxyAuthorization h = new QuotedProxyAuthorization();
		h.setScheme(scheme);
		return h;
	}

	public ProxyAuthenticateHeader createProxyAuthenticateHeader(String scheme) throws ParseException {
		QuotedProxyAuthenticate h = new QuotedProxyAuthenticate();
		h.setScheme(scheme);
		return h;
	}

	public Header createHeader(String name, String value) throws ParseException {
		Header h = super.createHeader(name, value);
		AuthenticationHeader copy = null;
		if (h instanceof ProxyAuthorizationHeader)
			copy = (AuthenticationHeader) createProxyAuthorizationHeader(((AuthenticationHeader) h).getScheme());
		else if (h instanceof AuthorizationHeader)
			copy = (AuthenticationHeader) createAuthorizationHeader(((AuthenticationHeader) h).getScheme());
		else if (h instanceof ProxyAuthenticateHeader)
			copy = (AuthenticationHeader) createProxyAuthenticateHeader(((AuthenticationHeader) h).getScheme());
		else if (h instanceof WWWAuthenticateHeader)
			copy = (AuthenticationHeader) createWWWAuthenticateHeader(((AuthenticationHeader) h).getScheme());
		if (copy == null)
			return h;
		AuthenticationHeader src = (AuthenticationHeader) h;
		for (Iterator it = src.getParameterNames(); it.hasNext();) {
			String p = (String) it.next();
			copy.setParameter(p, src.getParameter(p));
		}
		return copy;
	}
}
