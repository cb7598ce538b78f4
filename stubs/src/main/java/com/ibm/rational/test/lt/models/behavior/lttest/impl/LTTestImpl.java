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
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LTTestImpl extends CBTestImpl implements LTTest {
	protected EList elements = null;
	protected EList options = null;
	protected EList features = null;
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;

	/** The feature of each extension, by the namespace its model packages start with (as plugin.xml ties them). */
	private static final String[][] MODEL_FEATURES = {
		{"http:///com/ibm/haifa/test/lt/models/behavior/sip", "com.ibm.haifa.test.lt.feature.sip"},
	};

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
			case LttestPackage.LT_TEST__DESCRIPTION:
				return getDescription();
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
			case LttestPackage.LT_TEST__DESCRIPTION:
				setDescription((String)newValue);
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
			case LttestPackage.LT_TEST__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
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
			case LttestPackage.LT_TEST__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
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

	/** Records the features of the extensions whose model objects the test holds, then writes the test. */
	public void save() throws IOException {
		Resource resource = eResource();
		if (resource == null) {
			throw new IOException("The test " + getName() + " has no file");
		}
		for (Iterator it = eAllContents(); it.hasNext();) {
			String nsURI = ((EObject)it.next()).eClass().getEPackage().getNsURI();
			for (int i = 0; i < MODEL_FEATURES.length; i++) {
				if (nsURI.startsWith(MODEL_FEATURES[i][0]) && !getFeatures().contains(MODEL_FEATURES[i][1])) {
					getFeatures().add(MODEL_FEATURES[i][1]);
				}
			}
		}
		resource.save(Collections.EMPTY_MAP);
	}

	public void unload() {
		Resource resource = eResource();
		if (resource != null) {
			resource.unload();
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newValue) {
		String oldValue = description;
		description = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LttestPackage.LT_TEST__DESCRIPTION, oldValue, description));
	}
}
