/*
 * An editor action handler for request-method verification points. It creates one under a received
 * request, seeded with that request's method name, and detaches it from its request on delete.
 * Such a point can be added only under a RecvRequest and can never be moved up or down.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.main.providers.action.DefaultLtHandler;

import java.util.List;

public class RequestMethodVPActionHandler extends DefaultLtHandler {
	
	public CBActionElement createNew(CBActionElement parent) {
		RequestMethodVP vp = VpFactory.eINSTANCE.createRequestMethodVP();
		// This cast holds only for parents that isValidParent accepts.
		RecvRequest request = (RecvRequest) parent;
		vp.setExpectedMethod(request.getMethod().getName());
		request.setMethodVp(vp);
		return vp;
	}

	public boolean isValidParent(CBActionElement parent) {
		if (parent instanceof RecvRequest) {
			return true;
		}
		return false;
	}
	
	public boolean doRemove(final List delList) {
		boolean fDeleted = false;
		// Iterates over a snapshot because matching points are removed from delList inside the
		// loop.
		Object deleteCandidates[] = delList.toArray();
		for (int i = 0; i < deleteCandidates.length; i++) {
			Object element = deleteCandidates[i];
			if (element instanceof RequestMethodVP) {
				RequestMethodVP vp = (RequestMethodVP) element;
				RecvRequest request = (RecvRequest) vp.getParent();
				if (request != null) {
					request.setMethodVp(null);
				}
				// Removing the point from delList marks it as handled here; entries of other types
				// stay in the list, and true means at least one point was detached.
				delList.remove(vp);
				fDeleted = true;
			}
		}
		return fDeleted;
	}
	
	public boolean canMoveDown(final CBActionElement element) {
		return false;
	}

	public boolean canMoveUp(final CBActionElement element) {
		return false;
	}
}
