/*
 * Exposes the whole text of a simple header as one field keyed "simple_header_text".
 * getFieldValues and getFieldText read the text, canReplace accepts any replacement, replace
 * writes the result back through setText, and getFieldName supplies the localized label.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class SimpleHeaderFieldProvider implements ISIPHeaderFieldProvider
{

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		SimpleHeader simple = (SimpleHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("simple_header_text", simple.getText());
		return fields;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		// The cast runs before the ID check, so a header that is not a simple header throws
		// ClassCastException even when the ID is unknown.
		SimpleHeader simple = (SimpleHeader) header;
		if (fieldId.equals("simple_header_text"))
		{
			return simple.getText();
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{
		// The value is free text, so no replacement is ever refused.
		return true;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceText, String original)
	{
		// The field ID is not checked because the text is the only field, so the text is rewritten
		// and success is reported whatever the match.
		SimpleHeader simple = (SimpleHeader) fieldMatch.getParent();
		// The current text, the replacement, the match and the original text all go to the
		// framework helper, which returns the new whole value stored below.
		String newVal = SearchMatchReplacers.replace(simple.getText(), replaceText, fieldMatch, original);
		simple.setText(newVal);
		return true;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldName(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		if (fieldId.equals("simple_header_text"))
		{
			return Messages.getString("SimpleHeaderFieldProvider.Value.FieldName");
		}
		// An unknown ID gets no label.
		return null;
	}

}
