/*
 * Renders output values and list wrappers as XML. Objects and arrays share one routine: attributes
 * whose values are SimpleValue become XML attributes on the start tag, every other attribute
 * becomes a child element named after the attribute and wrapping the printed value, and array
 * elements follow as children. Lists are plain start and end tags with no separator between items.
 * The private constructor leaves INSTANCE as the only printer.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;
import java.util.Map;

public class XmlPrinter implements OutputPrinter {
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private XmlPrinter() {}
		
	private static final String INDENT = "  ";
	
	@Override
	public void startList( String type, PrintWriter out, String indent, Map<String,String> attributes ) {
		out.print(indent+"<"+type);
		if( attributes != null ){
			for( String name : attributes.keySet() ){
				out.print(" "+quote(name)+"=\""+quote(attributes.get(name))+"\"");
			}
		}
		out.println(">");
	}

	@Override
	public void printListSeparator(PrintWriter out, String indent) { }

	@Override
	public void endList(String type, PrintWriter out, String indent) {
		out.println(indent+"</"+type+">");
	}

	@Override
	public void printArray(ArrayValue value, PrintWriter out, String indent) {
		printObjectOrArray(value, out, indent);
	}

	@Override
	public void printLong(long value, PrintWriter out) {
		// The number is quoted so it forms a valid attribute value when printed through
		// printAttribute.
		out.print("\""+value+"\"");
	}

	@Override
	public void printObject(ObjectValue value, PrintWriter out, String indent) {
		printObjectOrArray(value, out, indent);
	}

	private void printObjectOrArray(ObjectValue value, PrintWriter out, String indent) {
		boolean isArray = value instanceof ArrayValue;

		// Arrays always get an open and a close tag, even when empty; other objects need at least
		// one non-simple attribute or they collapse to a self-closing tag. For example, an object
		// of type node whose attributes are all simple prints as a single self-closing node tag.
		boolean hasContent = isArray;
		
		out.print(indent+"<"+value.getType());
		for (String attrib : value.getKeys()) {
			OutputValue attrVal = value.getAttribute(attrib);
			if (attrVal instanceof SimpleValue) {
				printAttribute(attrib, (SimpleValue)attrVal, out);
			}
			else 
				hasContent = true;
		}
		if(!hasContent) {
			out.println("/>");
			return;
		}
		out.println(">");
		String elemIndent = indent + INDENT;
		String contentsIndent = elemIndent + INDENT;
		// This second pass over the same keys emits only the non-simple attributes as nested
		// elements, so the simple ones already printed on the start tag are not repeated.
		for (String attrib : value.getKeys()) {
			OutputValue attrVal = value.getAttribute(attrib);
			if (!(attrVal instanceof SimpleValue)) {
				out.println(elemIndent+"<"+attrib+">");
				attrVal.print(out, contentsIndent, this);
				out.println(elemIndent+"</"+attrib+">");				
			}
		}
		if (isArray) {
			ArrayValue arr = (ArrayValue)value;
			for (OutputValue element : arr) {
				element.print(out, elemIndent, this);
			}
		}
		out.println(indent+"</"+value.getType()+">");
	}

	@Override
	public void printString( String value, PrintWriter out ){
		out.print("\""+quote(value)+"\"");
	}
	
	@Override
	public void printAttribute(String name, SimpleValue value, PrintWriter out) {
		out.print( " "+quote(name)+"=");
		value.print(out, null, this);
	}

    @Override
    public String quote(String s) {
		// & is replaced first, so the entities from later replacements are not escaped again.
		// Example: <a& becomes &lt;a&amp;.
		return s.replaceAll("&", "&amp;").
			replaceAll("\"", "&quot;").
			replaceAll("<", "&lt;").
			replaceAll(">", "&gt;").
			replaceAll("'", "&apos;");
	}
    
    public static final XmlPrinter INSTANCE = new XmlPrinter();     
    @Override public String getType() { return "xml"; }
    @Override public String getIndent() { return INDENT;}

}
