package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.haifa.test.lt.protocol.sip.Messages;

import java.text.MessageFormat;

import javax.sip.message.Request;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Verification point for checking the SIP request METHOD
 * Examines if the incoming request has the expected method
 */
public class SIPRequestMethodVP implements ISIPRequestVP {

	private String expMethod;

	/**
	 * Constructs with the expected SIP method.
	 * @param method
	 * 		The SIP METHOD expected in the received request .
	 */
	public SIPRequestMethodVP(String method){
		// With a null expected method, every non-null request goes to the last branch, because
		// equals(null) is false.
		this.expMethod = method;
	}
	
		
	/**
	 * Verifies that the request exists and has the expected method
	 */
	public VerdictEvent verifyRequest(Request request){
		
		VerdictEvent verdict = new VerdictEvent();
		verdict.setName(Messages.getString("SIPRequestMethodVP.VerdictName")); //$NON-NLS-1$ 
		verdict.setEventType("com.ibm.haifa.test.lt.protocol.sip.vp.SIPRequestMethodVP"); //$NON-NLS-1$
			
		
		// The method comparison is exact and case-sensitive. A null request and a wrong method
		// both get verdict 2 and reason 2, and differ only in their text.
		if( request != null && request.getMethod().equals(expMethod) ){
			verdict.setVerdict(1);
			verdict.setText( MessageFormat.format(Messages.getString(
					"SIPRequestMethodVP.VerdictText.Pass"),new Object[]{request.getMethod()
							})); //$NON-NLS-1$
		}
		else if( request == null  ){
			verdict.setVerdict(2);
			verdict.setReason(2);
			verdict.setText( MessageFormat.format(Messages.getString(
					"SIPRequestMethodVP.VerdictText.NORequestRecieved"),new Object[]{expMethod
					})); //$NON-NLS-1$		
		}else{
			verdict.setVerdict(2);
			verdict.setReason(2);
			verdict.setText( MessageFormat.format(Messages.getString(
					"SIPRequestMethodVP.VerdictText.Fail.1"),new Object[]{expMethod,request.getMethod()
									})); //$NON-NLS-1$		
		}
		

		return verdict;
		
	}
}
