package com.ibm.haifa.test.lt.editor.sip.ui;

/**
 * The outcome of checking the value of a header editor field: valid, or not with a message.
 */
public class ValidationResult {

	private final boolean valid;
	private final String message;

	public ValidationResult(boolean valid, String message) {
		this.valid = valid;
		this.message = message;
	}

	public boolean isValid() {
		return valid;
	}

	public String getMessage() {
		return message;
	}
}
