/*
 * Marks specifications that expose a single return port.
 */
package com.ibm.haifa.plan.calculus;

public interface ReturnSpecification {
	public abstract ReturnPort getReturnPort();
}
