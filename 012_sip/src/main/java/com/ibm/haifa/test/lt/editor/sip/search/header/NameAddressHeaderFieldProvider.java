/*
 * Exposes the display name and URI of a name-address header, which the adapter uses for To and
 * From, as two text fields keyed "name_addr_header_dispname" and "name_addr_header_uri".
 * getFieldValues, getFieldText, replace and getFieldName all branch on these two IDs, so a new
 * field must be added to all four before it can be found, edited and labeled. canReplace accepts
 * any text because both fields are free strings.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class NameAddressHeaderFieldProvider implements ISIPHeaderFieldProvider
{
	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		// The cast comes before the ID test, so a header of another type throws ClassCastException
		// even for an unknown ID.
		NameAddressHeader na = (NameAddressHeader) header;
		if (fieldId.equals("name_addr_header_dispname"))
		{
			return na.getDisplayName();
		}
		else if (fieldId.equals("name_addr_header_uri"))
		{
			return na.getUri();
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		NameAddressHeader na = (NameAddressHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		// HashMap accepts null values, so a null display name or URI is stored as a null entry
		// rather than left out.
		fields.put("name_addr_header_dispname", na.getDisplayName());
		fields.put("name_addr_header_uri", na.getUri());
		return fields;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{
		return true;
	}

	/*
	 * @see
	 * com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.
	 * editor.framework.kernel.search.FieldMatch, java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original)
	{
		// The target header comes from the match's parent, and the match's own field ID picks
		// which of the two setters runs, so only that one field is rewritten.
		NameAddressHeader na = (NameAddressHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		if (fieldId.equals("name_addr_header_dispname"))
		{
			String newVal = SearchMatchReplacers.replace(na.getDisplayName(), replaceTest, fieldMatch, original);
			na.setDisplayName(newVal);
			return true;
		}
		else if (fieldId.equals("name_addr_header_uri"))
		{
			String newVal = SearchMatchReplacers.replace(na.getUri(), replaceTest, fieldMatch, original);
			na.setUri(newVal);
			return true;
		}
		// An unrecognized field ID changes nothing and reports failure.
		return false;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldName(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		if (fieldId.equals("name_addr_header_dispname"))
		{
			return Messages.getString("NameAddressHeaderFieldProvider.DispName.FieldName");
		}
		if (fieldId.equals("name_addr_header_uri"))
		{
			return Messages.getString("NameAddressHeaderFieldProvider.Uri.FieldName");
		}
		return null;
	}

}
