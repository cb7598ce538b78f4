package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Simple Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader#getText <em>Text</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader#getHeaderName <em>Header Name</em>}</li>
 * </ul>
 *
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getSimpleHeader()
 * @model
 * @generated
 */
public interface SimpleHeader extends SIPHeader {
  /**
   * Returns the value of the '<em><b>Text</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Text</em>' attribute isn't clear, there really should be more of a
   * description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Text</em>' attribute.
   * @see #setText(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getSimpleHeader_Text()
   * @model
   * @generated
   */
  String getText();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader#getText <em>Text</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Text</em>' attribute.
   * @see #getText()
   * @generated
   */
  void setText(String value);

  /**
   * Returns the value of the '<em><b>Header Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Header Name</em>' attribute isn't clear, there really should be
   * more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Header Name</em>' attribute.
   * @see #setHeaderName(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getSimpleHeader_HeaderName()
   * @model
   * @generated
   */
  @Override
  String getHeaderName();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader#getHeaderName <em>Header Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Header Name</em>' attribute.
   * @see #getHeaderName()
   * @generated
   */
  void setHeaderName(String value);

} // SimpleHeader
