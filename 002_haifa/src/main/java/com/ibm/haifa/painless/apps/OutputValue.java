/*
 * Values that print themselves by calling back into the given format printer.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;

public interface OutputValue {
	void print( PrintWriter out, String indent, OutputPrinter printer );
}
