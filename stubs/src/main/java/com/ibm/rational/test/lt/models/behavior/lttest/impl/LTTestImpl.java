/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTTest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.common.models.behavior.impl.CBTestImpl;
import com.ibm.rational.test.lt.models.behavior.internal.lttest.LTFeatureManager;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LTTestImpl extends CBTestImpl implements LTTest {
	protected EList elements = null;
	protected EList options = null;
	protected EList features = null;

	protected LTTestImpl() {
		super();
		setType(LTTest.class.getName());
	}

	protected EClass eStaticClass() {
		return LttestPackage.eINSTANCE.getLTTest();
	}

	public EList getElements() {
		if (elements == null) {
			elements = new EObjectContainmentEList(CBActionElement.class, this, LttestPackage.LT_TEST__ELEMENTS);
		}
		return elements;
	}

	public EList getOptions() {
		if (options == null) {
			options = new EObjectContainmentEList(Option.class, this, LttestPackage.LT_TEST__OPTIONS);
		}
		return options;
	}

	public EList getFeatures() {
		if (features == null) {
			features = new EDataTypeEList(String.class, this, LttestPackage.LT_TEST__FEATURES);
		}
		return features;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LttestPackage.LT_TEST__ELEMENTS:
				return ((InternalEList)getElements()).basicRemove(otherEnd, msgs);
			case LttestPackage.LT_TEST__OPTIONS:
				return ((InternalEList)getOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LttestPackage.LT_TEST__ELEMENTS:
				return getElements();
			case LttestPackage.LT_TEST__OPTIONS:
				return getOptions();
			case LttestPackage.LT_TEST__FEATURES:
				return getFeatures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LttestPackage.LT_TEST__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection)newValue);
				return;
			case LttestPackage.LT_TEST__OPTIONS:
				getOptions().clear();
				getOptions().addAll((Collection)newValue);
				return;
			case LttestPackage.LT_TEST__FEATURES:
				getFeatures().clear();
				getFeatures().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LttestPackage.LT_TEST__ELEMENTS:
				getElements().clear();
				return;
			case LttestPackage.LT_TEST__OPTIONS:
				getOptions().clear();
				return;
			case LttestPackage.LT_TEST__FEATURES:
				getFeatures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LttestPackage.LT_TEST__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case LttestPackage.LT_TEST__OPTIONS:
				return options != null && !options.isEmpty();
			case LttestPackage.LT_TEST__FEATURES:
				return features != null && !features.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == CBElementHost.class) {
			switch (derivedFeatureID) {
				case LttestPackage.LT_TEST__ELEMENTS: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == CBElementHost.class) {
			switch (baseFeatureID) {
				case 0: return LttestPackage.LT_TEST__ELEMENTS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public Object getResources() {
		return new LTFeatureManager(this);
	}

	public void save() throws IOException {
		Resource resource = eResource();
		if (resource == null) {
			throw new IOException("The test " + getName() + " has no file");
		}
		resource.save(Collections.EMPTY_MAP);
	}

	public void unload() {
		Resource resource = eResource();
		if (resource != null) {
			resource.unload();
		}
	}
}
