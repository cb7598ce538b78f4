/*
 * Exposes the URI of route-style headers, which the adapter uses for both Route and Record-Route,
 * as one text field keyed "route_header_uri". getFieldValues and getFieldText read the URI,
 * replace writes it back, and getFieldName takes its label from Messages. canReplace accepts any
 * text because the URI is a free string.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class RouteHeaderFieldProvider implements ISIPHeaderFieldProvider
{

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{
		return true;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldName(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		// Any other ID gets null, which the adapter passes straight back to its caller.
		if (fieldId.equals("route_header_uri"))
		{
			return Messages.getString("RouteHeaderFieldProvider.Uri.FieldName");
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		// The cast happens only after the ID matches, so an unknown ID returns null for any header
		// type without throwing.
		if (fieldId.equals("route_header_uri"))
		{
			return ((AbstractRouteHeader) header).getUri();
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		AbstractRouteHeader route = (AbstractRouteHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("route_header_uri", route.getUri());
		return fields;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original)
	{
		// Casting to AbstractRouteHeader lets this one method serve both subtypes registered in
		// the adapter. Whether anything changes depends only on the match's field ID, not on a
		// parameter.
		AbstractRouteHeader route = (AbstractRouteHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		if (fieldId.equals("route_header_uri"))
		{
			String newVal = SearchMatchReplacers.replace(route.getUri(), replaceTest, fieldMatch, original);
			route.setUri(newVal);
			return true;
		}
		// Any other field ID leaves the header untouched and reports failure.
		return false;
	}

}
