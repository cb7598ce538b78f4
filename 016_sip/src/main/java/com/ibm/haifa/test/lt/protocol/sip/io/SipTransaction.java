/*
 * Wraps a javax.sip Transaction with its request send time, a response-arrived flag, a Via list
 * and a CSeq header. Equality follows the identity of the wrapped transaction, so two wrappers of
 * one transaction match in sets and maps.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.ArrayList;

import javax.sip.Transaction;
import javax.sip.header.CSeqHeader;

public class SipTransaction {
	private long reqSendTime = 0;
	private boolean respArrived = false;
	private Transaction transaction;
	private ArrayList viaList;
	private CSeqHeader cseq;

	public SipTransaction(Transaction trans) {
		this.transaction = trans;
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

	public Transaction getTransaction() {
		return transaction;
	}

	public void setViaList(ArrayList viaList) {
		this.viaList = viaList;
	}

	public ArrayList getViaList() {
		return viaList;
	}

	public CSeqHeader getCseq() {
		return cseq;
	}

	public void setCseq(CSeqHeader cseq) {
		this.cseq = cseq;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SipTransaction))
			return false;

		// Compares with ==, not equals; two wrappers that both hold null are equal.
		if (((SipTransaction) o).getTransaction() == this.getTransaction())
			return true;

		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with the == test in equals; a null transaction hashes to 0.
		return System.identityHashCode(this.getTransaction());
	}
}
