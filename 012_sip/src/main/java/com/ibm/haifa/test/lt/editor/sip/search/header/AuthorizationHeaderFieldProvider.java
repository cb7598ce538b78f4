/*
 * Lets the editor's search find and replace text in four authorization-header values: password,
 * qop, realm and user name. Each value is keyed by a fixed field id, and getFieldText,
 * getFieldValues, replace and getFieldName all branch on the same four ids, so they must stay in
 * step. Reads take the header as a parameter, while replacement edits the header found as the
 * match's parent, through its getters and setters.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

/**
 * Field provider for authorization header
 *
 */
public class AuthorizationHeaderFieldProvider implements ISIPHeaderFieldProvider {

	@Override
	public String getFieldText(SIPHeader header, String fieldId) {
		// Only an AbstractAuthorizationHeader is accepted, since the cast throws otherwise; ids
		// other than the four return null.
		AbstractAuthorizationHeader auth = (AbstractAuthorizationHeader) header;
		if( fieldId.equals( "authorization_header_passwd" )) { //$NON-NLS-1$
			return auth.getPassword();
		} else if( fieldId.equals( "authorization_header_qop" )) { //$NON-NLS-1$
			return auth.getQop();
		} else if( fieldId.equals( "authorization_header_realm" )) { //$NON-NLS-1$
			return auth.getRealm();
		} else if( fieldId.equals( "authorization_header_username" )) { //$NON-NLS-1$
			return auth.getUsername();
		}
		return null;
	}
	
	@Override
	public Map<String, String> getFieldValues(SIPHeader header) {
		AbstractAuthorizationHeader auth = (AbstractAuthorizationHeader) header;
		// A fresh map is built on each call and holds all four values, so the password text is
		// scanned along with the others.
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("authorization_header_passwd", auth.getPassword()); //$NON-NLS-1$
		fields.put("authorization_header_qop", auth.getQop()); //$NON-NLS-1$
		fields.put("authorization_header_realm", auth.getRealm()); //$NON-NLS-1$
		fields.put("authorization_header_username", auth.getUsername()); //$NON-NLS-1$ 
		return fields;
	}

	@Override
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original) {
		// Every field, the password included, may be replaced.
		return true;
	}

	@Override
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original) {
		// Example: a match on authorization_header_realm reads getRealm(), passes it with the
		// replacement text to SearchMatchReplacers.replace, stores the result with setRealm and
		// returns true. Any other id returns false with the header unchanged.
		AbstractAuthorizationHeader auth = (AbstractAuthorizationHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		if( fieldId.equals( "authorization_header_passwd" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getPassword(), replaceTest, fieldMatch, original);
			auth.setPassword(newVal);
			return true;
		} else if( fieldId.equals( "authorization_header_qop" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getQop(), replaceTest, fieldMatch, original);
			auth.setQop(newVal);
			return true;
		} else if( fieldId.equals( "authorization_header_realm" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getRealm(), replaceTest, fieldMatch, original);
			auth.setRealm(newVal);
			return true;
		} else if( fieldId.equals( "authorization_header_username" )) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(auth.getUsername(), replaceTest, fieldMatch, original);
			auth.setUsername(newVal);
			return true;
		}
		return false;
	}

	@Override
	public String getFieldName(SIPHeader header, String fieldId) {
		// Display names come from the localized message bundle, and unknown ids return null.
		if( fieldId.equals( "authorization_header_passwd" )) { //$NON-NLS-1$
			return Messages.getString("AuthorizationHeaderFieldProvider.Password.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "authorization_header_qop" )) { //$NON-NLS-1$
			return Messages.getString("AuthorizationHeaderFieldProvider.Qop.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "authorization_header_realm" )) { //$NON-NLS-1$
			return Messages.getString("AuthorizationHeaderFieldProvider.Realm.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "authorization_header_username" )) { //$NON-NLS-1$
			return Messages.getString("AuthorizationHeaderFieldProvider.Username.FieldName"); //$NON-NLS-1$
		}
		return null;
	}

}
