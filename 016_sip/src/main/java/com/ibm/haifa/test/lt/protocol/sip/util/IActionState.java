/*
 * Integer codes for the states an action moves through, from not started, through waiting for a
 * SIP event, to finishing, numbered 1 to 7.
 */
package com.ibm.haifa.test.lt.protocol.sip.util;

/**
 * Enumerator like class, representing Action current state
 */
public interface IActionState {

	public static final int NOT_STARTED = 1;
	public static final int STARTED = 2;
	public static final int WAIT_FOR_SIP_EVENT = 3;
	public static final int MSG_READY = 4;
	public static final int TIMED_OUT = 5;
	public static final int WAIT_TO_FINISH = 6;
	public static final int FINISH_NOW = 7;

}
