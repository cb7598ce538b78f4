/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBLoopConditionIterative.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.CBLoopConditionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CBLoopConditionIterativeImpl extends CBLoopConditionImpl implements CBLoopConditionIterative {
	protected static final int ITERATIONS_EDEFAULT = 0;
	protected int iterations = ITERATIONS_EDEFAULT;

	protected CBLoopConditionIterativeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LoopPackage.eINSTANCE.getCBLoopConditionIterative();
	}

	public int getIterations() {
		return iterations;
	}

	public void setIterations(int newValue) {
		int oldValue = iterations;
		iterations = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LoopPackage.CB_LOOP_CONDITION_ITERATIVE__ITERATIONS, oldValue, iterations));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_ITERATIVE__ITERATIONS:
				return new Integer(getIterations());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_ITERATIVE__ITERATIONS:
				setIterations(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_ITERATIVE__ITERATIONS:
				setIterations(ITERATIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LoopPackage.CB_LOOP_CONDITION_ITERATIVE__ITERATIONS:
				return iterations != ITERATIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
