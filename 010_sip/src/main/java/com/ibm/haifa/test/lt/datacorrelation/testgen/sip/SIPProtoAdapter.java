/*
 * Adapts SIP test elements for data correlation. getPropertyString maps a property-type key to the
 * text of the matching field on a SIP message, header or contact binding. canHarvest rules out the
 * request URI of received requests. The finder methods return fresh empty lists, makeSub and
 * makeDataSource return null, and getPropertyType and findDPColName return their input unchanged.
 * No state is kept, so the methods can be called in any order.
 */
package com.ibm.haifa.test.lt.datacorrelation.testgen.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.datacorrelation.testgen.IDCStringLocator;
import com.ibm.rational.test.lt.datacorrelation.testgen.proto.IProtoElementAdapter;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.List;

public class SIPProtoAdapter implements IProtoElementAdapter {
    @SuppressWarnings("rawtypes")
	public List findSubs(ArrayList locators, int nElements) {
        // A new empty list is returned on each call, whatever the locators or count, so no
        // substitution sites are reported for SIP.
        List subs = new ArrayList();

        return subs;
    }

    public void findReference(LTTest test, Substituter sub, ArrayList refs, int nIndex) {
    }

    public void uninit() {
    }

    /**
     * Like findSubs, this reports no harvest sites, returning a new empty list each call.
     */
    public List findHarvestSites(IDCStringLocator strl, CBActionElement compNode) {
        List harvestSites = new ArrayList();
        return harvestSites;
    }

    public String getPropertyString(CBActionElement compNode, String propertyType) {
    	// Keys are matched exactly and case-sensitively, and a null propertyType throws
    	// NullPointerException here. Each branch returns only when the node has the type that owns
    	// that field. Otherwise control falls through to the final null.
    	if (propertyType.equals("message_body")) {
    		if (compNode instanceof SIPMessage) 
    			return ((SIPMessage) compNode).getStrBody();
    	} else if (propertyType.equals("request_uri")) {
    		if (compNode instanceof SIPRequest) 
    			return ((SIPRequest) compNode).getUri();
    	}  else if (propertyType.equals("simple_header_text")) {
    		if (compNode instanceof SimpleHeader) 
    			return ((SimpleHeader) compNode).getText();
    	}  else if (propertyType.equals("name_addr_header_dispname")) {
    		if (compNode instanceof NameAddressHeader) 
    			return ((NameAddressHeader) compNode).getDisplayName();
    	}  else if (propertyType.equals("name_addr_header_uri")) {
    		if (compNode instanceof NameAddressHeader) 
    			return ((NameAddressHeader) compNode).getUri();
    	}  else if (propertyType.equals("authenticate_header_realm")) {
    		if (compNode instanceof AbstractAuthenticateHeader) 
    			return ((AbstractAuthenticateHeader) compNode).getRealm();
    	}  else if (propertyType.equals("authorization_header_passwd")) {
    		if (compNode instanceof AbstractAuthorizationHeader) 
    			return ((AbstractAuthorizationHeader) compNode).getPassword();
    	}  else if (propertyType.equals("authorization_header_username")) {
    		if (compNode instanceof AbstractAuthorizationHeader) 
    			return ((AbstractAuthorizationHeader) compNode).getUsername();
    	}  else if (propertyType.equals("authorization_header_realm")) {
    		if (compNode instanceof AbstractAuthorizationHeader) 
    			return ((AbstractAuthorizationHeader) compNode).getRealm();
    	}  else if (propertyType.equals("binding_AOR")) {
    		if (compNode instanceof ContactBinding) 
    			return ((ContactBinding) compNode).getAddressOfRecord();
    	}  else if (propertyType.equals("binding_contacts")) {
    		if (compNode instanceof ContactBinding) 
    			return ((ContactBinding) compNode).getContacts();
    	}  else if (propertyType.equals("response_code")) {
    		// The numeric status code is turned into decimal text, so a received 200 response
    		// yields "200".
    		if (compNode instanceof RecvResponse) 
    			return Integer.toString(((RecvResponse) compNode).getStatusCode());
    	} else if (propertyType.equals("route_header_uri")) {
    		if (compNode instanceof AbstractRouteHeader) 
    			return ((AbstractRouteHeader) compNode).getUri();
    	}  
        // Reached for an unknown key or a node of the wrong type. For example, "request_uri" asked
        // of a SimpleHeader gives null rather than an exception.
        return null;
    }

    /**
     * Property types are passed through as given, so the key used in getPropertyString is also the
     * reported type.
     */
    public String getPropertyType(CBActionElement compNode, String propertyType) {
        return propertyType;
    }

    public IDCStringLocator findDPColName(IDCStringLocator strl) {
        return strl;
    }

    /**
     * Every locator is accepted for substitution, with no check on its action or property type.
     */
    public boolean canSubstitute(IDCStringLocator strl) {
        return true;
    }

    public boolean canHarvest(IDCStringLocator strl) {
        // Only the pairing of a received request with "request_uri" is refused. A request_uri on a
        // non-received SIPRequest, or any other property, returns true. A null property type on a
        // RecvRequest throws NullPointerException.
        if (strl.getAction() instanceof RecvRequest && strl.getPropertyType().equals("request_uri"))
        	return false;
        return true;
    }

    public boolean getShouldEncode(IDCStringLocator strl) {
        // Substituted SIP values are never encoded.
        return false;
    }

    /**
     * No substituter or data source is built here. Both factory methods return null for any
     * locator.
     */
    public Substituter makeSub(IDCStringLocator strl) {
        return null;
    }

    public DataSource makeDataSource(IDCStringLocator strl) {
        return null;
    }
}
