/*
 * Stand-in for the test editor framework's integer field bound to a model attribute.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import org.eclipse.swt.events.VerifyEvent;

public abstract class IntegerAttributeField extends TextAttributeField {

	public IntegerAttributeField(ExtLayoutProvider layoutProvider, int width) {
		super(layoutProvider);
	}

	public abstract long getNumericValue();

	public abstract void setNumericValue(long value);

	public String getTextValue() {
		return Long.toString(getNumericValue());
	}

	public void setTextValue(String value) {
		setNumericValue(value.length() == 0 ? 0 : Long.parseLong(value));
	}

	/** Only digits (and a leading minus) may be typed. */
	public void verifyText(VerifyEvent e) {
		for (char c : e.text.toCharArray())
			if (!Character.isDigit(c) && c != '-')
				e.doit = false;
	}
}
