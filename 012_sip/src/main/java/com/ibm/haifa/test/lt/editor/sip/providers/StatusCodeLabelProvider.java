package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label of a SIP status code: the code and its reason phrase, for example "200 OK".
 */
public class StatusCodeLabelProvider extends LabelProvider {

	public String getText(Object element) {
		int code = ((Integer) element).intValue();
		return code + " " + SIPTestEditorPlugin.getReasonText(code); //$NON-NLS-1$
	}
}
