/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of ProxyElement.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ProxyElementImpl extends EObjectImpl implements ProxyElement {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String HREF_EDEFAULT = null;
	protected String href = HREF_EDEFAULT;

	protected ProxyElementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LttestPackage.eINSTANCE.getProxyElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String newValue) {
		String oldValue = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.PROXY_ELEMENT__NAME, oldValue, name));
	}

	public String getId() {
		return id;
	}

	public void setId(String newValue) {
		String oldValue = id;
		id = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.PROXY_ELEMENT__ID, oldValue, id));
	}

	public String getHref() {
		return href;
	}

	public void setHref(String newValue) {
		String oldValue = href;
		href = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.PROXY_ELEMENT__HREF, oldValue, href));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LttestPackage.PROXY_ELEMENT__NAME:
				return getName();
			case LttestPackage.PROXY_ELEMENT__ID:
				return getId();
			case LttestPackage.PROXY_ELEMENT__HREF:
				return getHref();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LttestPackage.PROXY_ELEMENT__NAME:
				setName((String)newValue);
				return;
			case LttestPackage.PROXY_ELEMENT__ID:
				setId((String)newValue);
				return;
			case LttestPackage.PROXY_ELEMENT__HREF:
				setHref((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LttestPackage.PROXY_ELEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case LttestPackage.PROXY_ELEMENT__ID:
				setId(ID_EDEFAULT);
				return;
			case LttestPackage.PROXY_ELEMENT__HREF:
				setHref(HREF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LttestPackage.PROXY_ELEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case LttestPackage.PROXY_ELEMENT__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case LttestPackage.PROXY_ELEMENT__HREF:
				return HREF_EDEFAULT == null ? href != null : !HREF_EDEFAULT.equals(href);
		}
		return super.eIsSet(featureID);
	}
}
