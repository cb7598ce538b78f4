/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTOperand.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTOperand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Stores an operand's value and charset as plain strings, both null by default; each setter sends
 * a SET notification when required, and eIsSet reports a feature as set only when its string is
 * non-null.
 */
public abstract class LTOperandImpl extends EObjectImpl implements LTOperand {
	protected static final String CHARSET_EDEFAULT = null;
	protected String charset = CHARSET_EDEFAULT;
	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;

	protected LTOperandImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTOperand();
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String newValue) {
		String oldValue = charset;
		charset = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_OPERAND__CHARSET, oldValue, charset));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.LT_OPERAND__VALUE, oldValue, value));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.LT_OPERAND__CHARSET:
				return getCharset();
			case CommonPackage.LT_OPERAND__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.LT_OPERAND__CHARSET:
				setCharset((String)newValue);
				return;
			case CommonPackage.LT_OPERAND__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_OPERAND__CHARSET:
				setCharset(CHARSET_EDEFAULT);
				return;
			case CommonPackage.LT_OPERAND__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_OPERAND__CHARSET:
				return charset != null;
			case CommonPackage.LT_OPERAND__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}
}
