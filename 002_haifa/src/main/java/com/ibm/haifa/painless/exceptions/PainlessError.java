package com.ibm.haifa.painless.exceptions;

/**
 * Base of the library's unchecked errors.
 */
public class PainlessError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PainlessError(String message) {
		super(message);
	}
}
