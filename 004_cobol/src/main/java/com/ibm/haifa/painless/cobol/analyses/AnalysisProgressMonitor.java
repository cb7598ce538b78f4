/*
 * Lets a long-running analysis poll whether it should stop early.
 */
package com.ibm.haifa.painless.cobol.analyses;

public interface AnalysisProgressMonitor {
	boolean isCanceled();
}
