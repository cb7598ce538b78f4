/*
 * A typed output node holding named attribute values in insertion order. Printing delegates to the
 * given printer's printObject, which walks getKeys and getAttribute, so attributes appear in the
 * order they were first added.
 */
package com.ibm.haifa.painless.apps;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ObjectValue implements OutputValue {
	private static final String copyright="Example Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private final Map<String, OutputValue> attributes = new LinkedHashMap();
	private final String type;

	public ObjectValue( String type ){
		this.type = type;
	}
	
	public void addAttribute( String name, OutputValue value ){
		// Re-adding a name replaces its value but keeps its original position in the output.
		attributes.put(name, value);
	}
    
    public Set<String> getKeys() {
    	return attributes.keySet();
    }

    public OutputValue getAttribute(String attrib) {
        return attributes.get(attrib);
    }
    public String getType(){
		return type;
	}

	@Override
	public void print(PrintWriter out, String indent, OutputPrinter printer) {
		printer.printObject(this, out, indent);
	}
}
