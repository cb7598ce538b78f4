/*
 * Adapts SIP behavior-model elements to the data-correlation test generator by exposing selected
 * properties as strings under fixed property-type keys. getPropertyString maps a key plus the
 * element's runtime type to one getter. getPropertyType and findDPColName hand their input
 * straight back. canHarvest rejects only the request URI of a received request, while
 * canSubstitute accepts every locator. The search and factory methods return empty lists, null or
 * false, and the class keeps no state between calls.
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

	@Override
	public List findSubs(ArrayList locators, int parameterDataPool) {
		// A new list is built on each call, so callers never share one instance.
		List list = new ArrayList();
		return list;
	}

	@Override
	public void findReference(LTTest ltTest, Substituter sub, ArrayList locators, int parameterDataPool) {

	}

	@Override
	public void uninit() {

	}

	@Override
	public List findHarvestSites(IDCStringLocator loc, CBActionElement elem) {
		ArrayList list = new ArrayList();
		return list;
	}

	@Override
	public String getPropertyString(CBActionElement elem, String propertyType) {

		// Each check needs both the key and the owning element type; a key whose type test fails
		// falls through to the later checks and finally to null. propertyType must not be null,
		// since equals is called on it.
		if (propertyType.equals("message_body") && elem instanceof SIPMessage) {
			return ((SIPMessage) elem).getStrBody();
		}

		if (propertyType.equals("request_uri") && elem instanceof SIPRequest) {
			return ((SIPRequest) elem).getUri();
		}

		if (propertyType.equals("simple_header_text") && elem instanceof SimpleHeader) {
			return ((SimpleHeader) elem).getText();
		}

		// NameAddressHeader answers two keys, one for the display name and one for the URI.
		if (propertyType.equals("name_addr_header_dispname") && elem instanceof NameAddressHeader) {
			return ((NameAddressHeader) elem).getDisplayName();
		}

		if (propertyType.equals("name_addr_header_uri") && elem instanceof NameAddressHeader) {
			return ((NameAddressHeader) elem).getUri();
		}
		
		// Realm is read from two header kinds, told apart only by the key prefix "authenticate_"
		// versus "authorization_".
		if (propertyType.equals("authenticate_header_realm") && elem instanceof AbstractAuthenticateHeader) {
			return ((AbstractAuthenticateHeader) elem).getRealm();
		}
		
		if (propertyType.equals("authorization_header_passwd") && elem instanceof AbstractAuthorizationHeader) {
			return ((AbstractAuthorizationHeader) elem).getPassword();
		}
		
		if (propertyType.equals("authorization_header_username") && elem instanceof AbstractAuthorizationHeader) {
			return ((AbstractAuthorizationHeader) elem).getUsername();
		}
		
		if (propertyType.equals("authorization_header_realm") && elem instanceof AbstractAuthorizationHeader) {
			return ((AbstractAuthorizationHeader) elem).getRealm();
		}
		
		if (propertyType.equals("binding_AOR") && elem instanceof ContactBinding) {
			return ((ContactBinding) elem).getAddressOfRecord();
		}
		
		if (propertyType.equals("binding_contacts") && elem instanceof ContactBinding) {
			return ((ContactBinding) elem).getContacts();
		}
		
		if (propertyType.equals("response_code") && elem instanceof RecvResponse) {
			// The numeric status is turned into text, so a code of 200 yields "200".
			return Integer.toString(((RecvResponse) elem).getStatusCode());
		}
		
		if (propertyType.equals("route_header_uri") && elem instanceof AbstractRouteHeader) {
			return ((AbstractRouteHeader) elem).getUri();
		}


		// Reached for unknown keys or mismatched types: for example, "response_code" on a
		// SIPRequest returns null.
		return null;

	}

	@Override
	public String getPropertyType(CBActionElement elem, String propertyType) {

		return propertyType;
	}

	@Override
	public IDCStringLocator findDPColName(IDCStringLocator loc) {

		return loc;
	}

	@Override
	public boolean canSubstitute(IDCStringLocator loc) {
		return true;
	}

	@Override
	public boolean canHarvest(IDCStringLocator loc) {
		// A received request's URI is never harvested; any other action and property pair returns
		// true. The locator's property type must not be null.
		if (loc.getAction() instanceof RecvRequest && loc.getPropertyType().equals("request_uri")) return false;

		return true;
	}

	@Override
	public boolean getShouldEncode(IDCStringLocator loc) {
		// Substituted SIP values are never encoded.
		return false;
	}

	@Override
	public Substituter makeSub(IDCStringLocator loc) {
		return null;
	}

	@Override
	public DataSource makeDataSource(IDCStringLocator loc) {
		return null;
	}

}
