/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTContainer.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.impl.CBBlockImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Keeps an ordered list of contained action elements, created lazily on the first getElements
 * call; the reflective methods map the elements feature to that list, eSet replaces its contents,
 * and isControlBlock always returns true.
 */
public abstract class LTContainerImpl extends CBBlockImpl implements LTContainer {
	protected EList elements = null;

	protected LTContainerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTContainer();
	}

	public EList getElements() {
		if (elements == null) {
			elements = new EObjectContainmentEList(CBActionElement.class, this, CommonPackage.LT_CONTAINER__ELEMENTS);
		}
		return elements;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.LT_CONTAINER__ELEMENTS:
				return ((InternalEList)getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.LT_CONTAINER__ELEMENTS:
				return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.LT_CONTAINER__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_CONTAINER__ELEMENTS:
				getElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.LT_CONTAINER__ELEMENTS:
				return elements != null && !elements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public boolean isControlBlock() {
		return true;
	}
}
