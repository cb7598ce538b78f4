/*
 * Content verification point for a SIP message body: it decodes the body bytes as UTF-8 and runs
 * the inherited content check on the text.
 */
package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.rational.test.lt.execution.core.IContentVPElement;
import com.ibm.rational.test.lt.execution.core.IVerificationPoint;
import com.ibm.rational.test.lt.execution.core.impl.ContentVP;

import java.io.UnsupportedEncodingException;

import javax.sip.message.Message;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Verification point for checking the content of the SIP message body.
 */
public class SIPMessageContentVP extends ContentVP implements IVerificationPoint {

	/**
	 * @see com.ibm.rational.test.lt.execution.core.impl.ContentVP#ContentVP(IContentVPElement[])
	 */
	public SIPMessageContentVP(IContentVPElement[] elements) {
            super(elements);
    }

	/**
	 * @see com.ibm.rational.test.lt.execution.core.impl.ContentVP#ContentVP(IContentVPElement[], boolean)
	 */
	public SIPMessageContentVP(IContentVPElement[] elements, boolean failIfNoneAreFound) {
            super(elements, failIfNoneAreFound);
    }

	
	
	/**
	 * VP for message body
	 */
	public VerdictEvent verifyMessageBody(Message message){

		VerdictEvent verdict;
		
		String body = null;
		try {
			// The content must be a byte array, because it is cast directly to byte[] before
			// decoding.
			if(message.getContent()!= null)
				body = new String( (byte[])message.getContent(),"UTF-8");
		
			// A message with no content is checked as an empty string, so a verdict is still
			// produced rather than skipped.
			if(body == null)
				body = "";
			
			verdict = verifyContentVP(body );
			verdict.setName(Messages
					.getString("SIPMessageContentVP.VerdictName")); //$NON-NLS-1$ //$NON-NLS-1$
			return verdict;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Null is returned only if UTF-8 is unsupported; every Java platform must support it,
			// so this path is not expected to run.
			return null;
		}
	}

}
