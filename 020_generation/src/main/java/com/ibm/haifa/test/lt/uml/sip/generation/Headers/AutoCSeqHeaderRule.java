/*
 * Computes a CSeq number for a request from the requests already recorded in a dialog, then wraps
 * it with the method in a model CSeq header. Each child proxy of the dialog is resolved against
 * the test to find the request it refers to.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.Iterator;

public class AutoCSeqHeaderRule {
	public static CSeqHeader createCseqHeader( SIPRequestMethod methodVal, boolean isSendRequest, LTTest lttest, SIPDialog dialog) {

		// Only the ACK method takes the reuse path in generateCSeqNumber; every other method gets
		// the next count.
		int cseqNum = generateCSeqNumber( methodVal == SIPRequestMethod.ACK_LITERAL, isSendRequest, lttest, dialog);
		
		CSeqHeader cseq = SIPTestConstructionFactory.instance.createCSeqHeader( cseqNum, methodVal);
		return cseq;
	}

	// An ACK reuses the number of the last INVITE in the same direction; any other request takes the next number.
	private static int generateCSeqNumber(boolean isAck, boolean isSend, LTTest lttest, SIPDialog dialog) {
		int lastInviteNum = 0; 
		int curNum = 0;
		// Example: a dialog holding a sent INVITE, its ACK and a BYE counts 1 for the INVITE,
		// skips the ACK and counts 2 for the BYE. A new sent request then gets 3 and a sent ACK
		// gets 1. With a null dialog the results are 1 and 0.
		if (dialog != null) {
			Iterator iter = dialog.getChildActions().iterator();	
			while (iter.hasNext()) {
				SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
				SIPRequest rq = (SIPRequest)BehaviorUtil.findElementInTest( lttest, proxy.getHref());
				// If the lookup yields null, instanceof fails and the child is skipped. Each child
				// is cast to SIPMessageProxy first.
				if (rq instanceof SIPRequest) {
					if (rq.getMethod() != SIPRequestMethod.ACK_LITERAL)
						curNum++;
					// An INVITE sets lastInviteNum only when its direction (SendRequest or
					// RecvRequest) matches isSend, so an ACK repeats the INVITE number from its
					// own side.
					if (rq.getMethod() == SIPRequestMethod.INVITE_LITERAL) { 
						if (isSend && rq instanceof SendRequest)
							lastInviteNum = curNum;
						else if ( (!isSend) && (rq instanceof RecvRequest)) {
							lastInviteNum = curNum;
						}
					}
				}
			}
		}
		return isAck ? lastInviteNum : (curNum + 1);
	}
}
