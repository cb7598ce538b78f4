// Stand-in for the load-test kernel's "stop the test" signal (unchecked, thrown by actions).
package com.ibm.rational.test.lt.kernel.services;

public class RPTStopTestEvent extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private int severity;
	private boolean showStackTrace = true;

	public RPTStopTestEvent(String message) {
		super(message);
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getSeverity() {
		return severity;
	}

	public void setShowStackTrace(boolean show) {
		showStackTrace = show;
	}

	public boolean isShowStackTrace() {
		return showStackTrace;
	}
}
