/*
 * Converts every header of a UML message into model SIP headers and then hands them out by type.
 * The constructor runs createHeaders at once. That method wraps the message in a
 * SIPMessageAdapter, looks up a rule class for each header name in headerNameMap, instantiates it
 * by reflection and stores the result in the shared headers list. Each typed getter removes the
 * header it returns from that list, so getHeaders afterwards yields only the headers not yet
 * claimed. Throws raised while building a header are collected in headersErrors instead of
 * stopping the loop.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.rsa.sipmtk.resources.headers.Header;
import com.ibm.rsa.sipmtk.resources.utils.SIPMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.Message;

public class HeadersRuleFactory {
	
	/**
	 * Built once in the constructor and shrunk by each typed getter. It can hold null entries when
	 * a rule returns null.
	 */
	List<SIPHeader> headers;
	/**
	 * Maps a header's original name to the message of the throw its rule raised. A second failure
	 * under the same name replaces the first.
	 */
	HashMap<String, String> headersErrors;
	Message message;
	SIPTestConstructionConfiguration config;
	
	/**
	 * message and config must both be set before createHeaders runs, because that method reads
	 * both.
	 */
	public HeadersRuleFactory(Message msg, SIPTestConstructionConfiguration testConfig){
		this.config = testConfig;
		
		this.message = msg;
		headers = createHeaders();
	}
	
	
	/**
	 * Removes and returns the first From header, so a second call returns the next one or null.
	 * Null entries are skipped because instanceof is false for null.
	 */
	public FromHeader getFromHeader(){
		Iterator it = headers.iterator();
		while(it.hasNext()){
			SIPHeader header = (SIPHeader) it.next();
			if (header instanceof FromHeader){
				headers.remove(header);
				return (FromHeader)header;
			}
		}
		return null;	
	}
	
	/**
	 * Uses the same consume-on-read behaviour as getFromHeader, for To headers.
	 */
	public ToHeader getToHeader(){
		Iterator it = headers.iterator();
		while(it.hasNext()){
			SIPHeader header = (SIPHeader) it.next();
			if (header instanceof ToHeader){
				headers.remove(header);
				return (ToHeader) header;
			}		
		}
		return null;
	}
	
	/**
	 * Removes and returns the first CSeq header, or null if none remains.
	 */
	public CSeqHeader getCSeqHeader(){
		Iterator it = headers.iterator();
		while(it.hasNext()){
			SIPHeader header = (SIPHeader) it.next();
			if (header instanceof CSeqHeader){
				headers.remove(header);
				return (CSeqHeader) header;
			}		
		}
		return null;	
	}
	
	/**
	 * Each pass removes one Via header, breaks out before the iterator is used again, then starts
	 * a fresh iterator. This avoids a ConcurrentModificationException and keeps message order: Via
	 * headers A and B come back as [A, B], and none are left behind.
	 */
	public List<ViaHeader> getViaHeaders(){
		boolean allViaRemoved = false;
		List<ViaHeader> viaHeaders = new ArrayList<ViaHeader>();
		while (!allViaRemoved){
			boolean viaFound = false;
			Iterator it = headers.iterator();
			while(it.hasNext()){
				SIPHeader header = (SIPHeader) it.next();
				if (header instanceof ViaHeader){
					headers.remove(header);
					viaHeaders.add((ViaHeader) header);
					viaFound = true;
					break;
				}
			}
			if (!viaFound){
				allViaRemoved = true;
			}
		}		
		return viaHeaders;
	}
	
	
	/**
	 * Removes and returns the first Content-Type header, or null if none remains.
	 */
	public ContentTypeHeader getContentTypeHeader(){
		Iterator it = headers.iterator();
		while(it.hasNext()){
			SIPHeader header = (SIPHeader) it.next();
			if (header instanceof ContentTypeHeader){
				headers.remove(header);
				return (ContentTypeHeader) header;
			}		
		}
		return null;
	}
	
	
	/**
	 * Returns the live list, so changes made by the caller or by later getter calls show through.
	 */
	public List<SIPHeader> getHeaders(){
		return headers;
	}	
	
	
	/**
	 * Never null once constructed, and empty when no rule threw.
	 */
	public HashMap<String, String> getHeadersErrors() {
		return headersErrors;
	}
	
	
	private List<SIPHeader> createHeaders(){
		List<SIPHeader> headers = new ArrayList<SIPHeader>();
		headersErrors = new HashMap<String, String>();

		SIPMessageAdapter sipmsg = new SIPMessageAdapter(message);

		List<com.ibm.rsa.sipmtk.resources.utils.SIPHeader> iheaders = sipmsg.getHeaders();
		Iterator it = iheaders.iterator();

		while(it.hasNext()){
			com.ibm.rsa.sipmtk.resources.utils.SIPHeader iheader = 	(com.ibm.rsa.sipmtk.resources.utils.SIPHeader)it.next();
			Header header = iheader.getHeader();

			Class cls;
			// Names are lower-cased before the lookup, so "From" and "FROM" both find
			// FromHeaderRule. A name with no entry falls back to the generic HeaderRule.
			String type = iheader.getName().toLowerCase();
			cls = headerNameMap.get(type);
			if (cls == null) cls = HeaderRule.class;			
			HeaderRule rule = null;
			
			try {
				// newInstance needs an accessible no-argument constructor. If instantiation fails,
				// the stack trace is printed and the header is left out without an entry in
				// headersErrors.
				rule =  (HeaderRule)cls.newInstance();
				SIPHeader hdr = rule.execute(header, config);
				headers.add(hdr);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			catch(Throwable th){
				// Any other throw, including one from rule.execute, skips the header and records
				// its message; getLocalizedMessage returns null when the throw carries no message.
				headersErrors.put(iheader.getName(),th.getLocalizedMessage());
			}
		}
			
		return headers;
	}
	
	
	// core rules
	static private Map<String, Class> headerNameMap = new HashMap<String, Class>();
	static {
		// Keys are compared with the lower-cased header name, so a key is reachable only if it is
		// all lower-case. The single-letter keys cover SIP compact forms, such as "f" for From and
		// "v" for Via.
		headerNameMap.put( "custom",        HeaderRule.class);
		headerNameMap.put( "call-id",   HeaderRule.class);
		headerNameMap.put( "i",   HeaderRule.class);
		headerNameMap.put( "cseq",   CSeqHeaderRule.class);
		headerNameMap.put( "from",   FromHeaderRule.class);
		headerNameMap.put( "f",   FromHeaderRule.class);
		headerNameMap.put( "to",  ToHeaderRule.class);
		headerNameMap.put( "t",  ToHeaderRule.class);
		headerNameMap.put( "via",  ViaHeaderRule.class);
		headerNameMap.put( "v",  ViaHeaderRule.class);
		headerNameMap.put( "content-length",  HeaderRule.class);
		headerNameMap.put( "l",  HeaderRule.class);
		headerNameMap.put( "max-forwards",  HeaderRule.class);
		headerNameMap.put( "in-reply-to",  HeaderRule.class);
		headerNameMap.put( "subject",  HeaderRule.class);
		headerNameMap.put( "s",  HeaderRule.class);
		headerNameMap.put( "content-language",  HeaderRule.class);
		headerNameMap.put( "content-length",  HeaderRule.class);
		headerNameMap.put( "proxy-authenticate",  ProxyAuthenticateHeaderRule.class);
		headerNameMap.put( "user-agent", HeaderRule.class);
		headerNameMap.put( "content-type",  ContentTypeHeaderRule.class);
		headerNameMap.put( "c",  ContentTypeHeaderRule.class);
		headerNameMap.put( "allow",  HeaderRule.class);
		headerNameMap.put( "proxy-authorization",  ProxyAuthorizationHeaderRule.class);
		headerNameMap.put( "Proxy-Authorization",  ProxyAuthorizationHeaderRule.class);
		headerNameMap.put( "contact",        ContactHeaderRule.class);
		headerNameMap.put( "m",        ContactHeaderRule.class);
		headerNameMap.put( "record-route",        HeaderRule.class);
		headerNameMap.put( "route",        HeaderRule.class);

		headerNameMap.put( "acceptencoding",      HeaderRule.class);
		headerNameMap.put( "accept",      HeaderRule.class);
		headerNameMap.put( "acceptlanguage",      HeaderRule.class);
		headerNameMap.put( "allowevents",      HeaderRule.class);
		headerNameMap.put( "authenticationinfo",      HeaderRule.class);
		headerNameMap.put( "authorization",          AuthorizationHeaderRule.class);
		headerNameMap.put( "callinfo",      HeaderRule.class);
		headerNameMap.put( "contentdisposition",      HeaderRule.class);
		headerNameMap.put( "contentencoding",      HeaderRule.class);
		headerNameMap.put( "date",      HeaderRule.class);
		headerNameMap.put( "errorinfo",      HeaderRule.class);
		headerNameMap.put( "event",      HeaderRule.class);
		headerNameMap.put( "mimeversion",      HeaderRule.class);
		headerNameMap.put( "minexpires",      HeaderRule.class);
		headerNameMap.put( "organization",      HeaderRule.class);
		headerNameMap.put( "priority",      HeaderRule.class);
		headerNameMap.put( "proxyrequire",      HeaderRule.class);
		headerNameMap.put( "rack",      HeaderRule.class);
		headerNameMap.put( "reason",      HeaderRule.class);
		headerNameMap.put( "rseq",      HeaderRule.class);
		headerNameMap.put( "server",      HeaderRule.class);
		headerNameMap.put( "subscriptionstate",      HeaderRule.class);
		headerNameMap.put( "supported",      HeaderRule.class);
		headerNameMap.put( "timestamp",      HeaderRule.class);
		headerNameMap.put( "unsupported",      HeaderRule.class);
		headerNameMap.put( "warning",      HeaderRule.class);
		headerNameMap.put( "www-authenticate",      WwwAuthenticateHeaderRule.class);
		headerNameMap.put( "expires",      ExpiresHeaderRule.class);
		
	}


}
