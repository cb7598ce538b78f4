/*
 * Routes every search and replace call for a SIP header to a provider chosen by the header's type
 * name, so callers deal with one ISIPHeaderFieldProvider whatever the header. The constructor
 * fills a map from fully qualified model class names to providers. The read methods look up
 * header.getType(), and canReplace and replace look up the type of the match's parent; each then
 * forwards the call unchanged. A type with no entry gets a neutral result: an empty map, null or
 * false.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles search operations for SIP headers by delegating to a provider chosen by the header's type.
 */
public class SIPHeaderSearchAdapter implements ISIPHeaderFieldProvider
{

	/**
	 * Keyed by Class.getName(), e.g. "com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader".
	 * A lookup succeeds only if getType() returns exactly that string; any other form, such as a
	 * simple class name, finds no provider. The map is filled only in the constructor.
	 */
	Map<String, ISIPHeaderFieldProvider> providers;

	/**
	 * Constructor for the class; initializes the providers for the search operations.
	 */
	public SIPHeaderSearchAdapter()
	{
		providers = new HashMap<String, ISIPHeaderFieldProvider>();

		// Several types map to the same provider class: the two authenticate headers, the two
		// authorization headers, To and From, and Route and Record-Route.
		providers.put(SimpleHeader.class.getName(), new SimpleHeaderFieldProvider());

		providers.put(ProxyAuthenticateHeader.class.getName(), new AuthenticateHeaderFieldProvider());
		providers.put(WWWAuthenticateHeader.class.getName(), new AuthenticateHeaderFieldProvider());

		providers.put(AuthorizationHeader.class.getName(), new AuthorizationHeaderFieldProvider());
		providers.put(ProxyAuthorizationHeader.class.getName(), new AuthorizationHeaderFieldProvider());

		providers.put(ContactHeader.class.getName(), new ContactHeaderFieldProvider());

		providers.put(ContentTypeHeader.class.getName(), new ContentTypeHeaderFieldProvider());

		providers.put(CSeqHeader.class.getName(), new CSeqHeaderFieldProvider());

		providers.put(ExpiresHeader.class.getName(), new ExpiresHeaderFieldProvider());

		providers.put(ToHeader.class.getName(), new NameAddressHeaderFieldProvider());
		providers.put(FromHeader.class.getName(), new NameAddressHeaderFieldProvider());

		providers.put(ViaHeader.class.getName(), new ViaHeaderFieldProvider());

		providers.put(RecordRouteHeader.class.getName(), new RouteHeaderFieldProvider());
		providers.put(RouteHeader.class.getName(), new RouteHeaderFieldProvider());
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		ISIPHeaderFieldProvider specificProvider = providers.get(header.getType());
		if (specificProvider != null)
		{
			return specificProvider.getFieldValues(header);
		}
		// An unknown type yields a fresh empty map, so callers can iterate over the result without
		// a null check.
		return new HashMap<String, String>(0);
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		ISIPHeaderFieldProvider specificProvider = providers.get(header.getType());
		if (specificProvider != null)
		{
			return specificProvider.getFieldText(header, fieldId);
		}
		// Null here means the header type has no provider; a provider that is found also returns
		// null for a field ID it does not recognize.
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{
		// The header is taken from the match's parent, which must be a SIPHeader or the cast
		// throws ClassCastException.
		SIPHeader header = (SIPHeader) fieldMatch.getParent();
		ISIPHeaderFieldProvider specificProvider = providers.get(header.getType());
		if (specificProvider != null)
		{
			return specificProvider.canReplace(fieldMatch, replaceText, original);
		}
		// Replacement is refused for a header type that has no provider.
		return false;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceText, String original)
	{
		SIPHeader header = (SIPHeader) fieldMatch.getParent();
		ISIPHeaderFieldProvider specificProvider = providers.get(header.getType());
		if (specificProvider != null)
		{
			return specificProvider.replace(fieldMatch, replaceText, original);
		}
		// Reports failure without touching the header when no provider exists.
		return false;
	}

	/**
	 * Uses the same lookup as the other methods and returns null for an unmapped type, matching
	 * the providers' null for unknown field IDs.
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		ISIPHeaderFieldProvider specificProvider = providers.get(header.getType());
		if (specificProvider != null)
		{
			return specificProvider.getFieldName(header, fieldId);
		}
		return null;
	}

}
