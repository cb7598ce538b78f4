// Stand-in for the workbench's content verification point: checks a content string against its
// elements. With failIfNoneAreFound (the default) every element must hold; otherwise one
// holding element is enough.
package com.ibm.rational.test.lt.execution.core.impl;

import com.ibm.rational.test.lt.execution.core.IContentVPElement;

import java.util.regex.Pattern;

import org.eclipse.hyades.test.common.event.VerdictEvent;

public class ContentVP {
	private final IContentVPElement[] elements;
	private final boolean failIfNoneAreFound;

	public ContentVP(IContentVPElement[] elements) {
		this(elements, true);
	}

	public ContentVP(IContentVPElement[] elements, boolean failIfNoneAreFound) {
		this.elements = elements;
		this.failIfNoneAreFound = failIfNoneAreFound;
	}

	public VerdictEvent verifyContentVP(String content) {
		VerdictEvent verdict = new VerdictEvent();
		int holding = 0;
		StringBuilder failed = new StringBuilder();
		for (IContentVPElement e : elements) {
			boolean found = e.isRegularExpression() ? Pattern.compile(e.getText()).matcher(content).find()
					: content.contains(e.getText());
			if (found != e.isNegative())
				holding++;
			else
				failed.append(failed.length() > 0 ? ", " : "").append(e.getText());
		}
		boolean pass = failIfNoneAreFound ? holding == elements.length : holding > 0;
		verdict.setVerdict(pass ? VerdictEvent.PASS : VerdictEvent.FAIL);
		verdict.setText(pass ? "Content matched" : "Content did not match: " + failed);
		return verdict;
	}
}
