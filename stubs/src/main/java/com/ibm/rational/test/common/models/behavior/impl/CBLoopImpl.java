/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBLoop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.impl.CBBlockImpl;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CBLoopImpl extends CBBlockImpl implements CBLoop {
	protected EList elements = null;
	protected static final boolean INITIAL_DELAY_EDEFAULT = false;
	protected boolean initialDelay = INITIAL_DELAY_EDEFAULT;
	protected static final boolean ENABLE_PACING_EDEFAULT = false;
	protected boolean enablePacing = ENABLE_PACING_EDEFAULT;
	protected static final long PACING_RATE_EDEFAULT = 0L;
	protected long pacingRate = PACING_RATE_EDEFAULT;
	protected static final long PACING_RATE_PERIOD_EDEFAULT = 0L;
	protected long pacingRatePeriod = PACING_RATE_PERIOD_EDEFAULT;
	protected static final boolean RANDOM_DISTRIBUTION_EDEFAULT = false;
	protected boolean randomDistribution = RANDOM_DISTRIBUTION_EDEFAULT;
	protected CBLoopCondition loopCondition = null;

	protected CBLoopImpl() {
		super();
		setType(CBLoop.class.getName());
	}

	protected EClass eStaticClass() {
		return BehaviorPackage.eINSTANCE.getCBLoop();
	}

	public EList getElements() {
		if (elements == null) {
			elements = new EObjectContainmentEList(CBActionElement.class, this, BehaviorPackage.CB_LOOP__ELEMENTS);
		}
		return elements;
	}

	public boolean isInitialDelay() {
		return initialDelay;
	}

	public void setInitialDelay(boolean newValue) {
		boolean oldValue = initialDelay;
		initialDelay = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__INITIAL_DELAY, oldValue, initialDelay));
	}

	public boolean isEnablePacing() {
		return enablePacing;
	}

	public void setEnablePacing(boolean newValue) {
		boolean oldValue = enablePacing;
		enablePacing = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__ENABLE_PACING, oldValue, enablePacing));
	}

	public long getPacingRate() {
		return pacingRate;
	}

	public void setPacingRate(long newValue) {
		long oldValue = pacingRate;
		pacingRate = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__PACING_RATE, oldValue, pacingRate));
	}

	public long getPacingRatePeriod() {
		return pacingRatePeriod;
	}

	public void setPacingRatePeriod(long newValue) {
		long oldValue = pacingRatePeriod;
		pacingRatePeriod = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__PACING_RATE_PERIOD, oldValue, pacingRatePeriod));
	}

	public boolean isRandomDistribution() {
		return randomDistribution;
	}

	public void setRandomDistribution(boolean newValue) {
		boolean oldValue = randomDistribution;
		randomDistribution = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__RANDOM_DISTRIBUTION, oldValue, randomDistribution));
	}

	public CBLoopCondition getLoopCondition() {
		return loopCondition;
	}

	public NotificationChain basicSetLoopCondition(CBLoopCondition newValue, NotificationChain msgs) {
		CBLoopCondition oldValue = loopCondition;
		loopCondition = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__LOOP_CONDITION, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLoopCondition(CBLoopCondition newValue) {
		if (newValue != loopCondition) {
			NotificationChain msgs = null;
			if (loopCondition != null)
				msgs = ((InternalEObject)loopCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BehaviorPackage.CB_LOOP__LOOP_CONDITION, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BehaviorPackage.CB_LOOP__LOOP_CONDITION, null, msgs);
			msgs = basicSetLoopCondition(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_LOOP__LOOP_CONDITION, newValue, newValue));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case BehaviorPackage.CB_LOOP__ELEMENTS:
				return ((InternalEList)getElements()).basicRemove(otherEnd, msgs);
			case BehaviorPackage.CB_LOOP__LOOP_CONDITION:
				return basicSetLoopCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BehaviorPackage.CB_LOOP__ELEMENTS:
				return getElements();
			case BehaviorPackage.CB_LOOP__INITIAL_DELAY:
				return new Boolean(isInitialDelay());
			case BehaviorPackage.CB_LOOP__ENABLE_PACING:
				return new Boolean(isEnablePacing());
			case BehaviorPackage.CB_LOOP__PACING_RATE:
				return new Long(getPacingRate());
			case BehaviorPackage.CB_LOOP__PACING_RATE_PERIOD:
				return new Long(getPacingRatePeriod());
			case BehaviorPackage.CB_LOOP__RANDOM_DISTRIBUTION:
				return new Boolean(isRandomDistribution());
			case BehaviorPackage.CB_LOOP__LOOP_CONDITION:
				return getLoopCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BehaviorPackage.CB_LOOP__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection)newValue);
				return;
			case BehaviorPackage.CB_LOOP__INITIAL_DELAY:
				setInitialDelay(((Boolean)newValue).booleanValue());
				return;
			case BehaviorPackage.CB_LOOP__ENABLE_PACING:
				setEnablePacing(((Boolean)newValue).booleanValue());
				return;
			case BehaviorPackage.CB_LOOP__PACING_RATE:
				setPacingRate(((Long)newValue).longValue());
				return;
			case BehaviorPackage.CB_LOOP__PACING_RATE_PERIOD:
				setPacingRatePeriod(((Long)newValue).longValue());
				return;
			case BehaviorPackage.CB_LOOP__RANDOM_DISTRIBUTION:
				setRandomDistribution(((Boolean)newValue).booleanValue());
				return;
			case BehaviorPackage.CB_LOOP__LOOP_CONDITION:
				setLoopCondition((CBLoopCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case BehaviorPackage.CB_LOOP__ELEMENTS:
				getElements().clear();
				return;
			case BehaviorPackage.CB_LOOP__INITIAL_DELAY:
				setInitialDelay(INITIAL_DELAY_EDEFAULT);
				return;
			case BehaviorPackage.CB_LOOP__ENABLE_PACING:
				setEnablePacing(ENABLE_PACING_EDEFAULT);
				return;
			case BehaviorPackage.CB_LOOP__PACING_RATE:
				setPacingRate(PACING_RATE_EDEFAULT);
				return;
			case BehaviorPackage.CB_LOOP__PACING_RATE_PERIOD:
				setPacingRatePeriod(PACING_RATE_PERIOD_EDEFAULT);
				return;
			case BehaviorPackage.CB_LOOP__RANDOM_DISTRIBUTION:
				setRandomDistribution(RANDOM_DISTRIBUTION_EDEFAULT);
				return;
			case BehaviorPackage.CB_LOOP__LOOP_CONDITION:
				setLoopCondition((CBLoopCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BehaviorPackage.CB_LOOP__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case BehaviorPackage.CB_LOOP__INITIAL_DELAY:
				return initialDelay != INITIAL_DELAY_EDEFAULT;
			case BehaviorPackage.CB_LOOP__ENABLE_PACING:
				return enablePacing != ENABLE_PACING_EDEFAULT;
			case BehaviorPackage.CB_LOOP__PACING_RATE:
				return pacingRate != PACING_RATE_EDEFAULT;
			case BehaviorPackage.CB_LOOP__PACING_RATE_PERIOD:
				return pacingRatePeriod != PACING_RATE_PERIOD_EDEFAULT;
			case BehaviorPackage.CB_LOOP__RANDOM_DISTRIBUTION:
				return randomDistribution != RANDOM_DISTRIBUTION_EDEFAULT;
			case BehaviorPackage.CB_LOOP__LOOP_CONDITION:
				return loopCondition != null;
		}
		return super.eIsSet(featureID);
	}

	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == CBElementHost.class) {
			switch (derivedFeatureID) {
				case BehaviorPackage.CB_LOOP__ELEMENTS: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == CBElementHost.class) {
			switch (baseFeatureID) {
				case 0: return BehaviorPackage.CB_LOOP__ELEMENTS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
