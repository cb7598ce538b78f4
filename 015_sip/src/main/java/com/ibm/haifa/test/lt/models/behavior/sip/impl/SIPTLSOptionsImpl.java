package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.OptionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SIPTLS Options</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTLSOptionsImpl#isTlsInTest <em>Tls In Test</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTLSOptionsImpl#getKeyFileLocation <em>Key File Location</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTLSOptionsImpl#getKeyFilePassword <em>Key File Password</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTLSOptionsImpl#getTrustFileLocation <em>Trust File Location</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPTLSOptionsImpl#getTrustFilePassword <em>Trust File Password</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SIPTLSOptionsImpl extends OptionImpl implements SIPTLSOptions {
	/**
	 * The default value of the '{@link #isTlsInTest() <em>Tls In Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTlsInTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TLS_IN_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTlsInTest() <em>Tls In Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTlsInTest()
	 * @generated
	 * @ordered
	 */
	protected boolean tlsInTest = TLS_IN_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyFileLocation() <em>Key File Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyFileLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_FILE_LOCATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getKeyFileLocation() <em>Key File Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyFileLocation()
	 * @generated
	 * @ordered
	 */
	protected String keyFileLocation = KEY_FILE_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyFilePassword() <em>Key File Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyFilePassword()
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_FILE_PASSWORD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getKeyFilePassword() <em>Key File Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyFilePassword()
	 * @generated
	 * @ordered
	 */
	protected String keyFilePassword = KEY_FILE_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrustFileLocation() <em>Trust File Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrustFileLocation()
	 * @generated
	 * @ordered
	 */
	protected static final String TRUST_FILE_LOCATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTrustFileLocation() <em>Trust File Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrustFileLocation()
	 * @generated
	 * @ordered
	 */
	protected String trustFileLocation = TRUST_FILE_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrustFilePassword() <em>Trust File Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrustFilePassword()
	 * @generated
	 * @ordered
	 */
	protected static final String TRUST_FILE_PASSWORD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTrustFilePassword() <em>Trust File Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTrustFilePassword()
	 * @generated
	 * @ordered
	 */
	protected String trustFilePassword = TRUST_FILE_PASSWORD_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SIPTLSOptionsImpl() {
		super();
		setType(SIPTLSOptions.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SipPackage.Literals.SIPTLS_OPTIONS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isTlsInTest() {
		return tlsInTest;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTlsInTest(boolean newTlsInTest) {
		boolean oldTlsInTest = tlsInTest;
		tlsInTest = newTlsInTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIPTLS_OPTIONS__TLS_IN_TEST, oldTlsInTest, tlsInTest));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getKeyFileLocation() {
		return keyFileLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setKeyFileLocation(String newKeyFileLocation) {
		String oldKeyFileLocation = keyFileLocation;
		keyFileLocation = newKeyFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIPTLS_OPTIONS__KEY_FILE_LOCATION, oldKeyFileLocation, keyFileLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getKeyFilePassword() {
		return keyFilePassword;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setKeyFilePassword(String newKeyFilePassword) {
		String oldKeyFilePassword = keyFilePassword;
		keyFilePassword = newKeyFilePassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIPTLS_OPTIONS__KEY_FILE_PASSWORD, oldKeyFilePassword, keyFilePassword));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTrustFileLocation() {
		return trustFileLocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTrustFileLocation(String newTrustFileLocation) {
		String oldTrustFileLocation = trustFileLocation;
		trustFileLocation = newTrustFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIPTLS_OPTIONS__TRUST_FILE_LOCATION, oldTrustFileLocation, trustFileLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTrustFilePassword() {
		return trustFilePassword;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTrustFilePassword(String newTrustFilePassword) {
		String oldTrustFilePassword = trustFilePassword;
		trustFilePassword = newTrustFilePassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIPTLS_OPTIONS__TRUST_FILE_PASSWORD, oldTrustFilePassword, trustFilePassword));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIPTLS_OPTIONS__TLS_IN_TEST:
				return isTlsInTest() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_LOCATION:
				return getKeyFileLocation();
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_PASSWORD:
				return getKeyFilePassword();
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_LOCATION:
				return getTrustFileLocation();
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_PASSWORD:
				return getTrustFilePassword();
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
			case SipPackage.SIPTLS_OPTIONS__TLS_IN_TEST:
				setTlsInTest((Boolean)newValue);
				return;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_LOCATION:
				setKeyFileLocation((String)newValue);
				return;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_PASSWORD:
				setKeyFilePassword((String)newValue);
				return;
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_LOCATION:
				setTrustFileLocation((String)newValue);
				return;
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_PASSWORD:
				setTrustFilePassword((String)newValue);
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
			case SipPackage.SIPTLS_OPTIONS__TLS_IN_TEST:
				setTlsInTest(TLS_IN_TEST_EDEFAULT);
				return;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_LOCATION:
				setKeyFileLocation(KEY_FILE_LOCATION_EDEFAULT);
				return;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_PASSWORD:
				setKeyFilePassword(KEY_FILE_PASSWORD_EDEFAULT);
				return;
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_LOCATION:
				setTrustFileLocation(TRUST_FILE_LOCATION_EDEFAULT);
				return;
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_PASSWORD:
				setTrustFilePassword(TRUST_FILE_PASSWORD_EDEFAULT);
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
			case SipPackage.SIPTLS_OPTIONS__TLS_IN_TEST:
				return tlsInTest != TLS_IN_TEST_EDEFAULT;
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_LOCATION:
				return KEY_FILE_LOCATION_EDEFAULT == null ? keyFileLocation != null : !KEY_FILE_LOCATION_EDEFAULT.equals(keyFileLocation);
			case SipPackage.SIPTLS_OPTIONS__KEY_FILE_PASSWORD:
				return KEY_FILE_PASSWORD_EDEFAULT == null ? keyFilePassword != null : !KEY_FILE_PASSWORD_EDEFAULT.equals(keyFilePassword);
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_LOCATION:
				return TRUST_FILE_LOCATION_EDEFAULT == null ? trustFileLocation != null : !TRUST_FILE_LOCATION_EDEFAULT.equals(trustFileLocation);
			case SipPackage.SIPTLS_OPTIONS__TRUST_FILE_PASSWORD:
				return TRUST_FILE_PASSWORD_EDEFAULT == null ? trustFilePassword != null : !TRUST_FILE_PASSWORD_EDEFAULT.equals(trustFilePassword);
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tlsInTest: ");
		result.append(tlsInTest);
		result.append(", keyFileLocation: ");
		result.append(keyFileLocation);
		result.append(", keyFilePassword: ");
		result.append(keyFilePassword);
		result.append(", trustFileLocation: ");
		result.append(trustFileLocation);
		result.append(", trustFilePassword: ");
		result.append(trustFilePassword);
		result.append(')');
		return result.toString();
	}

} //SIPTLSOptionsImpl
