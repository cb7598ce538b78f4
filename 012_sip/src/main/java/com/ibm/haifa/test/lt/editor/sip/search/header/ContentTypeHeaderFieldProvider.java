/*
 * Makes a content-type header's type and subtype searchable and replaceable through two fixed
 * field ids. getFieldText and getFieldName map an id to its value or localized name, and
 * getFieldValues returns both values in a new map. replace rewrites only the matched part, in
 * place, on the header that owns the match.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class ContentTypeHeaderFieldProvider implements ISIPHeaderFieldProvider {

	@Override
	public String getFieldText(SIPHeader header, String fieldId) {
		// A header of the wrong type makes the cast throw ClassCastException, and unknown ids
		// return null.
		ContentTypeHeader contentType = (ContentTypeHeader) header;
		if( fieldId.equals( "content_type_header_subtype" )) { //$NON-NLS-1$
			return contentType.getContentSubType();
		} else if( fieldId.equals( "content_type_header_type" )) { //$NON-NLS-1$
			return contentType.getContentType();
		}
		return null;
	}
	
	@Override
	public Map<String, String> getFieldValues(SIPHeader header) {
		ContentTypeHeader contentType = (ContentTypeHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("content_type_header_subtype", contentType.getContentSubType()); //$NON-NLS-1$
		fields.put("content_type_header_type", contentType.getContentType()); //$NON-NLS-1$
		return fields;
	}

	@Override
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original) {
		// Both the type and the subtype may always be replaced.
		return true;
	}

	@Override
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original) {
		// Example: for a content_type_header_subtype match, the current subtype and the
		// replacement text go through SearchMatchReplacers.replace, and setContentSubType stores
		// the result while the type is left alone. Unknown ids return false.
		ContentTypeHeader contentType = (ContentTypeHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		if( fieldId.equals( "content_type_header_subtype" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(contentType.getContentSubType(), replaceTest, fieldMatch, original);
			contentType.setContentSubType(newVal);			
			return true;
		} else if( fieldId.equals( "content_type_header_type" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(contentType.getContentType(), replaceTest, fieldMatch, original);
			contentType.setContentType(newVal);
			return true;
		} 
		return false;
	}

	@Override
	public String getFieldName(SIPHeader header, String fieldId) {
		// Names come from the localized message bundle, and unknown ids return null.
		if( fieldId.equals( "content_type_header_subtype" )) { //$NON-NLS-1$
			return Messages.getString("ContentTypeHeaderFieldProvider.SubType.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "content_type_header_type" )) { //$NON-NLS-1$
			return Messages.getString("ContentTypeHeaderFieldProvider.Type.FieldName"); //$NON-NLS-1$
		} 
		return null;
	}

}
