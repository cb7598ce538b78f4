package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.text.MessageFormat;

/**
 * Label provider for the <code>SIPResponse</code> model element.
 * <p>
 * This provider augments its super with the display of the status code and reason
 * of the response.
 */
public class SIPResponseLabelProvider extends SIPMessageLabelProvider {
	
	StatusCodeLabelProvider statusLabelProvider = new StatusCodeLabelProvider();

	protected String getLabelText(SIPResponse response) {
		// getReason() must not be null. An empty reason uses the status code label. Otherwise 200
		// with "OK" gives "200 - OK".
		if (response.getReason().length() == 0) {
			return statusLabelProvider.getText(new Integer(response.getStatusCode()));
		} else {
			StringBuffer buf = new StringBuffer();
			buf.append(response.getStatusCode());
			buf.append(" - ");
			buf.append(response.getReason());
			return buf.toString();
		}
	}

	/**
	 * Modify the text of the response action according to
	 * the user choice of status code.
	 * <p>
	 * If there is no custom reason, the action text is the
	 * status code label. Otherwise use the status code value
	 * followed by the reason string.
	 */
	@Override
	public String getText(Object element) {
		SIPResponse response = (SIPResponse) element;
		String mask = super.getText(element);
		// The inherited text is a MessageFormat pattern, and the response label fills its {0}.
		return MessageFormat.format(mask, getLabelText(response));
	}
	
	@Override
	public String getStatusLine(CBActionElement element) {
		SIPResponse response = (SIPResponse) element;
		String statusLineMask = super.getStatusLine(element);
		// Same substitution as getText, applied to the inherited status line pattern.
		return MessageFormat.format(statusLineMask, getLabelText(response));
	}
}
