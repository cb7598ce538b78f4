package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.extensions.ModelErrorChecker;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.text.MessageFormat;

/**
 * The Class ResponseCodeVPChecker.
 *
 */
public class ResponseCodeVPChecker extends ModelErrorChecker{
	
	/**
	 * Instantiates a new response code vp checker.
	 */
	public ResponseCodeVPChecker()
	{
	}
	
	/**
	 * Checks for errors of the ResponseCodeVP vp
	 * 
	 * 
	 * 
	 * @return true if the response code VP contains some an error
	 */
	public boolean hasErrors(CBActionElement actionElement) {
		// Any element that is not a ResponseCodeVP throws ClassCastException here.
		ResponseCodeVP respCodeVp = (ResponseCodeVP)actionElement;
		int exactCode;

		boolean fError=false;

		exactCode = respCodeVp.getExpectedCode();
		// In range mode all three checks run, so every bad bound and an inverted range are each
		// reported. The expected code is ignored.
		if(!respCodeVp.isExact())
		{
			if (checkCode(respCodeVp.getLowBound()))
			{
				createWarning(respCodeVp, MessageFormat.format(Messages.getString("ResponseCodeVPChecker.SUSPICIOUS_STATUS_CODE"), respCodeVp.getLowBound())); //$NON-NLS-1$
				fError = true;
			}
			
			if(checkCode(respCodeVp.getHighBound()))
			{

				createWarning(respCodeVp, MessageFormat.format(Messages.getString("ResponseCodeVPChecker.SUSPICIOUS_STATUS_CODE"), respCodeVp.getHighBound())); //$NON-NLS-1$
				fError=true;
			}
			
			// An inverted range such as 300..200 is an error rather than a warning. Equal bounds
			// pass.
			if(checkRange(respCodeVp.getLowBound(), respCodeVp.getHighBound()))
			{
				createError(respCodeVp, MessageFormat.format(Messages.getString("ResponseCodeVPChecker.WRONG_STATUS_RANGE"), respCodeVp.getLowBound(), respCodeVp.getHighBound())); //$NON-NLS-1$
				fError=true;
			}
		}
		else
		{
			// In exact mode only the expected code is checked, and the bounds are ignored.
			if (checkCode(exactCode)) {
				createWarning(respCodeVp, MessageFormat.format(Messages.getString("ResponseCodeVPChecker.SUSPICIOUS_STATUS_CODE"), exactCode)); //$NON-NLS-1$
				fError = true;
			}
		}

		return fError;
	}

	/**
	 * Check range.
	 *
	 * @param lowBound the low bound
	 * @param highBound the high bound
	 * 
	 * 
	 * 
	 * @return true, if the low bound is greater than the high bound
	 * 
	 */
	private boolean checkRange(int lowBound, int highBound) {
		if(lowBound>highBound)
			return true;
		else
			return false;
	}
	
	/**
	 * Check code.
	 *
	 * @param statusCode the status code
	 * 
	 * 
	 * 
	 * @return true, if the status code is outside 100..699
	 * 
	 */
	private boolean checkCode(int statusCode)
	{
		// SIP status codes run from 100 to 699. For example, 99 and 700 are flagged, while 100 and
		// 699 pass.
		if(statusCode>=100 && statusCode <=699)
			return false;
		else 
			return true;		
	}

}
