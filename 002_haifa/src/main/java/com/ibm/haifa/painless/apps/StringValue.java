/*
 * A string leaf of a printed value tree; quoting and escaping are left to the printer, as the XML
 * and JSON tests show.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;

/**
 * A string leaf, printed through {@link OutputPrinter#printString}.
 */
public class StringValue implements SimpleValue {

	private final String value;

	public StringValue(String value) {
		this.value = value;
	}

	@Override
	public void print(PrintWriter out, String indent, OutputPrinter printer) {
		printer.printString(value, out);
	}
}
