package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>Content Type Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader#getContentType <em>Content Type</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader#getContentSubType <em>Content Sub Type</em>}</li>
 * </ul>
 * </p>
 */
public interface ContentTypeHeader extends SIPHeader {
	/**
	 * Returns the value of the '<em><b>Content Type</b></em>' attribute.
	 * @return the value of the '<em>Content Type</em>' attribute.
	 * @see #setContentType(String)
	 */
	String getContentType();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader#getContentType <em>Content Type</em>}' attribute.
	 * @param value the new value of the '<em>Content Type</em>' attribute.
	 * @see #getContentType()
	 */
	void setContentType(String value);

	/**
	 * Returns the value of the '<em><b>Content Sub Type</b></em>' attribute.
	 * @return the value of the '<em>Content Sub Type</em>' attribute.
	 * @see #setContentSubType(String)
	 */
	String getContentSubType();

	/**
	 * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader#getContentSubType <em>Content Sub Type</em>}' attribute.
	 * @param value the new value of the '<em>Content Sub Type</em>' attribute.
	 * @see #getContentSubType()
	 */
	void setContentSubType(String value);

} // ContentTypeHeader
