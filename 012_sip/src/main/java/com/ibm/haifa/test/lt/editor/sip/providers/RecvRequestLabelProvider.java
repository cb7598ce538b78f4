package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.text.MessageFormat;

import org.eclipse.swt.graphics.Font;

public class RecvRequestLabelProvider extends SIPLabelProvider {

	public String getText(Object element) {
		RecvRequest recvRequest = (RecvRequest) element;
		String mask = super.getText(element);
		// {0} in the base mask receives the received request's method.
		return MessageFormat.format(mask, recvRequest.getMethod());
	}

	public Font getFont(Object element) {
		Font font = super.getFont(element);
		return font;
	}
	
	
	/**
	 * Get the status line associated with the test element.
	 * 
	 * @param element
	 *            The element to be evaluated
	 * @return The status line as provided by the base label provider.
	 */
	public String getStatusLine(CBActionElement element) {
		// No arguments are substituted here, unlike DialogLabelProvider. The base mask is returned
		// unchanged.
		String statusLineMask = super.getStatusLine(element);
		return statusLineMask;
	}

	
}
