/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBLoopCondition.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class CBLoopConditionImpl extends EObjectImpl implements CBLoopCondition {


	protected CBLoopConditionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LoopPackage.eINSTANCE.getCBLoopCondition();
	}


	public CBLoopCondition doClone() {
		return (CBLoopCondition)EcoreUtil.copy(this);
	}
}
