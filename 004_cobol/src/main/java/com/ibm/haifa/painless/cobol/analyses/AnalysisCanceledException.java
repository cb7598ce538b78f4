package com.ibm.haifa.painless.cobol.analyses;

/**
 * Thrown by an analysis when its {@link AnalysisProgressMonitor} asks it to stop.
 */
public class AnalysisCanceledException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
