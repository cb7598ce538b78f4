/*
 * Standalone entry point that only prints a fixed line to standard output.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

public class RuntimeTest {

	public static void main(String[] args) {

		System.out.println("I am here.");
	}

}
