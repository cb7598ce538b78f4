/*
 * Stand-in for the SIP modelling toolkit's view of a UML message as a SIP message (the toolkit,
 * and its own profile, are not available here).
 *
 * The convention it reads:
 * - the message's first owned comment holds the message in SIP text form, without its start
 *   line: one "Name: value" header per line, then an empty line, then the body (if any);
 * - a "Request-URI: <uri>" line among the header lines gives the request URI and is no header;
 * - the message is optional when it carries the keyword "optional".
 * Header names are kept as written; Via, To, From, CSeq, Contact, Content-Type and the
 * authentication headers (full or compact names) are parsed into their types, any other header
 * is a CustomHeader.
 */
package com.ibm.rsa.sipmtk.resources.utils;

import com.ibm.rsa.sipmtk.resources.headers.AuthorizationHeader;
import com.ibm.rsa.sipmtk.resources.headers.CSeqHeader;
import com.ibm.rsa.sipmtk.resources.headers.ContactHeader;
import com.ibm.rsa.sipmtk.resources.headers.ContentTypeHeader;
import com.ibm.rsa.sipmtk.resources.headers.CustomHeader;
import com.ibm.rsa.sipmtk.resources.headers.FromHeader;
import com.ibm.rsa.sipmtk.resources.headers.Header;
import com.ibm.rsa.sipmtk.resources.headers.ProxyAuthenticateHeader;
import com.ibm.rsa.sipmtk.resources.headers.ProxyAuthorizationHeader;
import com.ibm.rsa.sipmtk.resources.headers.ToHeader;
import com.ibm.rsa.sipmtk.resources.headers.ViaHeader;
import com.ibm.rsa.sipmtk.resources.headers.WWWAuthenticateHeader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Message;

public class SIPMessageAdapter {

	public static final String REQUEST_URI = "Request-URI";
	public static final String OPTIONAL_KEYWORD = "optional";

	private final List<SIPHeader> headers = new ArrayList<SIPHeader>();
	private String requestURI;
	private String body;
	private final boolean optional;

	public SIPMessageAdapter(Message message) {
		optional = message.hasKeyword(OPTIONAL_KEYWORD);
		List<Comment> comments = message.getOwnedComments();
		if (comments.isEmpty() || comments.get(0).getBody() == null) {
			return;
		}
		String[] lines = comments.get(0).getBody().split("\r?\n", -1);
		int i = 0;
		for (; i < lines.length && lines[i].trim().length() > 0; i++) {
			int colon = lines[i].indexOf(':');
			if (colon <= 0) {
				continue;
			}
			String name = lines[i].substring(0, colon).trim();
			String value = lines[i].substring(colon + 1).trim();
			if (name.equalsIgnoreCase(REQUEST_URI)) {
				requestURI = value;
			} else {
				headers.add(new SIPHeader(name, parse(name, value)));
			}
		}
		if (i + 1 < lines.length) {
			StringBuilder text = new StringBuilder();
			for (int j = i + 1; j < lines.length; j++) {
				text.append(lines[j]);
				if (j + 1 < lines.length) {
					text.append("\r\n");
				}
			}
			body = text.toString();
		}
	}

	private static Header parse(String name, String value) {
		String type = name.toLowerCase();
		if (type.equals("from") || type.equals("f")) return new FromHeader(name, value);
		if (type.equals("to") || type.equals("t")) return new ToHeader(name, value);
		if (type.equals("via") || type.equals("v")) return new ViaHeader(name, value);
		if (type.equals("cseq")) return new CSeqHeader(name, value);
		if (type.equals("contact") || type.equals("m")) return new ContactHeader(name, value);
		if (type.equals("content-type") || type.equals("c")) return new ContentTypeHeader(name, value);
		if (type.equals("www-authenticate")) return new WWWAuthenticateHeader(name, value);
		if (type.equals("proxy-authenticate")) return new ProxyAuthenticateHeader(name, value);
		if (type.equals("authorization")) return new AuthorizationHeader(name, value);
		if (type.equals("proxy-authorization")) return new ProxyAuthorizationHeader(name, value);
		return new CustomHeader(name, value);
	}

	public List<SIPHeader> getHeaders() {
		return headers;
	}

	/** The request URI as written, or null when the message gives none. */
	public String getRequestURI() {
		return requestURI;
	}

	/** The body, or null when the message has none. */
	public String getBody() {
		return body;
	}

	public boolean getOptional() {
		return optional;
	}
}
