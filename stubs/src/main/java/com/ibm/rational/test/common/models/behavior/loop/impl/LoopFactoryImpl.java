/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package loop.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionInfinite;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionTimed;
import com.ibm.rational.test.common.models.behavior.loop.LoopFactory;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class LoopFactoryImpl extends EFactoryImpl implements LoopFactory {
	public static LoopFactory init() {
		LoopFactory theFactory = (LoopFactory)EPackage.Registry.INSTANCE.getEFactory(LoopPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new LoopFactoryImpl();
	}

	public LoopFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LoopPackage.CB_LOOP_CONDITION_ITERATIVE: return createCBLoopConditionIterative();
			case LoopPackage.CB_LOOP_CONDITION_INFINITE: return createCBLoopConditionInfinite();
			case LoopPackage.CB_LOOP_CONDITION_TIMED: return createCBLoopConditionTimed();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public CBLoopConditionIterative createCBLoopConditionIterative() {
		return new CBLoopConditionIterativeImpl();
	}

	public CBLoopConditionInfinite createCBLoopConditionInfinite() {
		return new CBLoopConditionInfiniteImpl();
	}

	public CBLoopConditionTimed createCBLoopConditionTimed() {
		return new CBLoopConditionTimedImpl();
	}

	public LoopPackage getLoopPackage() {
		return (LoopPackage)getEPackage();
	}
}
