/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBLoopConditionInfinite.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.loop.impl;

import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionInfinite;
import com.ibm.rational.test.common.models.behavior.loop.LoopPackage;
import com.ibm.rational.test.common.models.behavior.loop.impl.CBLoopConditionImpl;
import org.eclipse.emf.ecore.EClass;

public class CBLoopConditionInfiniteImpl extends CBLoopConditionImpl implements CBLoopConditionInfinite {


	protected CBLoopConditionInfiniteImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LoopPackage.eINSTANCE.getCBLoopConditionInfinite();
	}

}
