package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

/**
 * Creates RecvResponse elements and limits where they may be inserted.
 */
public class RecvResponseActionHandler extends SIPResponseActionHandler {

	/**
	 * RecvResponse are allowed on:
	 * 1. Global level
	 * 2. Send Request
	 * 3. Control Blocks
	 * @param element
	 * @return true if element is the test, a SendRequest or a control block.
	 */
	public boolean isValidParent(CBActionElement element) {
		if (element instanceof LTTest) return true;
		if (element instanceof SendRequest) return true;
		// Only control blocks qualify; other CBBlock kinds fall through to false.
		if (element instanceof CBBlock) {
			CBBlock block = (CBBlock)element;
			if(block.isControlBlock()) {
				return true;
			}
		}
		return false;
	}

	public SIPResponse createNewResponse() {
		return SipFactory.eINSTANCE.createRecvResponse();
	}
	
}
