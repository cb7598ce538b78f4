// Stand-in for the load-test kernel's test log: keeps, in order, the events and verdicts reported by
// the actions of one test, giving each event an id.
package com.ibm.rational.test.lt.kernel.logging.impl;

import com.ibm.rational.test.lt.kernel.logging.ITestLogManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.MessageEvent;

public class TestLog implements ITestLogManager {
	private final String name;
	private final List<ExecutionEvent> events = new ArrayList<ExecutionEvent>();
	private final List<Integer> verdicts = new ArrayList<Integer>();
	private int nextId = 1;

	public TestLog(String name) {
		this.name = name;
	}

	public boolean wouldReport(ExecutionEvent event) {
		return event != null;
	}

	public boolean wouldReportVerdict(int verdict) {
		return true;
	}

	public synchronized void reportEvent(ExecutionEvent event) {
		if (event.getId() == null)
			event.setId(name + "." + (nextId++));
		if (event.getTimestamp() == 0)
			event.setTimestamp(System.currentTimeMillis());
		events.add(event);
	}

	public void reportMessage(String message, int severity, int level) {
		MessageEvent event = new MessageEvent();
		event.setName("Message");
		event.setText(message);
		event.setSeverity(severity);
		reportEvent(event);
	}

	public synchronized void registerVerdict(String id, int verdict) {
		verdicts.add(Integer.valueOf(verdict));
	}

	public synchronized List<ExecutionEvent> getEvents() {
		return new ArrayList<ExecutionEvent>(events);
	}

	/** The registered verdicts in the order they were registered. */
	public synchronized List<Integer> getVerdicts() {
		return new ArrayList<Integer>(verdicts);
	}

	public synchronized String toString() {
		StringBuilder sb = new StringBuilder("Test log ").append(name).append('\n');
		for (ExecutionEvent e : events)
			sb.append("  ").append(e).append('\n');
		return sb.toString();
	}
}
