/*
 * A number leaf of a printed value tree; the caller's printer, not this class, decides how the
 * number is written.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;

/**
 * A number leaf, printed through {@link OutputPrinter#printLong}.
 */
public class LongValue implements SimpleValue {

	private final long value;

	public LongValue(long value) {
		this.value = value;
	}

	@Override
	public void print(PrintWriter out, String indent, OutputPrinter printer) {
		printer.printLong(value, out);
	}
}
