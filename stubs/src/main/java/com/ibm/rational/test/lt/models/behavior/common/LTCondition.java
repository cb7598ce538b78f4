/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTCondition.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import org.eclipse.emf.ecore.EObject;

/** The condition of an if: compares its left operand with its right one. */
public interface LTCondition extends EObject {
	boolean isCaseSensitive();
	void setCaseSensitive(boolean value);
	boolean isNegation();
	void setNegation(boolean value);
	LTLeftOperand getLeftOperand();
	void setLeftOperand(LTLeftOperand value);
	LTRightOperand getRightOperand();
	void setRightOperand(LTRightOperand value);
}
