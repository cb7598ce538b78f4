/*
 * Fills an RPT test from a sequence diagram by walking the interaction's fragments in order. For
 * each message the tester lifeline sends or receives, it builds the matching send or receive,
 * request or response element. Order matters: a sent response is linked to a received request
 * already in the test, so that request's fragment must come first.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.List;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;

public class SipRptTest {
	
	public static void createNewRPTTest (Lifeline tester, Interaction interaction, LTTest lttest, SIPTestConstructionConfiguration config){
		Message msg = null;
		if (tester==null)
			return;
		List fragments = interaction.getFragments();
		for (int i=0;i< fragments.size();i++){
			msg = Uml2SDUtil.getSendMessage(tester, fragments.get(i));
			if (msg!=null){
				// A name that is a known request method is taken as a request first; names that
				// are neither a method nor start with three digits that parse as a number are
				// skipped.
				boolean msgType = SipRptUtil.isRequest(msg.getName().toUpperCase());
				//request
				if (msgType){
					SendSIPRequest.createSendRequest(msg, (CBActionElement)lttest, config);
				}
				//response
				else if (SipRptUtil.isResponse(msg.getName().toUpperCase())) {
					SendSIPResponse.createSendResponse(msg, lttest, config);
				} 
			} else {
				msg = Uml2SDUtil.getRecvMessage(tester, fragments.get(i));
				if (msg!=null){
					boolean msgType = SipRptUtil.isRequest(msg.getName().toUpperCase());
					//request
					if (msgType){
						RecvSIPRequest.createRecvRequest(msg, (CBActionElement)lttest, config);
					}
					//response
					else if (SipRptUtil.isResponse(msg.getName().toUpperCase())) {
						RecvSIPResponse.createRecvResponse(msg, lttest, config);
					} 
				}
			}
		}
	}
}
