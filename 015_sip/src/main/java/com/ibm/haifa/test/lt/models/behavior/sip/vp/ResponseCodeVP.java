package com.ibm.haifa.test.lt.models.behavior.sip.vp;

import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;

/**
 * A representation of the model object '<em><b>Response Code VP</b></em>': checks the status code
 * of a received response, exactly or within the bounds.
 */
public interface ResponseCodeVP extends VerificationPoint {
	int getExpectedCode();

	void setExpectedCode(int value);

	boolean isExact();

	void setExact(boolean value);

	int getLowBound();

	void setLowBound(int value);

	int getHighBound();

	void setHighBound(int value);

} // ResponseCodeVP
