/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTCondition.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Holds a condition as an EMF object: two boolean flags, case sensitivity and negation, both false
 * by default, and a left and a right operand, each null by default. Setting a new operand detaches
 * the old one through eInverseRemove and attaches the new one through eInverseAdd before basicSet
 * stores it, then dispatches the gathered notifications once; setting the same operand again only
 * sends one notification with equal old and new values, when notification is required. The
 * reflective eGet, eSet, eUnset and eIsSet route each feature ID to these accessors and pass
 * unknown IDs to the superclass.
 */
public class LTConditionImpl extends EObjectImpl implements LTCondition {
	protected static final boolean CASE_SENSITIVE_EDEFAULT = false;
	protected boolean caseSensitive = CASE_SENSITIVE_EDEFAULT;
	protected static final boolean NEGATION_EDEFAULT = false;
	protected boolean negation = NEGATION_EDEFAULT;
	protected LTLeftOperand leftOperand = null;
	protected LTRightOperand rightOperand = null;

	protected LTConditionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTCondition();
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean newValue) {
		boolean oldValue = caseSensitive;
		caseSensitive = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__CASE_SENSITIVE, oldValue, caseSensitive));
	}

	public boolean isNegation() {
		return negation;
	}

	public void setNegation(boolean newValue) {
		boolean oldValue = negation;
		negation = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__NEGATION, oldValue, negation));
	}

	public LTLeftOperand getLeftOperand() {
		return leftOperand;
	}

	public NotificationChain basicSetLeftOperand(LTLeftOperand newValue, NotificationChain msgs) {
		LTLeftOperand oldValue = leftOperand;
		leftOperand = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__LEFT_OPERAND, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftOperand(LTLeftOperand newValue) {
		if (newValue != leftOperand) {
			NotificationChain msgs = null;
			if (leftOperand != null)
				msgs = ((InternalEObject)leftOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_CONDITION__LEFT_OPERAND, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_CONDITION__LEFT_OPERAND, null, msgs);
			msgs = basicSetLeftOperand(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__LEFT_OPERAND, newValue, newValue));
	}

	public LTRightOperand getRightOperand() {
		return rightOperand;
	}

	public NotificationChain basicSetRightOperand(LTRightOperand newValue, NotificationChain msgs) {
		LTRightOperand oldValue = rightOperand;
		rightOperand = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__RIGHT_OPERAND, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightOperand(LTRightOperand newValue) {
		if (newValue != rightOperand) {
			NotificationChain msgs = null;
			if (rightOperand != null)
				msgs = ((InternalEObject)rightOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_CONDITION__RIGHT_OPERAND, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.LT_CONDITION__RIGHT_OPERAND, null, msgs);
			msgs = basicSetRightOperand(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_CONDITION__RIGHT_OPERAND, newValue, newValue));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.LT_CONDITION__LEFT_OPERAND:
				return basicSetLeftOperand(null, msgs);
			case CommonPackage.LT_CONDITION__RIGHT_OPERAND:
				return basicSetRightOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.LT_CONDITION__CASE_SENSITIVE:
				return Boolean.valueOf(isCaseSensitive());
			case CommonPackage.LT_CONDITION__NEGATION:
				return Boolean.valueOf(isNegation());
			case CommonPackage.LT_CONDITION__LEFT_OPERAND:
				return getLeftOperand();
			case CommonPackage.LT_CONDITION__RIGHT_OPERAND:
				return getRightOperand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.LT_CONDITION__CASE_SENSITIVE:
				setCaseSensitive(((Boolean)newValue).booleanValue());
				return;
			case CommonPackage.LT_CONDITION__NEGATION:
				setNegation(((Boolean)newValue).booleanValue());
				return;
			case CommonPackage.LT_CONDITION__LEFT_OPERAND:
				setLeftOperand((LTLeftOperand)newValue);
				return;
			case CommonPackage.LT_CONDITION__RIGHT_OPERAND:
				setRightOperand((LTRightOperand)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_CONDITION__CASE_SENSITIVE:
				setCaseSensitive(CASE_SENSITIVE_EDEFAULT);
				return;
			case CommonPackage.LT_CONDITION__NEGATION:
				setNegation(NEGATION_EDEFAULT);
				return;
			case CommonPackage.LT_CONDITION__LEFT_OPERAND:
				setLeftOperand((LTLeftOperand)null);
				return;
			case CommonPackage.LT_CONDITION__RIGHT_OPERAND:
				setRightOperand((LTRightOperand)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_CONDITION__CASE_SENSITIVE:
				return caseSensitive != CASE_SENSITIVE_EDEFAULT;
			case CommonPackage.LT_CONDITION__NEGATION:
				return negation != NEGATION_EDEFAULT;
			case CommonPackage.LT_CONDITION__LEFT_OPERAND:
				return leftOperand != null;
			case CommonPackage.LT_CONDITION__RIGHT_OPERAND:
				return rightOperand != null;
		}
		return super.eIsSet(featureID);
	}
}
