/*
 * Exposes an authenticate header's qop and realm values to the editor's search. Callers can read a
 * field's text or localized name by id, scan both values through a map, or replace text inside
 * either value in place. Every method branches on the same two id strings, so adding a field means
 * updating all four lookups together.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class AuthenticateHeaderFieldProvider implements ISIPHeaderFieldProvider {

	@Override
	public String getFieldText(SIPHeader header, String fieldId) {
		
		// The cast throws ClassCastException for any other header type, and an unrecognised field
		// id yields null.
		AbstractAuthenticateHeader auth = (AbstractAuthenticateHeader) header;
		if( fieldId.equals( "authenticate_header_qop" )) { //$NON-NLS-1$
			return auth.getQop();
		} else if( fieldId.equals( "authenticate_header_realm" )) { //$NON-NLS-1$
			return auth.getRealm();
		} 
		
		return null;
	}
	
	@Override
	public Map<String, String> getFieldValues(SIPHeader header) {
		AbstractAuthenticateHeader auth = (AbstractAuthenticateHeader) header;
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("authenticate_header_qop", auth.getQop()); //$NON-NLS-1$
		fields.put("authenticate_header_realm", auth.getRealm()); //$NON-NLS-1$
		return fields;
	}

	@Override
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original) {
		// Both fields accept replacement, whatever the replacement text is.
		return true;
	}

	@Override
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original) {
		// The header to edit is the match's parent, not one passed in.
		// SearchMatchReplacers.replace builds the new value from the current text, the
		// replacement, the match and the original text, and the setter stores it; an unrecognised
		// id returns false and changes nothing.
		AbstractAuthenticateHeader auth = (AbstractAuthenticateHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		if( fieldId.equals( "authenticate_header_qop" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getQop(), replaceTest, fieldMatch, original);
			auth.setQop(newVal);
			return true;
		} else if( fieldId.equals( "authenticate_header_realm" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getRealm(), replaceTest, fieldMatch, original);
			auth.setRealm(newVal);
			return true;
		}
		return false;
	}

	@Override
	public String getFieldName(SIPHeader header, String fieldId) {
		if( fieldId.equals( "authenticate_header_qop" )) { //$NON-NLS-1$
			return Messages.getString("AuthenticateHeaderFieldProvider.qop.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "authenticate_header_realm" )) { //$NON-NLS-1$
			return Messages.getString("AuthenticateHeaderFieldProvider.Realm.FieldName"); //$NON-NLS-1$
		} 
		return null;
	}

}
