// Stand-in for the load-test kernel: gives access to its dispatcher.
package com.ibm.rational.test.lt.kernel.engine.impl;

public class Kernel {
	private static final Dispatcher dispatcher = new Dispatcher();

	public static Dispatcher getDispatcher() {
		return dispatcher;
	}
}
