package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>RAck Header</b></em>': the response number and
 * the CSeq of the reliable provisional response it acknowledges.
 */
public interface RAckHeader extends SIPHeader {
	int getRackNumber();

	void setRackNumber(int value);

	CSeqHeader getCseq();

	void setCseq(CSeqHeader value);

} // RAckHeader
