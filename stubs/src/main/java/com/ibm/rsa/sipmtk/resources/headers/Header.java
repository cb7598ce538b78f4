/*
 * Stand-in for the SIP modelling toolkit's parsed header: its name and its value as written.
 * Subtypes read their fields from the value when they are made.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import java.util.HashMap;
import java.util.Map;

public abstract class Header {

	private final String name;
	private final String value;

	protected Header(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/** The ";name=value" or ", name=value" parameters of text, quotes removed, names in lower case. */
	protected static Map<String, String> parameters(String text, String separator) {
		Map<String, String> params = new HashMap<String, String>();
		for (String part : text.split(separator)) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				String value = part.substring(eq + 1).trim();
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length() - 1);
				}
				params.put(part.substring(0, eq).trim().toLowerCase(), value);
			}
		}
		return params;
	}

	protected static int intParameter(Map<String, String> params, String name) {
		String value = params.get(name);
		return value == null ? -1 : Integer.parseInt(value);
	}
}
