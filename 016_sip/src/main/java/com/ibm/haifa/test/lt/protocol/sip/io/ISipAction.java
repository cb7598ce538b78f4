package com.ibm.haifa.test.lt.protocol.sip.io;

/**
 * The class represents the right for an action to be active as an element 
 * in a dialog.
 */
public interface ISipAction {
	
	/**
	 * @param sipEventData
	 */
	public void setSipEventData ( SipEventData sipEventData );

	/**
	 * @return SipEventData
	 */
	public SipEventData getSipEventData ();
	
	/**
	 * @param state
	 */
	public void setSipActionState ( int state );

	/**
	 * @return int
	 */
	public int getSipActionState ();
}
