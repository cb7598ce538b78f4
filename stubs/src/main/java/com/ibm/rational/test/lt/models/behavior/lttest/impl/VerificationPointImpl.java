/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of VerificationPoint.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import com.ibm.rational.test.common.models.behavior.impl.CBActionElementImpl;

/**
 * An action element whose saved features are its name and enabled flag only (the feature ids
 * of the SIP verification points rest on that); its id is made afresh and not saved.
 */
public class VerificationPointImpl extends CBActionElementImpl implements VerificationPoint {

	protected VerificationPointImpl() {
		super();
		setType(eStaticClass().getInstanceClassName());
	}

	protected EClass eStaticClass() {
		return LttestPackage.eINSTANCE.getVerificationPoint();
	}

	public String getName() {
		return name;
	}

	public void setName(String newValue) {
		String oldValue = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.VERIFICATION_POINT__NAME, oldValue, name));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newValue) {
		boolean oldValue = enabled;
		enabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.VERIFICATION_POINT__ENABLED, oldValue, enabled));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LttestPackage.VERIFICATION_POINT__NAME:
				return getName();
			case LttestPackage.VERIFICATION_POINT__ENABLED:
				return new Boolean(isEnabled());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LttestPackage.VERIFICATION_POINT__NAME:
				setName((String)newValue);
				return;
			case LttestPackage.VERIFICATION_POINT__ENABLED:
				setEnabled(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LttestPackage.VERIFICATION_POINT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case LttestPackage.VERIFICATION_POINT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LttestPackage.VERIFICATION_POINT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case LttestPackage.VERIFICATION_POINT__ENABLED:
				return enabled != ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
