/*
 * Labels send-request elements in the editor tree and status line by putting the request method
 * into the masks inherited from SIPLabelProvider. It also shows every such element in the bold
 * form of the default JFace font.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.text.MessageFormat;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

public class SendRequestLabelProvider extends SIPLabelProvider {

	@Override
	public String getText(Object element) {
		SendRequest sendRequest = (SendRequest) element;
		String mask = super.getText(element);
		// MessageFormat puts the method in place of the {0} placeholder in the inherited mask.
		return MessageFormat.format(mask, sendRequest.getMethod());
	}
	
	@Override
	public Font getFont(Object element) {
		Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		return boldFont;
	}
	
	@Override
	public String getStatusLine(CBActionElement element) {
		SIPRequest request = (SIPRequest) element;
		String statusLineMask = super.getStatusLine(element);
		return MessageFormat.format(statusLineMask, request.getMethod());
	}
	
}
