/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of Substituter.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SubstituterImpl extends EObjectImpl implements Substituter {
	protected static final String SUBSTITUTED_ATTRIBUTE_EDEFAULT = null;
	protected String substitutedAttribute = SUBSTITUTED_ATTRIBUTE_EDEFAULT;
	protected static final int OFFSET_EDEFAULT = 0;
	protected int offset = OFFSET_EDEFAULT;
	protected static final int LENGTH_EDEFAULT = 0;
	protected int length = LENGTH_EDEFAULT;

	protected String substitutedString;
	protected DataSource dataSource;

	protected SubstituterImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DataPackage.eINSTANCE.getSubstituter();
	}

	public String getSubstitutedAttribute() {
		return substitutedAttribute;
	}

	public void setSubstitutedAttribute(String newValue) {
		String oldValue = substitutedAttribute;
		substitutedAttribute = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.SUBSTITUTER__SUBSTITUTED_ATTRIBUTE, oldValue, substitutedAttribute));
	}

	public String getSubstitutedString() {
		return substitutedString;
	}

	public void setSubstitutedString(String newValue) {
		String oldValue = substitutedString;
		substitutedString = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.SUBSTITUTER__SUBSTITUTED_STRING, oldValue, substitutedString));
	}

	/**
	 * Returns the stored reference as it stands, so a proxy is never resolved, although the
	 * package declares dataSource as a proxy-resolving reference. An EMF-generated getter for such
	 * a reference resolves a proxy before returning it and keeps a separate basicGet for the raw
	 * value, and its eGet chooses between the two by the resolve argument, which the eGet below
	 * ignores.
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource newValue) {
		DataSource oldValue = dataSource;
		dataSource = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.SUBSTITUTER__DATA_SOURCE, oldValue, dataSource));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newValue) {
		int oldValue = offset;
		offset = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.SUBSTITUTER__OFFSET, oldValue, offset));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newValue) {
		int oldValue = length;
		length = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.SUBSTITUTER__LENGTH, oldValue, length));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataPackage.SUBSTITUTER__SUBSTITUTED_ATTRIBUTE:
				return getSubstitutedAttribute();
			case DataPackage.SUBSTITUTER__OFFSET:
				return new Integer(getOffset());
			case DataPackage.SUBSTITUTER__LENGTH:
				return new Integer(getLength());
			case DataPackage.SUBSTITUTER__SUBSTITUTED_STRING:
				return getSubstitutedString();
			case DataPackage.SUBSTITUTER__DATA_SOURCE:
				return getDataSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataPackage.SUBSTITUTER__SUBSTITUTED_ATTRIBUTE:
				setSubstitutedAttribute((String)newValue);
				return;
			case DataPackage.SUBSTITUTER__OFFSET:
				setOffset(((Integer)newValue).intValue());
				return;
			case DataPackage.SUBSTITUTER__LENGTH:
				setLength(((Integer)newValue).intValue());
				return;
			case DataPackage.SUBSTITUTER__SUBSTITUTED_STRING:
				setSubstitutedString((String)newValue);
				return;
			case DataPackage.SUBSTITUTER__DATA_SOURCE:
				setDataSource((DataSource)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case DataPackage.SUBSTITUTER__SUBSTITUTED_ATTRIBUTE:
				setSubstitutedAttribute(SUBSTITUTED_ATTRIBUTE_EDEFAULT);
				return;
			case DataPackage.SUBSTITUTER__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case DataPackage.SUBSTITUTER__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case DataPackage.SUBSTITUTER__SUBSTITUTED_STRING:
				setSubstitutedString(null);
				return;
			case DataPackage.SUBSTITUTER__DATA_SOURCE:
				setDataSource(null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataPackage.SUBSTITUTER__SUBSTITUTED_ATTRIBUTE:
				return SUBSTITUTED_ATTRIBUTE_EDEFAULT == null ? substitutedAttribute != null : !SUBSTITUTED_ATTRIBUTE_EDEFAULT.equals(substitutedAttribute);
			case DataPackage.SUBSTITUTER__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case DataPackage.SUBSTITUTER__LENGTH:
				return length != LENGTH_EDEFAULT;
			case DataPackage.SUBSTITUTER__SUBSTITUTED_STRING:
				return substitutedString != null;
			case DataPackage.SUBSTITUTER__DATA_SOURCE:
				return dataSource != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Follows a change of the text at offset by diff characters: a span after the change moves, a
	 * span that holds it grows or shrinks. The display shift (uiDiff) is the model shift here.
	 */
	public void modifyText(int modOffset, int diff, int uiDiff) {
		if (modOffset <= getOffset()) {
			setOffset(getOffset() + diff);
		} else if (modOffset < getOffset() + getLength()) {
			setLength(getLength() + diff);
		}
	}
}
