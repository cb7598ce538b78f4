/*
 * EMF model object for a timed pause that holds an int duration and a TimeUnit. Each setter fires
 * a SET notification when listeners need one. Both values are also reachable through the generic
 * eGet/eSet/eUnset/eIsSet feature switch used by loading, saving and editors, and any other
 * feature ID falls through to the block superclass.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SIP Delay</b></em>': a pause of the test for a
 * duration in the given units.
 */
public class SIPDelayImpl extends LTBlockImpl implements SIPDelay {
	protected static final int DURATION_EDEFAULT = 0;

	protected int duration = DURATION_EDEFAULT;

	/**
	 * The default unit is minutes, so a delay whose units were never given means minutes, not
	 * seconds.
	 */
	protected static final TimeUnit UNITS_EDEFAULT = TimeUnit.MINUTES_LITERAL;

	protected TimeUnit units = UNITS_EDEFAULT;

	protected SIPDelayImpl() {
		super();
		// Records the interface's fully qualified name as the block type.
		setType(SIPDelay.class.getName());
	}

	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_DELAY;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_DELAY__DURATION, oldDuration, duration));
	}

	public TimeUnit getUnits() {
		return units;
	}

	public void setUnits(TimeUnit newUnits) {
		TimeUnit oldUnits = units;
		// A null unit is stored as the default, so units is never null after a set; setUnits(null)
		// on a seconds delay turns it into minutes.
		units = newUnits == null ? UNITS_EDEFAULT : newUnits;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_DELAY__UNITS, oldUnits, units));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIP_DELAY__DURATION:
				// Boxed because the generic accessor returns Object.
				return new Integer(getDuration());
			case SipPackage.SIP_DELAY__UNITS:
				return getUnits();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SipPackage.SIP_DELAY__DURATION:
				setDuration(((Integer)newValue).intValue());
				return;
			case SipPackage.SIP_DELAY__UNITS:
				setUnits((TimeUnit)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_DELAY__DURATION:
				setDuration(DURATION_EDEFAULT);
				return;
			case SipPackage.SIP_DELAY__UNITS:
				setUnits(UNITS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_DELAY__DURATION:
				// Set means different from the default, so a duration explicitly set to 0 reads as
				// unset, just like one never touched.
				return duration != DURATION_EDEFAULT;
			case SipPackage.SIP_DELAY__UNITS:
				return units != UNITS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (duration: ");
		result.append(duration);
		result.append(", units: ");
		result.append(units);
		result.append(')');
		return result.toString();
	}

} //SIPDelayImpl
