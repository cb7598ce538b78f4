package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.HashMap;

import javax.sip.SipProvider;
import javax.sip.message.Message;

/**
 * SIP messages re-sending
 * 
 *   Singleton object providing SIP messages re-sending capability.
 *   
 * Maintains:
 *   a) Map of re-sending candidates (@see: candidates).
 *   b) Re-sending timer (@see: timer)
 *   
 * Also, instantiates re-sending thread (@see: resendThread (ResendThread)) implementing (re-)sending job
 * outside SIPLayer instance.
 */
public class ResendCandidates {
	
	/**
	 * Keyed by branch, so a second candidate with the same branch replaces the first.
	 */
	private HashMap<String, ResendInfo> candidates = new HashMap<String, ResendInfo>();
	private GeneralTimer timer = new GeneralTimer("SipCoreResendTimer");
	private boolean bInitialized = false;
	private ResendThread resendThread;

	private static ResendCandidates instance = new ResendCandidates();
	public static ResendCandidates getInstance() { return instance; }
	
	/**
	 * Creation of singleton instance of re-sending candidates.
	 */
	private ResendCandidates() {
	}// end - ResendCandidates()


	
	/**
	 * Only the first call creates and starts the thread and timer. Later calls are ignored, even
	 * with another provider.
	 */
	public synchronized void init(SipProvider provider) {
		if (bInitialized) return;
		resendThread = new ResendThread("ResendThread", provider);
		resendThread.start();
		timer.init(new RetrCtxQueue(), 10);
		// Set last, so add, get and onTime stay no-ops until the thread and timer exist.
		bInitialized = true;
	}

	
	/**
	 * Callback on re-sending timer. 
	 * @param rinfo - ResendInfo instance
	 */
	public synchronized void onTime(ResendInfo rinfo) {
		// Only drops the map entry; no message is re-sent from here.
		if (!bInitialized) return;
		candidates.remove(rinfo.getBranch());
	}// end - onTime(ResendInfo)
	
	
	
	/**
	 * @param Message msg
	 * @return String - always null
	 */
	private String getBranch(Message msg) {
		return null;
	} // end - getBranch(Message)
	

	
	/**
	 * Re-sending messages candidates registration routine.
	 * @param rinfo - Candidate to (re-)sending
	 */
	private synchronized void add(ResendInfo rinfo) {
		if (!bInitialized) return;
		candidates.put(rinfo.getBranch(), rinfo);
		// Parent must be set before subscribing, because the timer callback reaches onTime through
		// it.
		rinfo.setParent(this);
		timer.subscribe(rinfo);
	}// end - add(ResendInfo)
	
	
	
	/**
	 * @param String branch
	 * @return ResendInfo if exists for the argument branch otherwise null
	 */
	private synchronized ResendInfo get(String branch) {
		if (!bInitialized) return null;
		return candidates.get(branch);
	}// end - get(String)
	

	/**
	 * Event handler on (Invalidated) message.
	 * @param msg - re-sending candidate Message
	 */
	public void onMsg(Message msg) {
	}// end - onMsg(Message)
	

	/**
	 * SIPLayer (re-)sending gateway API.
	 * Sends re-sending candidates to the corresponding re-sending thread
	 * instance of ResendThread
	 * 
	 * @param msg
	 */
	public void resendMessage(Message msg) { resendThread.putMsg(msg); }
	

	private String logHeader() {
		String threadName = Thread.currentThread().getName();
		long timeMs = System.currentTimeMillis();
		return new StringBuilder().append("[").append(timeMs).append("]")
			.append("[T:").append(threadName).append("]")
			.toString();
	} //end - logHeader()
	
}// end - ResendCandidates
