/*
 * Format-specific writer that output values call back into while they print themselves. getType is
 * the key under which AppRunner registers it, and list output is bracketed by startList and
 * endList, with printListSeparator between items.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;
import java.util.Map;

public interface OutputPrinter {

	String getType();
	void printLong(long value, PrintWriter out);
	void printString(String value, PrintWriter out);
	void printObject(ObjectValue objectValue, PrintWriter out, String indent);
	void printArray(ArrayValue objectValue, PrintWriter out, String indent);
	void printAttribute(String name, SimpleValue value, PrintWriter out);
	void startList( String type, PrintWriter out, String indent,
			Map<String,String> attributes );
	void printListSeparator(PrintWriter out, String indent);
	void endList(String type, PrintWriter out, String indent);

	String getIndent();
	String quote(String s);

}
