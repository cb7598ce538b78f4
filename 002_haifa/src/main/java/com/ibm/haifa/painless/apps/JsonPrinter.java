/*
 * Renders output values and list wrappers as JSON text. Objects and arrays share one routine that
 * writes a type member, then one member per attribute printed recursively with deeper indentation,
 * and for arrays a contents array of elements. Lists opened by startList are closed by endList,
 * with printListSeparator putting commas between items. The private constructor leaves INSTANCE as
 * the only printer.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;
import java.util.Map;

public class JsonPrinter implements OutputPrinter {

	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private JsonPrinter() {}

	private static final String INDENT = "  ";
	
	@Override
	public void startList( String type, PrintWriter out, String indent, Map<String,String> attributes) {
		out.println(indent+"{ \"type\": \""+type+"\",");
		if( attributes != null ){
			for( String name : attributes.keySet() ){
				out.println( "\""+name+"\": \""+quote(attributes.get(name))+"\"," );
			}
		}
		out.println( indent+INDENT+"\"contents\": [" );
	}

	@Override
	public void printListSeparator(PrintWriter out, String indent) {
		out.println(indent+",");
	}

	@Override
	public void endList(String type, PrintWriter out, String indent) {
		out.println(indent+"]}");
	}

	@Override
	public void printArray(ArrayValue value, PrintWriter out, String indent) {
		printObjectOrArray(value, out, indent);
	}

	private void printArrayContents(ArrayValue value, PrintWriter out, String innerIndent) {
		out.println( innerIndent+"\"contents\": [");
		// The separator is empty before the first element and a comma plus newline after it, so
		// elements are joined without a trailing comma, and an empty array prints an empty
		// contents array.
		String sep = "";
		for (OutputValue element : value) {
			out.print(sep);
			element.print(out, innerIndent, this);
			sep = ",\n";
		}
		out.print("\n"+innerIndent+"]");
	}

	@Override
	public void printLong(long value, PrintWriter out) {
		out.print(value);
	}

	@Override
	public void printObject(ObjectValue value, PrintWriter out, String indent) {
		printObjectOrArray(value, out, indent);
	}

	private void printObjectOrArray(ObjectValue value, PrintWriter out, String indent) {
		out.print(indent+"{ \"type\": \""+value.getType()+"\"");
		String elemIndent = indent + INDENT;
		String contentsIndent = elemIndent + INDENT;
		for (String attrib : value.getKeys()) {
			OutputValue attrVal = value.getAttribute(attrib);
			// Every attribute is preceded by a comma because the type member is always written
			// first.
			out.println(",");
			out.print(elemIndent+"\""+attrib+"\": ");
			attrVal.print(out, contentsIndent, this);
		}
		if (value instanceof ArrayValue) {
			out.println(",");
			printArrayContents((ArrayValue)value, out, elemIndent);
		}
		out.print( "\n"+indent+"}");
	}

	@Override
	public void printString( String value, PrintWriter out ){
		out.print("\""+quote(value)+"\"");
	}

	@Override
	public void printAttribute(String name, SimpleValue value, PrintWriter out) {
		out.print( " \""+quote(name)+"\": ");
		value.print(out, null, this);
	}

    @Override
    public String quote(String s) {
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again.
		String q = s.replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"");
		StringBuilder sb = new StringBuilder();
		for (char c : q.toCharArray()) {
			// Control characters below 0x20 become a backslash-u escape with four hex digits; for
			// example, newline (10) is written as 000a after the u.
			if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.toString();
	}

	public static final JsonPrinter INSTANCE = new JsonPrinter();     
    @Override public String getType() { return "json"; }
    @Override public String getIndent() { return INDENT;}
}
