/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTRightOperand.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import org.eclipse.emf.ecore.EClass;

public class LTRightOperandImpl extends LTOperandImpl implements LTRightOperand {
	protected LTRightOperandImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTRightOperand();
	}
}
