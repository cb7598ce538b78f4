/*
 * An ObjectValue that also holds an ordered list of element values. Printing hands the whole value
 * to the printer's printArray, which writes the inherited attributes and then each element in the
 * order it was added.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class ArrayValue extends ObjectValue implements Iterable<OutputValue> {
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private final List<OutputValue> values = new LinkedList();
	private Properties properties;

	public ArrayValue(String type) {
		super(type);
	}

	/**
	 * Duplicates are not filtered, and elements print in insertion order.
	 */
	public void addValue( OutputValue value ) {
		values.add( value );
	}

	@Override
	public Iterator<OutputValue> iterator() {
		return values.iterator();
	}

	@Override
	public void print(PrintWriter out, String indent, OutputPrinter printer) {
		printer.printArray(this, out, indent);
	}
}
