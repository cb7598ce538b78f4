/*
 * Marks specifications left through exactly one out control port.
 */
package com.ibm.haifa.plan.calculus;

public interface SingleExitSpecification extends ISpecification {
	public OutControlPort getOutControlPort();
}
