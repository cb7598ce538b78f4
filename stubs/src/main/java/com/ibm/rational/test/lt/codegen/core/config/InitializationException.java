// Stand-in for the workbench's code generator: a script definition or model reader that cannot
// be set up.
package com.ibm.rational.test.lt.codegen.core.config;

public class InitializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}

	public InitializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
