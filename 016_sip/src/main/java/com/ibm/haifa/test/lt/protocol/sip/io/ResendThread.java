package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.ArrayList;

import javax.sip.SipProvider;
import javax.sip.message.Message;

/**
 * Re-sending thread implementation. 
 * 
 * Collects (re-)sending candidates passed to it outside of SIPLayer instance.
 */
class ResendThread extends Thread {
	
	private SipProvider sipProvider;
	
	/**
	 * Guarded by this thread object's monitor.
	 */
	private ArrayList<Message> msgList = new ArrayList<Message>();

	public ResendThread(String name, SipProvider provider) {
		super(name);
		this.sipProvider = provider;
	}
	
	/**
	 * (Re-)sending thread job; does nothing.
	 */
	public void run() {
	}// end - run()
	
	public void putMsg(Message msg) {
		// notify must run while holding this monitor, or IllegalMonitorStateException is thrown.
		synchronized (this) {
			msgList.add(msg);
			notify();
		}
	}// end - putMsg(Message)
	
}// end - ResendThread
