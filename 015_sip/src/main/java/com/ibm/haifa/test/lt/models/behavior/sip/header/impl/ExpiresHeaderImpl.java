package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Expires Header</b></em>'.
 * ExpiresHeader represents the sip message Expires header.
 * 
 * <br>
 * 
 * <b>Defined Attributes:</b>
 * 
 * <p>
 * <ul>
 * 
 * <li>{@link #getDuration() <em>Duration</em>}</li>
 * </ul>
 * </p>
 * @generated
 */
public class ExpiresHeaderImpl extends SIPHeaderImpl implements ExpiresHeader {
	/**
	 * The default value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * 
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected static final int DURATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * 
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected int duration = DURATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ExpiresHeaderImpl() {
		super();
		setType(ExpiresHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.EXPIRES_HEADER;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldDuration,
					duration));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case HeaderPackage.EXPIRES_HEADER__DURATION:
			return new Integer(getDuration());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case HeaderPackage.EXPIRES_HEADER__DURATION:
			setDuration(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case HeaderPackage.EXPIRES_HEADER__DURATION:
			setDuration(DURATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case HeaderPackage.EXPIRES_HEADER__DURATION:
			return duration != DURATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (duration: ");
		result.append(duration);
		result.append(')');
		return result.toString();
	}

	/** Gets the header's name.
	 * @return the header's name
	 * @generated NOT
	 */
	public String getHeaderName() {
		return "Expires";
	}

	/** Gets the header's value.
	 * @return the header's value
	 * @generated NOT
	 */
	public String getValue() {
		return Integer.toString(getDuration());
		}

	/** Returns a copy of this object.
	 * @return a copy of this object
	 * @generated NOT
	 */
	public SIPHeader copy() {
		ExpiresHeader header = HeaderFactory.eINSTANCE.createExpiresHeader();
		header.setDuration(getDuration());
		return header;
	}

	/** Returns the value of the given attribute.
	 * @param attribute
	 *            the attribute name
	 * @return the attribute's value or null if not found
	 * @generated NOT
	 */
	public String getAttributeValue(String attribute) {
		if (attribute.equals("expires_header_duration")) {
			return Integer.toString(getDuration());
		}
		return super.getAttributeValue(attribute);
	}

} // ExpiresHeaderImpl
