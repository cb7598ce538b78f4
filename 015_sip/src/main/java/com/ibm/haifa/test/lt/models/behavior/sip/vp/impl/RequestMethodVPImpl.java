/*
 * Model object for a verification point that adds one expected request method string to what
 * VerificationPointImpl already holds. The typed getter and setter keep the value. The reflective
 * eGet, eSet, eUnset and eIsSet route REQUEST_METHOD_VP__EXPECTED_METHOD to them and pass every
 * other ID to the superclass, so inherited features keep working. The setter notifies listeners
 * with the old and new values, but only when eNotificationRequired reports that someone is
 * listening.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.VerificationPointImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RequestMethodVPImpl extends VerificationPointImpl implements RequestMethodVP {
	/**
	 * The default is null, so a fresh instance has no expected method and eIsSet reports false.
	 */
	protected static final String	EXPECTED_METHOD_EDEFAULT	= null;

	protected String							expectedMethod				= EXPECTED_METHOD_EDEFAULT;

	protected RequestMethodVPImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.Literals.REQUEST_METHOD_VP;
	}

	public String getExpectedMethod() {
		return expectedMethod;
	}

	public void setExpectedMethod(String newExpectedMethod) {
		// The old value is captured before assignment so the notification can carry both values;
		// no equality check is made, so setting the same value still notifies.
		String oldExpectedMethod = expectedMethod;
		expectedMethod = newExpectedMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.REQUEST_METHOD_VP__EXPECTED_METHOD,
					oldExpectedMethod, expectedMethod));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.REQUEST_METHOD_VP__EXPECTED_METHOD:
			return getExpectedMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.REQUEST_METHOD_VP__EXPECTED_METHOD:
			// A value that is not a String throws ClassCastException here.
			setExpectedMethod((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.REQUEST_METHOD_VP__EXPECTED_METHOD:
			// Unset writes the null default through the setter, so listeners see a SET to null.
			setExpectedMethod(EXPECTED_METHOD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.REQUEST_METHOD_VP__EXPECTED_METHOD:
			// Because the default is null, this reduces to expectedMethod != null; the equals
			// branch would only apply to a non-null default.
			return EXPECTED_METHOD_EDEFAULT == null ? expectedMethod != null : !EXPECTED_METHOD_EDEFAULT.equals(expectedMethod);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass form and skips the attribute.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expectedMethod: ");
		result.append(expectedMethod);
		result.append(')');
		return result.toString();
	}

}
