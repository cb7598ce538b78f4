/*
 * Exposes the duration of an Expires header to the editor's search and replace as one field keyed
 * "expires_header_duration". Search reads the duration as decimal text through getFieldValues or
 * getFieldText. canReplace accepts a replacement only if it is a non-negative int, replace writes
 * the new value back through setDuration, and getFieldName supplies the label from Messages.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class ExpiresHeaderFieldProvider implements ISIPHeaderFieldProvider
{

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		// The cast runs before the field ID is checked, so a header that is not an ExpiresHeader
		// throws ClassCastException even for an unknown ID.
		ExpiresHeader expires = (ExpiresHeader) header;
		if (fieldId.equals("expires_header_duration"))
		{
			return Integer.toString(expires.getDuration());
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		ExpiresHeader expires = (ExpiresHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("expires_header_duration", Integer.toString(expires.getDuration()));
		return fields;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{
		try
		{
			int val = Integer.parseInt(replaceText);
			// Only the replacement text itself is checked: "30" passes and "-5" fails, while
			// "abc", "" or "3000000000" (past int range) throw NumberFormatException and fail
			// below.
			return val >= 0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/*
	 * @see
	 * com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.
	 * editor.framework.kernel.search.FieldMatch, java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original)
	{
		// The field ID is not consulted because duration is the only field, so this always reports
		// success; the header is taken from the match's parent, not from a parameter.
		ExpiresHeader expires = (ExpiresHeader) fieldMatch.getParent();
		int newVal = SearchMatchReplacers.replaceInt(Integer.toString(expires.getDuration()), replaceTest,
				fieldMatch, original);
		expires.setDuration(newVal);
		return true;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldName(com.ibm.haifa.test.lt.
	 * models.behavior.sip.header.SIPHeader, java.lang.String)
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		if (fieldId.equals("expires_header_duration"))
		{
			return Messages.getString("ExpiresHeaderFieldProvider.Duration.FieldName");
		}
		return null;
	}

}
