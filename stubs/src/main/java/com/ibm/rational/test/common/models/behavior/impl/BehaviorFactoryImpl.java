/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package behavior.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorFactory;
import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class BehaviorFactoryImpl extends EFactoryImpl implements BehaviorFactory {
	public static BehaviorFactory init() {
		BehaviorFactory theFactory = (BehaviorFactory)EPackage.Registry.INSTANCE.getEFactory(BehaviorPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new BehaviorFactoryImpl();
	}

	public BehaviorFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case BehaviorPackage.CB_LOOP: return createCBLoop();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public CBLoop createCBLoop() {
		return new CBLoopImpl();
	}

	public BehaviorPackage getBehaviorPackage() {
		return (BehaviorPackage)getEPackage();
	}
}
