/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CorrelationHarvester.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataSourceImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class CorrelationHarvesterImpl extends DataSourceImpl implements CorrelationHarvester {
	protected static final String HARVESTED_ATTRIBUTE_EDEFAULT = null;
	protected String harvestedAttribute = HARVESTED_ATTRIBUTE_EDEFAULT;
	protected static final int OFFSET_EDEFAULT = 0;
	protected int offset = OFFSET_EDEFAULT;
	protected static final int LENGTH_EDEFAULT = 0;
	protected int length = LENGTH_EDEFAULT;

	protected CorrelationHarvesterImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DataPackage.eINSTANCE.getCorrelationHarvester();
	}

	public String getHarvestedAttribute() {
		return harvestedAttribute;
	}

	public void setHarvestedAttribute(String newValue) {
		String oldValue = harvestedAttribute;
		harvestedAttribute = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE, oldValue, harvestedAttribute));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newValue) {
		int oldValue = offset;
		offset = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.CORRELATION_HARVESTER__OFFSET, oldValue, offset));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newValue) {
		int oldValue = length;
		length = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.CORRELATION_HARVESTER__LENGTH, oldValue, length));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataPackage.CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE:
				return getHarvestedAttribute();
			case DataPackage.CORRELATION_HARVESTER__OFFSET:
				return new Integer(getOffset());
			case DataPackage.CORRELATION_HARVESTER__LENGTH:
				return new Integer(getLength());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataPackage.CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE:
				setHarvestedAttribute((String)newValue);
				return;
			case DataPackage.CORRELATION_HARVESTER__OFFSET:
				setOffset(((Integer)newValue).intValue());
				return;
			case DataPackage.CORRELATION_HARVESTER__LENGTH:
				setLength(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case DataPackage.CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE:
				setHarvestedAttribute(HARVESTED_ATTRIBUTE_EDEFAULT);
				return;
			case DataPackage.CORRELATION_HARVESTER__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case DataPackage.CORRELATION_HARVESTER__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataPackage.CORRELATION_HARVESTER__HARVESTED_ATTRIBUTE:
				return HARVESTED_ATTRIBUTE_EDEFAULT == null ? harvestedAttribute != null : !HARVESTED_ATTRIBUTE_EDEFAULT.equals(harvestedAttribute);
			case DataPackage.CORRELATION_HARVESTER__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case DataPackage.CORRELATION_HARVESTER__LENGTH:
				return length != LENGTH_EDEFAULT;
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
