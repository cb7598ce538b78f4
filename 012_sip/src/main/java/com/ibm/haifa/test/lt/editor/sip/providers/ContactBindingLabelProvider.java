/*
 * Labels a contact binding by filling the superclass's text pattern, with {0} as the address of
 * record and {1} as its contacts.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;

import java.text.MessageFormat;

public class ContactBindingLabelProvider extends SIPLabelProvider {

	public String getText(Object element) {
		ContactBinding binding = (ContactBinding) element;
		String mask = super.getText(element);
		return MessageFormat.format(mask, binding.getAddressOfRecord(), binding.getContacts());
	}
	
}
