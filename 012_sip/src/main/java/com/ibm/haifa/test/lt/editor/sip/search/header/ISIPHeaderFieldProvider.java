package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;

import java.util.Map;

/**
 * Provides header-specific functionality for the {@link SIPHeaderSearchAdapter} to accomplish its job.
 */
public interface ISIPHeaderFieldProvider
{

	/**
	 * Gets the set of field values for a specified header.
	 * 
	 * @param header The header to search in.
	 * @return A map of string key (field ID) to string value (field text) containing all the fields for the requested
	 *         header.
	 */
	public Map<String, String> getFieldValues(SIPHeader header);

	/**
	 * Gets the text of a specified field in a specified header.
	 * 
	 * @param header The header to search in.
	 * @param fieldId The ID of the field in question.
	 * @return The field value, as text.
	 */
	public String getFieldText(SIPHeader header, String fieldId);

	/**
	 * Whether the value in a field-match can be replaced.
	 * 
	 * @param fieldMatch A field-match with a text value.
	 * @param replaceText The new value to place in the field.
	 * @param original The original value of the field.
	 * @return Whether the value in a field-match can be replaced
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original);

	/**
	 * Replaces the value in a field-match with another.
	 * 
	 * @param fieldMatch A field-match with a text value.
	 * @param replaceTest The new value to place in the field.
	 * @param original The original value of the field.
	 * @return Whether the value in a field-match was successfully replaced.
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original);

	/**
	 * Returns a localized name for a given field.
	 * 
	 * @param header The header containing the field.
	 * @param fieldId The ID of the field in question.
	 * @return name of the field
	 */
	public String getFieldName(SIPHeader header, String fieldId);
}
