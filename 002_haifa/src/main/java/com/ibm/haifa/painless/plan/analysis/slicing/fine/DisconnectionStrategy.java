package com.ibm.haifa.painless.plan.analysis.slicing.fine;

import com.ibm.haifa.plan.calculus.Port;

/**
 * Decides for each port met during slicing; true means the port is cut off and not traversed
 * further.
 */
public interface DisconnectionStrategy {
	/**
	 * Checks, whether a given port should be disconnected from the slice
	 * during the process of slicing.
	 */
	boolean execute (Port inPort);
}
