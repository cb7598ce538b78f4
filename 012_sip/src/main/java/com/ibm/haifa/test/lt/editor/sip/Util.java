package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for copying lists and for deciding which SIP messages and headers take a verification
 * point.
 */
public class Util {
	/**
	 * Copy element from a src list to a dest list. if dest list is null , create a list with the src list size.
	 * @param dest
	 * @param src
	 * @return dest, or the list created in its place
	 */
	public static List copyList(List dest, List src){
		// A null source is a no-op and leaves dest untouched.
		if(src == null){
			return dest;
		}
		if(dest == null){
			dest = new ArrayList(src.size());
		}
		// Appends in source order after any elements dest already holds; duplicates are not
		// filtered.
		Iterator iter = src.iterator();
		while(iter.hasNext()){
			dest.add(iter.next());
		}
		return dest;
	}
	
	/**
	 * Only received requests and responses qualify; any other message, or null, yields false.
	 */
	public static boolean isVpRelevantForMessage(SIPMessage msg){
		if(msg instanceof RecvRequest){
			return true;
		}
		if(msg instanceof RecvResponse){
			return true;
		}
		return false;
	}
	
	/**
	 * True only for the header kinds listed below; null or any other header type yields false.
	 */
	public static boolean isVpRelevantForHeader(SIPHeader header){
		if(header instanceof NameAddressHeader){
			return true;
		}
		if(header instanceof SimpleHeader){
			return true;
		}
		if(header instanceof ViaHeader){
			return true;
		}
		if(header instanceof ContentTypeHeader){
			return true;
		}
		if(header instanceof AbstractAuthenticateHeader){
			return true;
		}
		if(header instanceof AbstractAuthorizationHeader){
			return true;
		}
		return false;
	}
}
