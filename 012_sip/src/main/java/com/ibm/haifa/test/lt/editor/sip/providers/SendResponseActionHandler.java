/*
 * Sets where a new SendResponse may be inserted and creates it, within the inherited response
 * action handling.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

public class SendResponseActionHandler extends SIPResponseActionHandler
{
	public boolean isValidParent(CBActionElement parent) {
		if (parent instanceof LTTest) {
			return true;
		}
		if (parent instanceof RecvRequest) {
			return true;
		}
		// Any other parent, including a block that is not a control block, is refused.
		if ((parent instanceof CBBlock)
				&& ((CBBlock) parent).isControlBlock()) {
			return true;
		}
		return false;
	}

	@Override
	public SIPResponse createNewResponse() {
		return SipFactory.eINSTANCE.createSendResponse();
	}
}
