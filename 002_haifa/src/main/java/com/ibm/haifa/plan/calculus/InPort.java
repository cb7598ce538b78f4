/*
 * Declares what an input port offers: its connection and its owning specification.
 */
package com.ibm.haifa.plan.calculus;

public interface InPort {

	Connection getConnection();
	
	Specification getOwner();
}
