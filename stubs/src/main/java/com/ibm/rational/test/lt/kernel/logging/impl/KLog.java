// Stand-in for the load-test kernel's log: writes a line to standard error.
package com.ibm.rational.test.lt.kernel.logging.impl;

public class KLog {
	public static void log(String message) {
		System.err.println("[KLog] " + message);
	}
}
