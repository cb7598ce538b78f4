/*
 * Model object for a verification point that checks a response code: an expected code, an exact
 * flag and a low and high bound, all primitives defaulting to 0 or false. Each attribute has a
 * typed getter and a setter that notifies listeners. The reflective methods map the four feature
 * IDs from VpPackage onto those accessors, boxing on read and unboxing on write, and defer any
 * other ID to VerificationPointImpl. The setters accept any int, with no check that lowBound stays
 * at or below highBound.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.vp.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.VerificationPointImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ResponseCodeVPImpl extends VerificationPointImpl implements ResponseCodeVP {
	/**
	 * Because 0 is the default, a code explicitly set to 0 cannot be told apart from one never
	 * set; setExpectedCode(0) leaves eIsSet false, while setExpectedCode(200) makes it true.
	 */
	protected static final int		EXPECTED_CODE_EDEFAULT	= 0;

	protected int									expectedCode					= EXPECTED_CODE_EDEFAULT;

	protected static final boolean	EXACT_EDEFAULT				= false;

	/**
	 * False by default, and eIsSet reports true only once this is set to true.
	 */
	protected boolean								exact									= EXACT_EDEFAULT;

	protected static final int		LOW_BOUND_EDEFAULT		= 0;

	/**
	 * The bounds default to 0, so a fresh object has the range 0 to 0.
	 */
	protected int									lowBound							= LOW_BOUND_EDEFAULT;

	protected static final int		HIGH_BOUND_EDEFAULT		= 0;

	protected int									highBound							= HIGH_BOUND_EDEFAULT;

	protected ResponseCodeVPImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.Literals.RESPONSE_CODE_VP;
	}

	public int getExpectedCode() {
		return expectedCode;
	}

	public void setExpectedCode(int newExpectedCode) {
		// The old value is kept so the notification carries both; no comparison is made, so
		// writing the current value still fires a SET.
		int oldExpectedCode = expectedCode;
		expectedCode = newExpectedCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXPECTED_CODE,
					oldExpectedCode, expectedCode));
	}

	public boolean isExact() {
		return exact;
	}

	public void setExact(boolean newExact) {
		boolean oldExact = exact;
		// Same pattern as the other setters: assign first, then notify only if a listener needs
		// it.
		exact = newExact;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXACT,
					oldExact, exact));
	}

	public int getLowBound() {
		return lowBound;
	}

	public void setLowBound(int newLowBound) {
		int oldLowBound = lowBound;
		lowBound = newLowBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__LOW_BOUND,
					oldLowBound, lowBound));
	}

	public int getHighBound() {
		return highBound;
	}

	public void setHighBound(int newHighBound) {
		int oldHighBound = highBound;
		highBound = newHighBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__HIGH_BOUND,
					oldHighBound, highBound));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXPECTED_CODE:
			// A new Integer is boxed on each call, so callers must compare results with equals,
			// not ==.
			return new Integer(getExpectedCode());
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXACT:
			// Returns the shared Boolean constants rather than a new object.
			return isExact() ? Boolean.TRUE : Boolean.FALSE;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__LOW_BOUND:
			return new Integer(getLowBound());
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__HIGH_BOUND:
			return new Integer(getHighBound());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXPECTED_CODE:
			// newValue must be a non-null Integer: null throws NullPointerException at intValue,
			// and any other type throws ClassCastException.
			setExpectedCode(((Integer) newValue).intValue());
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXACT:
			setExact(((Boolean) newValue).booleanValue());
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__LOW_BOUND:
			setLowBound(((Integer) newValue).intValue());
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__HIGH_BOUND:
			setHighBound(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXPECTED_CODE:
			// Unset writes the default through the setter, so listeners see a SET back to 0 or
			// false.
			setExpectedCode(EXPECTED_CODE_EDEFAULT);
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXACT:
			setExact(EXACT_EDEFAULT);
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__LOW_BOUND:
			setLowBound(LOW_BOUND_EDEFAULT);
			return;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__HIGH_BOUND:
			setHighBound(HIGH_BOUND_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXPECTED_CODE:
			// Set-ness is judged only by comparison with the default: expectedCode 200 gives true,
			// and 0 gives false.
			return expectedCode != EXPECTED_CODE_EDEFAULT;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__EXACT:
			return exact != EXACT_EDEFAULT;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__LOW_BOUND:
			return lowBound != LOW_BOUND_EDEFAULT;
		case com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage.RESPONSE_CODE_VP__HIGH_BOUND:
			return highBound != HIGH_BOUND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// With expectedCode 200 and the rest at their defaults, this appends " (expectedCode: 200,
		// exact: false, lowBound: 0, highBound: 0)" to the superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expectedCode: ");
		result.append(expectedCode);
		result.append(", exact: ");
		result.append(exact);
		result.append(", lowBound: ");
		result.append(lowBound);
		result.append(", highBound: ");
		result.append(highBound);
		result.append(')');
		return result.toString();
	}

}
