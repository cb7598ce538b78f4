package com.ibm.haifa.painless.cobol.analyses;

/**
 * The default monitor: it never asks for cancellation.
 */
public class UnstoppableMonitor implements AnalysisProgressMonitor {

	public static final UnstoppableMonitor instance = new UnstoppableMonitor();

	public boolean isCanceled() {
		return false;
	}
}
