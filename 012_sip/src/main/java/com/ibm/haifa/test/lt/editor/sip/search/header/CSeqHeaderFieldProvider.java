/*
 * Makes a CSeq header's method and sequence number searchable but not replaceable. Both values are
 * offered as text under fixed field ids, while canReplace and replace refuse every match and leave
 * the header untouched.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;

import java.util.HashMap;
import java.util.Map;

public class CSeqHeaderFieldProvider implements ISIPHeaderFieldProvider {

	@Override
	public String getFieldText(SIPHeader header, String fieldId) {
		CSeqHeader cseq = (CSeqHeader) header;
		if( fieldId.equals( "cseq_header_method" )) { //$NON-NLS-1$
			// The method is reported by its name, and the number is reported as decimal text, so
			// 42 is searched as "42".
			return cseq.getMethod().getName();
		} else if( fieldId.equals( "cseq_header_number" )) { //$NON-NLS-1$
			return Integer.toString(cseq.getNumber()); 
		} 
		return null;
	}
	
	@Override
	public Map<String, String> getFieldValues(SIPHeader header) {
		CSeqHeader cseq = (CSeqHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("cseq_header_method", cseq.getMethod().getName()); //$NON-NLS-1$
		fields.put("cseq_header_number", Integer.toString(cseq.getNumber()));  //$NON-NLS-1$
		return fields;
	}

	@Override
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original) {
		// Returning false marks every CSeq match as read-only, and replace below also returns
		// false without touching the header.
		return false;
	}

	@Override
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original) {
		return false;
	}

	@Override
	public String getFieldName(SIPHeader header, String fieldId) {
		if( fieldId.equals( "cseq_header_method" )) { //$NON-NLS-1$
			return  Messages.getString("CSeqHeaderFieldProvider.Method.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "cseq_header_number" )) { //$NON-NLS-1$
			return Messages.getString("CSeqHeaderFieldProvider.Number.FieldName"); //$NON-NLS-1$ 
		} 
		// Unknown ids return null, the same as in getFieldText.
		return null;
	}

}
