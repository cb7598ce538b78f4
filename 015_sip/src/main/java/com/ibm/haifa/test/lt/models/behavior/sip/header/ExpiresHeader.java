package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>Expires Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader#getDuration <em>Duration</em>}</li>
 * </ul>
 * </p>
 */
public interface ExpiresHeader extends SIPHeader {
	/**
	 * Returns the value of the '<em><b>Duration</b></em>' attribute.
	 * @return the value of the '<em>Duration</em>' attribute.
	 * @see #setDuration(int)
	 */
	int getDuration();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader#getDuration <em>Duration</em>}' attribute.
	 * @param value the new value of the '<em>Duration</em>' attribute.
	 * @see #getDuration()
	 */
	void setDuration(int value);

} // ExpiresHeader
