/*
 * Holds the state of one transaction: when its request was sent, whether a response arrived, a Via
 * list and a CSeq header, each filled in through setters after construction. Equality and hashing
 * use only the transaction id, so objects with the same id match in hash-based collections.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import jain.protocol.ip.sip.header.CSeqHeader;

import java.util.ArrayList;

public class Transaction 
{
	private long reqSendTime = 0;
	private boolean respArrived = false;
	private long transactionId = 0;
	private ArrayList viaList = null;
	private CSeqHeader cseq = null;
	
	public Transaction(long transId)
	{
		transactionId = transId;
	}

	public long getReqSendTime() {
		return reqSendTime;
	}

	public void setReqSendTime(long reqSendTime) {
		this.reqSendTime = reqSendTime;
	}

	public boolean isRespArrived() {
		return respArrived;
	}

	public void setRespArrived(boolean respArrived) {
		this.respArrived = respArrived;
	}

	public long getTransactionId() {
		return transactionId;
	}
	
	public void setViaList(ArrayList viaList)
	{
		this.viaList = viaList;
	}
	
	public ArrayList getViaList()
	{
		return viaList;
	}

	public CSeqHeader getCseq() {
		return cseq;
	}

	public void setCseq(CSeqHeader cseq) {
		this.cseq = cseq;
	}
	
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Transaction))
			return false;
		
		if (((Transaction)obj).getTransactionId() == getTransactionId())
				return true;
		return false;
	}

	public int hashCode()
	{
		// Folds the 64-bit id into an int as Long.hashCode does, e.g. id 5 gives 5, keeping it
		// consistent with equals.
		return (int)(transactionId ^ (transactionId >>> 32));
	}
}
