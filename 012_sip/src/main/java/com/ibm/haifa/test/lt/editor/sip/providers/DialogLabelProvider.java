package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.text.MessageFormat;

public class DialogLabelProvider extends SIPLabelProvider {

	public String getText(Object element) {
		SIPDialog dialog = (SIPDialog) element;
		String mask = super.getText(element);
		// The base label is a MessageFormat mask whose {0} receives the dialog ID.
		return MessageFormat.format(mask, dialog.getDialogID());
	}
	
	/**
	 * Get the status line associated with the test element.
	 * 
	 * @param element
	 *            The element to be evaluated
	 * @return The status line, formatted with the dialog ID.
	 */
	public String getStatusLine(CBActionElement element) {
		// Same substitution as getText. The element must be a SIPDialog or the cast throws
		// ClassCastException.
		String statusLineMask = super.getStatusLine(element);
		SIPDialog dialog = (SIPDialog) element;
		return MessageFormat.format(statusLineMask, dialog.getDialogID());
	}
	
	
}
