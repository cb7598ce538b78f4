// Stand-in for the load-test kernel's clock.
package com.ibm.rational.test.lt.kernel.impl;

public class Time {
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
