/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBActionElement.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class CBActionElementImpl extends EObjectImpl implements CBActionElement {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final boolean ENABLED_EDEFAULT = true;
	protected boolean enabled = ENABLED_EDEFAULT;

	protected CBActionElementImpl() {
		super();
		id = EcoreUtil.generateUUID();
	}

	protected EClass eStaticClass() {
		return BehaviorPackage.eINSTANCE.getCBActionElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String newValue) {
		String oldValue = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_ACTION_ELEMENT__NAME, oldValue, name));
	}

	public String getId() {
		return id;
	}

	public void setId(String newValue) {
		String oldValue = id;
		id = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_ACTION_ELEMENT__ID, oldValue, id));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newValue) {
		boolean oldValue = enabled;
		enabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BehaviorPackage.CB_ACTION_ELEMENT__ENABLED, oldValue, enabled));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BehaviorPackage.CB_ACTION_ELEMENT__NAME:
				return getName();
			case BehaviorPackage.CB_ACTION_ELEMENT__ID:
				return getId();
			case BehaviorPackage.CB_ACTION_ELEMENT__ENABLED:
				return new Boolean(isEnabled());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BehaviorPackage.CB_ACTION_ELEMENT__NAME:
				setName((String)newValue);
				return;
			case BehaviorPackage.CB_ACTION_ELEMENT__ID:
				setId((String)newValue);
				return;
			case BehaviorPackage.CB_ACTION_ELEMENT__ENABLED:
				setEnabled(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case BehaviorPackage.CB_ACTION_ELEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case BehaviorPackage.CB_ACTION_ELEMENT__ID:
				setId(ID_EDEFAULT);
				return;
			case BehaviorPackage.CB_ACTION_ELEMENT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BehaviorPackage.CB_ACTION_ELEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case BehaviorPackage.CB_ACTION_ELEMENT__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case BehaviorPackage.CB_ACTION_ELEMENT__ENABLED:
				return enabled != ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	protected String type = null;

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		type = newType;
	}

	public CBActionElement getParent() {
		EObject container = eContainer();
		return container instanceof CBActionElement ? (CBActionElement)container : null;
	}

	public void setTempAttribute(String key, Object value) {
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	public CBActionElement doClone() {
		CBActionElement copy = (CBActionElement)EcoreUtil.create(eClass());
		for (Iterator it = eClass().getEAllAttributes().iterator(); it.hasNext();) {
			EAttribute attribute = (EAttribute)it.next();
			if (attribute.isID() || !attribute.isChangeable() || attribute.isDerived() || !eIsSet(attribute)) {
				continue;
			}
			copy.eSet(attribute, eGet(attribute));
		}
		copy.setType(getType());
		return copy;
	}
}
