/*
 * Stand-in for the test editor framework's search parameters: named on/off options.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import java.util.HashMap;
import java.util.Map;

public class SearchParameters {

	private final Map<String, Boolean> booleans = new HashMap<String, Boolean>();

	public boolean getBoolean(String name) {
		Boolean b = booleans.get(name);
		return b != null && b.booleanValue();
	}

	public void setBoolean(String name, boolean value) {
		booleans.put(name, Boolean.valueOf(value));
	}
}
