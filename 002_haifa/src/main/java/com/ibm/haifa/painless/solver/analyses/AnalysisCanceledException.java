package com.ibm.haifa.painless.solver.analyses;

/**
 * Thrown by a solver when its {@link AnalysisProgressMonitor} asks it to stop.
 */
public class AnalysisCanceledException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
