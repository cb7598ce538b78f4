package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.icu.text.MessageFormat;

import javax.sip.message.Response;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * The Verification point for checking the SIP response code value. 
 */
public class SIPResponseCodeVP implements ISIPResponseVP {

	private int expCode;
	private boolean exact;
	private int highBound;
	private int lowBound;

	
	/**
	 * Constructs with the expected SIP response code.
	 * @param code
	 * 		The SIP response value expected.
	 * @param exact
	 * 		<code>true</code> if demanded exact match of SIP response code. 
	 * 		otherwise response will be be accepted if it is in the given range. 
	 * @param highBound
	 * 		The upper boundary value of the range.
	 * @param lowBound
	 * 		The lower boundary value of the range.
	 */
	public SIPResponseCodeVP( int code , boolean exact , int highBound , int lowBound ){
		// highBound comes before lowBound in the parameters. Passing them in the other order gives
		// an empty range that no code can match.
		expCode = code;
		this.exact = exact;
		this.highBound = highBound;
		this.lowBound = lowBound;
	}
	
	/**
	 * Verify the response.
	 * @see com.ibm.haifa.test.lt.protocol.sip.vp.ISIPResponseVP#verifyResponse(javax.sip.message.Response)
	 */
	public VerdictEvent verifyResponse(Response response) {
		VerdictEvent verdict = new VerdictEvent();
		
		verdict.setEventType("com.ibm.haifa.test.lt.protocol.sip.vp.SIPResponseCodeVP"); //$NON-NLS-1$
		verdict.setName(Messages.getString("SIPResponseCodeVP.Verdict.Name")); //$NON-NLS-1$
		// no response
		if( response == null ){
			verdict.setVerdict(2);
			StringBuilder message = new StringBuilder();
			// States what was expected: the exact code, or the range as "[low-high]", e.g.
			// "[200-299]".
			if(exact){
				message.append( expCode);
			} else {
				message.append('[');
				message.append(lowBound);
				message.append('-');
				message.append(highBound);
				message.append(']');
			}
			StringBuffer msg = new StringBuffer(MessageFormat.format(										
					Messages.getString("SIPResponseCodeVP.VerdictText.Fail.3"), //$NON-NLS-1$
					new Object[] { message.toString() }));

			verdict.setText(msg.toString());
			return verdict;
		}
		
		// we got response
		int actCode = response.getStatusCode();
		if( exact && actCode  == expCode ){
			verdict.setVerdict(1);
			verdict.setText(Messages.getString("SIPResponseCodeVP.VerdictText.Pass")); //$NON-NLS-1$			
		}else if( !exact && actCode >= lowBound && actCode <= highBound){
			verdict.setVerdict(1);
			verdict.setText(Messages.getString("SIPResponseCodeVP.VerdictText.Pass")); //$NON-NLS-1$			
		}else{
			verdict.setVerdict(2);
			// The text is built as Fail.1, then the expected code or range, then Fail.2, then the
			// actual code.
			StringBuffer msg = new StringBuffer(										
					Messages.getString("SIPResponseCodeVP.VerdictText.Fail.1")); //$NON-NLS-1$
			if(exact)
				msg.append( expCode);					
			else{
				msg.append('[');
				msg.append(lowBound);
				msg.append('-');
				msg.append(highBound);
				msg.append(']');
			}
			msg.append(Messages.getString("SIPResponseCodeVP.VerdictText.Fail.2")); //$NON-NLS-1$					
			msg.append(actCode);
			verdict.setText(msg.toString());			
		}
		return verdict;
	}

}
