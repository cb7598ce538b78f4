package com.ibm.haifa.test.lt.protocol.sip.util;

public class Utils {

	/**
	 * Escapes a value the way the SIP test model escapes attribute values: a double quote gets a
	 * backslash, and a backslash is doubled unless it starts \r or \n, where it is kept single.
	 */
	public static String escape(String value) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\') {
				if (i + 1 < value.length() && (value.charAt(i + 1) == 'r' || value.charAt(i + 1) == 'n'))
					result.append(c);
				else
					result.append("\\\\");
			} else if (c == '"') {
				result.append("\\\"");
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}
}
