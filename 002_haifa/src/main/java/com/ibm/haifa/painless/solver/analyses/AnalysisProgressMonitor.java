/*
 * Lets running analysis code poll whether it has been canceled.
 */
package com.ibm.haifa.painless.solver.analyses;

public interface AnalysisProgressMonitor {

	public boolean isCanceled();
}
