// Stand-in for the TPTP message event: an execution event with a severity.
package org.eclipse.hyades.test.common.event;

public class MessageEvent extends ExecutionEvent {
	private int severity;

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
