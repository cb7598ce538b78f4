/*
 * Holds a dialog's call id, from tag and optional to tag, and compares dialogs by these values.
 * The to tag can be left null and filled in later through setToTag.
 */
package com.ibm.haifa.test.lt.protocol.sip.data;

//this class identifies the dialog for different sessions 
//(includes call id, from tag and to tag)
public class DialogID {
	
	private String callId;
	private String toTag;
	private String fromTag;
	
	
	public DialogID(String callId, String fromTag, String toTag) {
		this.callId = callId;
		this.toTag = toTag;
		this.fromTag = fromTag;
	}

	public DialogID(String callId, String fromTag) {
		this(callId, fromTag, null);
	}

	@Override
	public boolean equals(Object obj) {
		// The argument is cast without a type check. When this object's to tag is null, the other
		// to tag is not compared, so (c, f, null) equals (c, f, t).
		DialogID id = (DialogID)obj;
		boolean res = true;
		if(toTag != null)
			res =  toTag.equals(id.toTag);
		res = res 
		   && fromTag.equals(id.fromTag) 
		   && callId.equals(id.callId);
		return res;
	}
	
	public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append("callId=");
		buf.append(callId);
		buf.append(", fromTag=");
		buf.append(fromTag);
		buf.append(", toTag=");
		buf.append(toTag);
		return buf.toString();
	}

	public String getToTag() {
		return toTag;
	}

	public void setToTag(String toTag) {
		this.toTag = toTag;
	}

	public String getCallId() {
		return callId;
	}

	public String getFromTag() {
		return fromTag;
	}

}
