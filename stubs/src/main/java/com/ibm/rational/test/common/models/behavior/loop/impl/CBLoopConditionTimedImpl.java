/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBLoopConditionTimed.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionTimed;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.CBLoopConditionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CBLoopConditionTimedImpl extends CBLoopConditionImpl implements CBLoopConditionTimed {
	protected static final int DURATION_EDEFAULT = 0;
	protected int duration = DURATION_EDEFAULT;

	protected CBLoopConditionTimedImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LoopPackage.eINSTANCE.getCBLoopConditionTimed();
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int newValue) {
		int oldValue = duration;
		duration = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoopPackage.CB_LOOP_CONDITION_TIMED__DURATION, oldValue, duration));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_TIMED__DURATION:
				return new Integer(getDuration());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_TIMED__DURATION:
				setDuration(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_TIMED__DURATION:
				setDuration(DURATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_TIMED__DURATION:
				return duration != DURATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
