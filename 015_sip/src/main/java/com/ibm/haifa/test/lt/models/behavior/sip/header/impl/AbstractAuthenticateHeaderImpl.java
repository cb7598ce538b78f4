package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Authenticate Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthenticateHeaderImpl#getRealm <em>Realm</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthenticateHeaderImpl#getQop <em>Qop</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractAuthenticateHeaderImpl extends SIPHeaderImpl
    implements AbstractAuthenticateHeader {
  /**
   * The default value of the '{@link #getRealm() <em>Realm</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRealm()
   * @generated
   * @ordered
   */
  protected static final String REALM_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRealm() <em>Realm</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRealm()
   * @generated
   * @ordered
   */
  protected String realm = REALM_EDEFAULT;

  /**
   * The default value of the '{@link #getQop() <em>Qop</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getQop()
   * @generated
   * @ordered
   */
  protected static final String QOP_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getQop() <em>Qop</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getQop()
   * @generated
   * @ordered
   */
  protected String qop = QOP_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected AbstractAuthenticateHeaderImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return HeaderPackage.Literals.ABSTRACT_AUTHENTICATE_HEADER;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getRealm() {
    return realm;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setRealm(String newRealm) {
    String oldRealm = realm;
    realm = newRealm;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM, oldRealm, realm));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getQop() {
    return qop;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setQop(String newQop) {
    String oldQop = qop;
    qop = newQop;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP, oldQop, qop));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM:
        return getRealm();
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP:
        return getQop();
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
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM:
        setRealm((String) newValue);
        return;
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP:
        setQop((String) newValue);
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
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM:
        setRealm(REALM_EDEFAULT);
        return;
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP:
        setQop(QOP_EDEFAULT);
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
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__REALM:
        return REALM_EDEFAULT == null ? realm != null : !REALM_EDEFAULT.equals(realm);
      case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER__QOP:
        return QOP_EDEFAULT == null ? qop != null : !QOP_EDEFAULT.equals(qop);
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
    result.append(" (realm: ");
    result.append(realm);
    result.append(", qop: ");
    result.append(qop);
    result.append(')');
    return result.toString();
  }

  @Override
  public String getAttributeValue(String attribute) {
    if (attribute.equals("authenticate_header_realm"))
      return getRealm();
    if (attribute.equals("authenticate_header_qop"))
      return getQop();
    return super.getAttributeValue(attribute);
  }

  @Override
  public String getValue() {
    StringBuffer val = new StringBuffer("realm=\"");
    val.append(getRealm());
    val.append("\", qop=\"");
    val.append(getQop());
    val.append("\"");
    return val.toString();
  }
} // AbstractAuthenticateHeaderImpl
