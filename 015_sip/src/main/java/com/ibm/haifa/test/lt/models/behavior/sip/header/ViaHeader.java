package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Via Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getMaddr <em>Maddr</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getPort <em>Port</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getTransport <em>Transport</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getReceived <em>Received</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getTtl <em>Ttl</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getHost <em>Host</em>}</li>
 * </ul>
 *
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader()
 * @model
 * @generated
 */
public interface ViaHeader extends SIPHeader {
  /**
   * Returns the value of the '<em><b>Maddr</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Maddr</em>' attribute isn't clear, there really should be more of a
   * description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Maddr</em>' attribute.
   * @see #setMaddr(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Maddr()
   * @model
   * @generated
   */
  String getMaddr();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getMaddr <em>Maddr</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Maddr</em>' attribute.
   * @see #getMaddr()
   * @generated
   */
  void setMaddr(String value);

  /**
   * Returns the value of the '<em><b>Port</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Port</em>' attribute isn't clear, there really should be more of a
   * description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Port</em>' attribute.
   * @see #setPort(int)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Port()
   * @model
   * @generated
   */
  int getPort();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getPort <em>Port</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Port</em>' attribute.
   * @see #getPort()
   * @generated
   */
  void setPort(int value);

  /**
   * Returns the value of the '<em><b>Transport</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Transport</em>' attribute isn't clear, there really should be more
   * of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Transport</em>' attribute.
   * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport
   * @see #setTransport(SIPTransport)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Transport()
   * @model
   * @generated
   */
  SIPTransport getTransport();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getTransport <em>Transport</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Transport</em>' attribute.
   * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport
   * @see #getTransport()
   * @generated
   */
  void setTransport(SIPTransport value);

  /**
   * Returns the value of the '<em><b>Received</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Received</em>' attribute isn't clear, there really should be more
   * of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Received</em>' attribute.
   * @see #setReceived(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Received()
   * @model
   * @generated
   */
  String getReceived();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getReceived <em>Received</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Received</em>' attribute.
   * @see #getReceived()
   * @generated
   */
  void setReceived(String value);

  /**
   * Returns the value of the '<em><b>Ttl</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Ttl</em>' attribute isn't clear, there really should be more of a
   * description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Ttl</em>' attribute.
   * @see #setTtl(int)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Ttl()
   * @model
   * @generated
   */
  int getTtl();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getTtl <em>Ttl</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Ttl</em>' attribute.
   * @see #getTtl()
   * @generated
   */
  void setTtl(int value);

  /**
   * Returns the value of the '<em><b>Version</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Version</em>' attribute isn't clear, there really should be more of
   * a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Version</em>' attribute.
   * @see #setVersion(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Version()
   * @model
   * @generated
   */
  String getVersion();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getVersion <em>Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Version</em>' attribute.
   * @see #getVersion()
   * @generated
   */
  void setVersion(String value);

  /**
   * Returns the value of the '<em><b>Host</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Host</em>' attribute isn't clear, there really should be more of a
   * description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Host</em>' attribute.
   * @see #setHost(String)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getViaHeader_Host()
   * @model
   * @generated
   */
  String getHost();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader#getHost <em>Host</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Host</em>' attribute.
   * @see #getHost()
   * @generated
   */
  void setHost(String value);

} // ViaHeader
