/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface VPContent.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps;

import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;

public interface VPContent extends VerificationPoint {
	boolean isAbsence();

	void setAbsence(boolean value);


}
