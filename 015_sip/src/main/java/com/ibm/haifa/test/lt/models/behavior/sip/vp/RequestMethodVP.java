package com.ibm.haifa.test.lt.models.behavior.sip.vp;

import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;

/**
 * A representation of the model object '<em><b>Request Method VP</b></em>': checks the method of
 * a received request.
 */
public interface RequestMethodVP extends VerificationPoint {
	String getExpectedMethod();

	void setExpectedMethod(String value);

} // RequestMethodVP
