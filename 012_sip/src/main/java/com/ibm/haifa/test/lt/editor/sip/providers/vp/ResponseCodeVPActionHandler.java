/*
 * An editor action handler for response-code verification points. It creates one under a received
 * response and clears it from that response on delete. Such points can be added only under a
 * RecvResponse and can never be moved up or down.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.main.providers.action.DefaultLtHandler;

import java.util.List;

public class ResponseCodeVPActionHandler extends DefaultLtHandler {
	
	public CBActionElement createNew(CBActionElement parent) {
		ResponseCodeVP vp = VpFactory.eINSTANCE.createResponseCodeVP();
		// This cast holds only for parents that isValidParent accepts.
		RecvResponse response = (RecvResponse) parent;
		// A new point starts in exact mode, expecting the status code the response already
		// carries. Both bounds start at 0, and the layout provider keeps them read-only while
		// exact is set.
		vp.setExact(true);
		vp.setExpectedCode(response.getStatusCode());
		vp.setHighBound(0);
		vp.setLowBound(0);
		response.setResponseCodeVp(vp);
		return vp;
	}

	public boolean isValidParent(CBActionElement parent) {
		if (parent instanceof RecvResponse) {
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
			if (element instanceof ResponseCodeVP) {
				ResponseCodeVP vp = (ResponseCodeVP) element;
				RecvResponse response = (RecvResponse) vp.getParent();
				if (response != null) {
					response.setResponseCodeVp(null);
				}
				// Handled points leave delList; true means at least one was detached from its
				// response.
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
