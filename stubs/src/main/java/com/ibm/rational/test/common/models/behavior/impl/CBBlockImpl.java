/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of CBBlock.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior.impl;

import com.ibm.rational.test.common.models.behavior.BehaviorPackage;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.common.models.behavior.impl.CBActionElementImpl;
import org.eclipse.emf.ecore.EClass;

public abstract class CBBlockImpl extends CBActionElementImpl implements CBBlock {


	protected CBBlockImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BehaviorPackage.eINSTANCE.getCBBlock();
	}


	public boolean isControlBlock() {
		return false;
	}
}
