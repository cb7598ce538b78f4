// Stand-in for the workbench's content VP element (see IContentVPElement).
package com.ibm.rational.test.lt.execution.core.impl;

import com.ibm.rational.test.lt.execution.core.IContentVPElement;

public class ContentVPElement implements IContentVPElement {
	private final String text;
	private final boolean regex;
	private final boolean negative;

	public ContentVPElement(String text, boolean regex, boolean negative) {
		this.text = text;
		this.regex = regex;
		this.negative = negative;
	}

	public String getText() {
		return text;
	}

	public boolean isRegularExpression() {
		return regex;
	}

	public boolean isNegative() {
		return negative;
	}
}
