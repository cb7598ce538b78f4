package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>From Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader#getTag <em>Tag</em>}</li>
 * </ul>
 * </p>
 */
public interface FromHeader extends NameAddressHeader {
	/**
	 * Returns the value of the '<em><b>Tag</b></em>' attribute.
	 * @return the value of the '<em>Tag</em>' attribute.
	 * @see #setTag(String)
	 */
	String getTag();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader#getTag <em>Tag</em>}' attribute.
	 * @param value the new value of the '<em>Tag</em>' attribute.
	 * @see #getTag()
	 */
	void setTag(String value);

} // FromHeader
