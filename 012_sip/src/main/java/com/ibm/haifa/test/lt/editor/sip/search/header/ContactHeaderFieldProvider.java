/*
 * Adds a contact header's expires and q values to the fields the name-address provider already
 * supplies, and passes every other field id to that superclass. Field text, the value map and the
 * field names cover both new ids. Replacement is allowed for expires only: canReplace refuses q,
 * and replace handles expires itself and sends every other id to the superclass.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.Map;

/**
 * Provides fields of contact header
 *
 */
public class ContactHeaderFieldProvider extends NameAddressHeaderFieldProvider {

	@Override
	public String getFieldText(SIPHeader header, String fieldId) {
		ContactHeader contact = (ContactHeader) header;
		if( fieldId.equals( "contact_header_expires" )) { //$NON-NLS-1$
			return contact.getExpires();
		} else if( fieldId.equals( "contact_header_q" )) { //$NON-NLS-1$
			return contact.getQ(); 
		}
		return super.getFieldText(header, fieldId);
	}

	
	@Override
	public Map<String, String> getFieldValues(SIPHeader header) {
		ContactHeader contact = (ContactHeader) header;
		// Starts from the superclass's map and adds the two contact entries to it, so an entry
		// with the same key would overwrite the inherited value.
		Map<String, String> fields = super.getFieldValues(header);
		fields.put("contact_header_expires",  contact.getExpires()); //$NON-NLS-1$ 
		fields.put("contact_header_q",  contact.getQ());   //$NON-NLS-1$
		return fields;
	}

	@Override
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original) {
		// A q match is never replaceable, while expires and inherited fields follow the superclass
		// rule.
		if( fieldMatch.getFieldId().equals("contact_header_q")) { //$NON-NLS-1$
			return false;
		}
		return super.canReplace(fieldMatch, replaceText, original);
	}
	
	@Override
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original) {
		// The parent is cast to ContactHeader before the id is checked, so every match passed here
		// must belong to a contact header.
		ContactHeader contact = (ContactHeader) fieldMatch.getParent();
		if( fieldMatch.getFieldId().equals("contact_header_expires")) { //$NON-NLS-1$
			String newVal = SearchMatchReplacers.replace(contact.getExpires(), replaceTest, fieldMatch, original);
			contact.setExpires(newVal);
			return true;
		}
		return super.replace(fieldMatch, replaceTest, original);
	}

	@Override
	public String getFieldName(SIPHeader header, String fieldId) {
		if( fieldId.equals( "contact_header_expires" )) { //$NON-NLS-1$
			return Messages.getString("ContactHeaderFieldProvider.Expires.FieldName"); //$NON-NLS-1$
		} else if( fieldId.equals( "contact_header_q" )) { //$NON-NLS-1$
			return Messages.getString("ContactHeaderFieldProvider.Q.FieldName"); //$NON-NLS-1$
		}
		return super.getFieldName(header, fieldId);
	}

}
