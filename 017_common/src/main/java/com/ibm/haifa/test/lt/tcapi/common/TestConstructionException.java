/*
 * Unchecked exception for test construction failures; its constructors simply pass their arguments
 * to RuntimeException.
 */
package com.ibm.haifa.test.lt.tcapi.common;

public class TestConstructionException extends RuntimeException {

	public TestConstructionException() {
	}

	public TestConstructionException(String message) {
		super(message);
	}

	public TestConstructionException(String message, Throwable cause) {
		super(message, cause);
	}

	public TestConstructionException(Throwable cause) {
		super(cause);
	}

}
