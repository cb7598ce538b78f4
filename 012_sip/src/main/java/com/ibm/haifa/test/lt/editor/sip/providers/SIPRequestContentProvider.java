package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;

import java.util.List;

/**
 * Content provider of SIP requests: the children of a request are its responses, as the live
 * list, so that handlers remove responses through it.
 */
public class SIPRequestContentProvider extends ExtContentProvider {

	public List getChildrenAsList(Object element) {
		if (element instanceof SIPRequest) {
			return ((SIPRequest) element).getResponses();
		}
		return super.getChildrenAsList(element);
	}
}
