// Stand-in for the workbench's code generator: a model element that cannot be translated.
package com.ibm.rational.test.lt.codegen.core.lang;

public class TranslationException extends Exception {
	private static final long serialVersionUID = 1L;

	public TranslationException(String message) {
		super(message);
	}

	public TranslationException(Throwable cause) {
		super(cause);
	}

	public TranslationException(String message, Throwable cause) {
		super(message, cause);
	}
}
