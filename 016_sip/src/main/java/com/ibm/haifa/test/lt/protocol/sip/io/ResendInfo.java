/*
 * Holds one resend candidate: a branch key, an optional message and an absolute expiry time fixed
 * at construction, e.g. created at 1000 ms with delay 500 it expires at 1500. onTime and
 * resendMessage both forward to the parent, so setParent must run first.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import javax.sip.message.Message;

/**
 * SIP message re-sending context: SIP message Candidate + re-sending timer.
 */
public class ResendInfo implements ITimerClient {
	
	private long expirationTime;
	private String branch;
	private Message msg = null;
	private ResendCandidates resendCandidates = null;
	
	public ResendInfo(String branch, long delay) {
		this.branch = branch;
		this.expirationTime = System.currentTimeMillis() + delay;
	}
	
	public void setParent(ResendCandidates resendCandidates) { this.resendCandidates = resendCandidates; }
	
	public void onTime() { resendCandidates.onTime(this); }

	public String getBranch() { return branch; }
	
	public long getExpirationTime() { return expirationTime; }

	public void setMsg(Message msg) { this.msg = msg; }
	
	public Message getMsg() { return msg; }
	
	public void resendMessage() {
		// With no message set, nothing is forwarded.
		if (null == msg) return;
		resendCandidates.resendMessage(msg);
	}
	
}// end - ResendInfo
