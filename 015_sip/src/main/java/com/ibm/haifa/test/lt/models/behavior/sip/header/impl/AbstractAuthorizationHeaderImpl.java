package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Authorization Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthorizationHeaderImpl#getRealm <em>Realm</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthorizationHeaderImpl#getQop <em>Qop</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthorizationHeaderImpl#getUsername <em>Username</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.AbstractAuthorizationHeaderImpl#getPassword <em>Password</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractAuthorizationHeaderImpl extends SIPHeaderImpl
    implements AbstractAuthorizationHeader {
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
   * The default value of the '{@link #getUsername() <em>Username</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getUsername()
   * @generated
   * @ordered
   */
  protected static final String USERNAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getUsername() <em>Username</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getUsername()
   * @generated
   * @ordered
   */
  protected String username = USERNAME_EDEFAULT;

  /**
   * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPassword()
   * @generated
   * @ordered
   */
  protected static final String PASSWORD_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getPassword()
   * @generated
   * @ordered
   */
  protected String password = PASSWORD_EDEFAULT;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected AbstractAuthorizationHeaderImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return HeaderPackage.Literals.ABSTRACT_AUTHORIZATION_HEADER;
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
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM, oldRealm, realm));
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
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP, oldQop, qop));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getUsername() {
    return username;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setUsername(String newUsername) {
    String oldUsername = username;
    username = newUsername;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME, oldUsername, username));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public String getPassword() {
    return password;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setPassword(String newPassword) {
    String oldPassword = password;
    password = newPassword;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD, oldPassword, password));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM:
        return getRealm();
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP:
        return getQop();
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME:
        return getUsername();
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD:
        return getPassword();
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
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM:
        setRealm((String) newValue);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP:
        setQop((String) newValue);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME:
        setUsername((String) newValue);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD:
        setPassword((String) newValue);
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
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM:
        setRealm(REALM_EDEFAULT);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP:
        setQop(QOP_EDEFAULT);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME:
        setUsername(USERNAME_EDEFAULT);
        return;
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD:
        setPassword(PASSWORD_EDEFAULT);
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
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__REALM:
        return REALM_EDEFAULT == null ? realm != null : !REALM_EDEFAULT.equals(realm);
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__QOP:
        return QOP_EDEFAULT == null ? qop != null : !QOP_EDEFAULT.equals(qop);
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__USERNAME:
        return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
      case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER__PASSWORD:
        return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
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
    result.append(", username: ");
    result.append(username);
    result.append(", password: ");
    result.append(password);
    result.append(')');
    return result.toString();
  }

  @Override
  public String getAttributeValue(String attribute) {
    if (attribute.equals("authorization_header_passwd"))
      return getPassword();
    if (attribute.equals("authorization_header_realm"))
      return getRealm();
    if (attribute.equals("authorization_header_username"))
      return getUsername();
    if (attribute.equals("authorization_header_qop"))
      return getQop();
    return super.getAttributeValue(attribute);
  }

  @Override
  public String getValue() {
    StringBuffer val = new StringBuffer("realm=\"");
    val.append(getRealm());
    val.append("\", qop=\"");
    val.append(getQop());
    val.append("\", username=\"");
    val.append(getUsername());
    val.append("\", password=\"");
    val.append(getPassword());
    val.append("\"");
    return val.toString();
  }
} // AbstractAuthorizationHeaderImpl
