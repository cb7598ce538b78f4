/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTOperand, base of the operands of a condition.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import org.eclipse.emf.ecore.EObject;

public interface LTOperand extends EObject {
	String getCharset();
	void setCharset(String value);
	String getValue();
	void setValue(String value);
}
