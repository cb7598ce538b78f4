/*
 * Stand-in for the test editor framework's model checker: hasErrors checks one element and
 * reports each problem with createError or createWarning; the editor shows them as markers
 * (here: kept in the list that getProblems returns).
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.ArrayList;
import java.util.List;

public class ModelErrorChecker {

	/** One reported problem. */
	public static class Problem {
		public final boolean error;
		public final CBActionElement element;
		public final String message;

		Problem(boolean error, CBActionElement element, String message) {
			this.error = error;
			this.element = element;
			this.message = message;
		}

		public String toString() {
			return (error ? "ERROR: " : "WARNING: ") + message; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private final List<Problem> problems = new ArrayList<Problem>();

	public boolean hasErrors(CBActionElement element) {
		return false;
	}

	public void createError(CBActionElement element, String message) {
		problems.add(new Problem(true, element, message));
	}

	public void createWarning(CBActionElement element, String message) {
		problems.add(new Problem(false, element, message));
	}

	public List<Problem> getProblems() {
		return problems;
	}
}
