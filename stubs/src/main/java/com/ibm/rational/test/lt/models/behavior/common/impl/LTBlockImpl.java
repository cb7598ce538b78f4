/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTBlock.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.common.models.behavior.impl.CBBlockImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import org.eclipse.emf.ecore.EClass;

public class LTBlockImpl extends CBBlockImpl implements LTBlock {


	protected LTBlockImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTBlock();
	}

}
