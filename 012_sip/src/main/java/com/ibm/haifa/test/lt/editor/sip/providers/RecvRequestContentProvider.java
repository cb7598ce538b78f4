/*
 * Tree children for a received request: its verification points first, then its responses; other
 * elements use the base provider.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;

import java.util.ArrayList;
import java.util.List;

public class RecvRequestContentProvider extends SIPRequestContentProvider {

	/*
	 * the RecvRequest element lists its verification points before its responses
	 */
	@SuppressWarnings("unchecked")
	public List getChildrenAsList(Object element) {
		if(element instanceof RecvRequest) {
			RecvRequest request = (RecvRequest) element;
			List children = new ArrayList(request.getResponses());
			if(request.getContentVP() != null) {
				children.add(0, request.getContentVP());
			}
			if(request.getMethodVp() != null) {
				// Both VPs are inserted at index 0, so the method VP, added second, ends up first:
				// method VP, content VP, then responses.
				children.add(0, request.getMethodVp());
			}
			return children;
		} else {
			return super.getChildrenAsList(element);
		}
	}
	
}
