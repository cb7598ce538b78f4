package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSeq Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.CSeqHeaderImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.CSeqHeaderImpl#getMethod <em>Method</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CSeqHeaderImpl extends SIPHeaderImpl implements CSeqHeader {
  /**
   * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumber()
   * @generated
   * @ordered
   */
  protected static final int NUMBER_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumber()
   * @generated
   * @ordered
   */
  protected int number = NUMBER_EDEFAULT;

  /**
   * The default value of the '{@link #getMethod() <em>Method</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMethod()
   * @generated
   * @ordered
   */
  protected static final SIPRequestMethod METHOD_EDEFAULT = SIPRequestMethod.CANCEL_LITERAL;

  /**
   * The cached value of the '{@link #getMethod() <em>Method</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMethod()
   * @generated
   * @ordered
   */
  protected SIPRequestMethod method = METHOD_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected CSeqHeaderImpl() {
    super();

    setType(CSeqHeader.class.getName());
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return HeaderPackage.Literals.CSEQ_HEADER;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public int getNumber() {
    return number;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setNumber(int newNumber) {
    int oldNumber = number;
    number = newNumber;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CSEQ_HEADER__NUMBER, oldNumber, number));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public SIPRequestMethod getMethod() {
    return method;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setMethod(SIPRequestMethod newMethod) {
    SIPRequestMethod oldMethod = method;
    method = newMethod == null ? METHOD_EDEFAULT : newMethod;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CSEQ_HEADER__METHOD, oldMethod, method));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case HeaderPackage.CSEQ_HEADER__NUMBER:
        return new Integer(getNumber());
      case HeaderPackage.CSEQ_HEADER__METHOD:
        return getMethod();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case HeaderPackage.CSEQ_HEADER__NUMBER:
        setNumber(((Integer) newValue).intValue());
        return;
      case HeaderPackage.CSEQ_HEADER__METHOD:
        setMethod((SIPRequestMethod) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case HeaderPackage.CSEQ_HEADER__NUMBER:
        setNumber(NUMBER_EDEFAULT);
        return;
      case HeaderPackage.CSEQ_HEADER__METHOD:
        setMethod(METHOD_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case HeaderPackage.CSEQ_HEADER__NUMBER:
        return number != NUMBER_EDEFAULT;
      case HeaderPackage.CSEQ_HEADER__METHOD:
        return method != METHOD_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (number: ");
    result.append(number);
    result.append(", method: ");
    result.append(method);
    result.append(')');
    return result.toString();
  }

  @Override
  public String getValue() {
    if (isAutoCompute()) {
      this.setNumber(0);
      return "<<Auto>>";
    } else {
      StringBuffer buf = new StringBuffer(Integer.toString(getNumber()));
      buf.append(" ");
      buf.append(getMethod());
      return buf.toString();
    }
  }

  public String getHeaderName() {
    return "CSeq";
  }

  public SIPHeader copy() {
    CSeqHeader cseq = HeaderFactory.eINSTANCE.createCSeqHeader();
    cseq.setNumber(getNumber());
    cseq.setMethod(getMethod());
    return cseq;
  }

  @Override
  public String getAttributeValue(String attribute) {
    if (attribute.equals("cseq_header_method"))
      return getMethod().getName();
    if (attribute.equals("cseq_header_number"))
      return Integer.toString(getNumber());
    return super.getAttributeValue(attribute);
  }
} // CSeqHeaderImpl
