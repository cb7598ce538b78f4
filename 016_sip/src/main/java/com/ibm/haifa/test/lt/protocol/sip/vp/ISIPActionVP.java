package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.rational.test.lt.execution.core.IVerificationPoint;

/** 
 * SIP action fail Verification Point 
 * 
 */
public interface ISIPActionVP extends IVerificationPoint {

}
