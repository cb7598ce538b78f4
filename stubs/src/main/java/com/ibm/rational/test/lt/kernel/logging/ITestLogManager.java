// Stand-in for the load-test kernel's test-log manager.
package com.ibm.rational.test.lt.kernel.logging;

import org.eclipse.hyades.test.common.event.ExecutionEvent;

public interface ITestLogManager {
	boolean wouldReport(ExecutionEvent event);
	boolean wouldReportVerdict(int verdict);
	void reportEvent(ExecutionEvent event);
	void reportMessage(String message, int severity, int level);
}
