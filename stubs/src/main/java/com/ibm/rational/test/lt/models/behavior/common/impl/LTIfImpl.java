/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTIf.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.common.models.behavior.impl.CBBlockImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Models an if block with three contained parts, a condition, a true container and a false
 * container, each null until set; the constructor records the LTIf class name as the block type.
 * Each setter follows one pattern: on a changed value the old part is detached with
 * eInverseRemove, the new one attached with eInverseAdd, the field stored by its basicSet method,
 * and the gathered notifications dispatched together; an unchanged value yields one notification
 * with equal old and new values when required. The reflective methods route the three feature IDs
 * to these accessors and pass others to CBBlockImpl.
 */
public class LTIfImpl extends CBBlockImpl implements LTIf {
	protected LTCondition condition = null;
	protected LTTrueContainer trueContainer = null;
	protected LTFalseContainer falseContainer = null;

	protected LTIfImpl() {
		super();
		setType(LTIf.class.getName());
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTIf();
	}

	public LTCondition getCondition() {
		return condition;
	}

	public NotificationChain basicSetCondition(LTCondition newValue, NotificationChain msgs) {
		LTCondition oldValue = condition;
		condition = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__CONDITION, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCondition(LTCondition newValue) {
		if (newValue != condition) {
			NotificationChain msgs = null;
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__CONDITION, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__CONDITION, null, msgs);
			msgs = basicSetCondition(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__CONDITION, newValue, newValue));
	}

	public LTTrueContainer getTrueContainer() {
		return trueContainer;
	}

	public NotificationChain basicSetTrueContainer(LTTrueContainer newValue, NotificationChain msgs) {
		LTTrueContainer oldValue = trueContainer;
		trueContainer = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__TRUE_CONTAINER, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTrueContainer(LTTrueContainer newValue) {
		if (newValue != trueContainer) {
			NotificationChain msgs = null;
			if (trueContainer != null)
				msgs = ((InternalEObject)trueContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__TRUE_CONTAINER, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__TRUE_CONTAINER, null, msgs);
			msgs = basicSetTrueContainer(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__TRUE_CONTAINER, newValue, newValue));
	}

	public LTFalseContainer getFalseContainer() {
		return falseContainer;
	}

	public NotificationChain basicSetFalseContainer(LTFalseContainer newValue, NotificationChain msgs) {
		LTFalseContainer oldValue = falseContainer;
		falseContainer = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__FALSE_CONTAINER, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFalseContainer(LTFalseContainer newValue) {
		if (newValue != falseContainer) {
			NotificationChain msgs = null;
			if (falseContainer != null)
				msgs = ((InternalEObject)falseContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__FALSE_CONTAINER, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_IF__FALSE_CONTAINER, null, msgs);
			msgs = basicSetFalseContainer(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_IF__FALSE_CONTAINER, newValue, newValue));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.LT_IF__CONDITION:
				return basicSetCondition(null, msgs);
			case CommonPackage.LT_IF__TRUE_CONTAINER:
				return basicSetTrueContainer(null, msgs);
			case CommonPackage.LT_IF__FALSE_CONTAINER:
				return basicSetFalseContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.LT_IF__CONDITION:
				return getCondition();
			case CommonPackage.LT_IF__TRUE_CONTAINER:
				return getTrueContainer();
			case CommonPackage.LT_IF__FALSE_CONTAINER:
				return getFalseContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.LT_IF__CONDITION:
				setCondition((LTCondition)newValue);
				return;
			case CommonPackage.LT_IF__TRUE_CONTAINER:
				setTrueContainer((LTTrueContainer)newValue);
				return;
			case CommonPackage.LT_IF__FALSE_CONTAINER:
				setFalseContainer((LTFalseContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_IF__CONDITION:
				setCondition((LTCondition)null);
				return;
			case CommonPackage.LT_IF__TRUE_CONTAINER:
				setTrueContainer((LTTrueContainer)null);
				return;
			case CommonPackage.LT_IF__FALSE_CONTAINER:
				setFalseContainer((LTFalseContainer)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_IF__CONDITION:
				return condition != null;
			case CommonPackage.LT_IF__TRUE_CONTAINER:
				return trueContainer != null;
			case CommonPackage.LT_IF__FALSE_CONTAINER:
				return falseContainer != null;
		}
		return super.eIsSet(featureID);
	}
}
