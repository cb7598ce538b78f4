// Stand-in for the workbench's code generator: a language element or template that the
// configuration does not hold.
package com.ibm.rational.test.lt.codegen.core.config;

public class ConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
