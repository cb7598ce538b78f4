package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>Contact Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader#getQ <em>Q</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader#getExpires <em>Expires</em>}</li>
 * </ul>
 * </p>
 */
public interface ContactHeader extends NameAddressHeader {
	/**
	 * Returns the value of the '<em><b>Q</b></em>' attribute.
	 * @return the value of the '<em>Q</em>' attribute.
	 * @see #setQ(String)
	 */
	String getQ();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader#getQ <em>Q</em>}' attribute.
	 * @param value the new value of the '<em>Q</em>' attribute.
	 * @see #getQ()
	 */
	void setQ(String value);

	/**
	 * Returns the value of the '<em><b>Expires</b></em>' attribute.
	 * @return the value of the '<em>Expires</em>' attribute.
	 * @see #setExpires(String)
	 */
	String getExpires();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader#getExpires <em>Expires</em>}' attribute.
	 * @param value the new value of the '<em>Expires</em>' attribute.
	 * @see #getExpires()
	 */
	void setExpires(String value);

} // ContactHeader
