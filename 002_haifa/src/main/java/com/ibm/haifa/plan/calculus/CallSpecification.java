/*
 * Call specifications expose the out control port through which the call leaves.
 */
package com.ibm.haifa.plan.calculus;

public interface CallSpecification {
	OutControlPort getCallPort();
}
