/*
 * Marks specifications entered through exactly one in control port.
 */
package com.ibm.haifa.plan.calculus;

public interface SingleEntrySpecification extends ISpecification {
	public InControlPort getInControlPort();
}
