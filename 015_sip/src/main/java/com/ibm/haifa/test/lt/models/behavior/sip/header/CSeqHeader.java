package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;

/**
 * A representation of the model object '<em><b>CSeq Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader#getNumber <em>Number</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader#getMethod <em>Method</em>}</li>
 * </ul>
 * </p>
 */
public interface CSeqHeader extends SIPHeader {
	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * @return the value of the '<em>Number</em>' attribute.
	 * @see #setNumber(int)
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader#getNumber <em>Number</em>}' attribute.
	 * @param value the new value of the '<em>Number</em>' attribute.
	 * @see #getNumber()
	 */
	void setNumber(int value);

	/**
	 * Returns the value of the '<em><b>Method</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod}.
	 * @return the value of the '<em>Method</em>' attribute.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod
	 * @see #setMethod(SIPRequestMethod)
	 */
	SIPRequestMethod getMethod();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader#getMethod <em>Method</em>}' attribute.
	 * @param value the new value of the '<em>Method</em>' attribute.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod
	 * @see #getMethod()
	 */
	void setMethod(SIPRequestMethod value);

} // CSeqHeader
