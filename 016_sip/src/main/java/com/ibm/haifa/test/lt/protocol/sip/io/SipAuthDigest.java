/*
 * Computes the quoted response value for SIP digest authentication from challenge fields,
 * credentials and request data. The constructor calls init, which obtains an MD5 MessageDigest
 * once and keeps it in md. createRequestDigest builds A1 and A2, hashes them through H, joins the
 * results with the nonce and, when qop is given, with nc, cnonce and qop, then hashes that string
 * again. All H calls share the one md; digest() resets it after each hash.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SipAuthDigest {
	private MessageDigest md = null;
	private boolean bInitialized = false;

	/**
	 * Sample run with no qop, so the digest takes the nonce-only branch.
	 */
	public static void main(String[] args) {
		String 	username_value = new String("\"username\"");
		String 	realm_value = new String("\"realm.org\"");
		String 	user_password_value = new String("****");
		String 	qop_value = null;
		String 	algorithm_value = new String("MD5");
		String 	nonce_value = new String("\"46f28edadcdd2a6d18ac3ae19da902ac6446d3d5\"");
		String 	cnonce_value = null;
		String 	nc_value = null;
		String 	method = "REGISTER";
		String 	requestUri = "sip:realm.org";
		String 	sipMsgBody = "v=0";
	
		SipAuthDigest auth = new SipAuthDigest();
		try {
			auth.init();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		String digest = auth.createRequestDigest(username_value, realm_value, user_password_value,
				qop_value, algorithm_value, nonce_value, cnonce_value, 
				nc_value, method, requestUri, sipMsgBody);
		
		System.out.println("Digest=" + digest);
		
	}
	
	public SipAuthDigest() {
		try {
			init();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Repeated calls return early once bInitialized is set.
	 */
	public void init() throws NoSuchAlgorithmException {
		if(bInitialized == true ) {
			return;
		}
		
		md = MessageDigest.getInstance("MD5");
		
		bInitialized = true;
	}
	
	/**
	 * Accepts the fields from a WWW-Authenticate or Proxy-Authenticate header
	 * directive, and returns the quoted digest value to be used in an Authorization
	 * or Proxy-Authorization header, or null if qop or algorithm are not supported
	 */
	public String createRequestDigest(
			String username_value,
			String realm_value,
			String user_password_value,
			String qop_value,
			String algorithm_value,
			String nonce_value,
			String cnonce_value,
			String nc_value,
			String method,
			String requestUri,
			String sipMsgBody) {
		// A qop other than "auth" or "auth-int" gives null. A present qop also needs a cnonce.
		if( qop_value != null  ) {
			if( !qop_value.equals("auth") && !qop_value.equals("auth-int")) {
				return null;
			}
		}
			
		if( qop_value != null ) {
			if( cnonce_value == null ) return null;
		}
		
		// algorithm_value must not be null, and the MD5 match is case-sensitive, so "md5" gives null.
		if( !algorithm_value.equals("MD5") && !algorithm_value.equalsIgnoreCase("MD5-Sess")) return null;
		
		
		// Username and realm go through unq, so they must arrive quoted. The password is used as
		// given.
		String A1 = unq(username_value) + ":" + unq(realm_value) + ":" + user_password_value;
		
		// MD5-Sess rehashes A1 only when qop is present.
		if( qop_value != null && algorithm_value.equalsIgnoreCase("MD5-Sess")) {
			A1 = H(A1) + ":" + unq(nonce_value) + ":" + unq(cnonce_value);
		}
		
		
		String A2 = method + ":" +requestUri;
		
		if (qop_value != null && qop_value.equals("auth-int") ) {
			A2 += ":" + H(sipMsgBody);
		}
		
		
		String secret = H(A1);
		String data;
		
		// nc_value goes in as given, not unquoted. Example: "nonce:00000001:cnonce:auth:" + H(A2).
		if(qop_value != null) {
			data = unq(nonce_value) + ":" + nc_value + ":" + unq(cnonce_value) + ":" + qop_value + ":" + H(A2);
		}
		else {
			data = unq(nonce_value) + ":" + H(A2);
		}
		

		String requestDigest = "\"" + H(secret + ":" + data) + "\"";
		
		return requestDigest;
	}
	
	
	/**
	 * Drops the first and last characters without checking them. "\"realm.org\"" gives
	 * "realm.org". Input shorter than two characters throws.
	 */
	public String unq(String quotedStr) {
		return quotedStr.substring(1, quotedStr.length() - 1);
	}
	
	/**
	 * Maps 0–9 to digits and 10–15 to 'a'–'f'. For example, 11 gives 'b'.
	 */
	private  char hex2Char(byte bt) {
		if (bt >= 0 && bt <= 9) {
			return (char) (bt + '0');
		} else {
			return (char) ('a' + (bt - 10));
		}
	}

	private String bytesToHexStr(byte[] data) {
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < data.length; i++) {
			// The byte is sign-extended, and & 0xF keeps the high nibble. Byte 0xAB gives "a" and
			// then "b".
			buf.append(hex2Char((byte) (data[i] >>> 4 & 0xF)));
			buf.append(hex2Char((byte) (data[i] & 0xF)));
		}

		return buf.toString();
	}
	
	public String H(String srcStr) {
		// getBytes uses the platform default charset.
		return bytesToHexStr(md.digest(srcStr.getBytes()));
	}

}
