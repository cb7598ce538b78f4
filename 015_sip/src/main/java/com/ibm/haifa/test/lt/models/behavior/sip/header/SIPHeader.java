package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SIP Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader#isAutoCompute <em>Auto Compute</em>}</li>
 * </ul>
 *
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getSIPHeader()
 * @model
 * @generated
 */
public interface SIPHeader extends LTBlock, DataSourceHost, SubstituterHost, VPContentHost,
    LTInternational {
  /**
   * Returns the value of the '<em><b>Auto Compute</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Auto Compute</em>' attribute isn't clear, there really should be
   * more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Auto Compute</em>' attribute.
   * @see #setAutoCompute(boolean)
   * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getSIPHeader_AutoCompute()
   * @model
   * @generated
   */
  boolean isAutoCompute();

  /**
   * Sets the value of the '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader#isAutoCompute <em>Auto Compute</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Auto Compute</em>' attribute.
   * @see #isAutoCompute()
   * @generated
   */
  void setAutoCompute(boolean value);

  String getHeaderName();

  String getValue();

  String toModel(String value);

  String toDisplay(String value);

  void setValue(String val);

  SIPHeader copy();

} // SIPHeader
