/*
 * Stand-in for the results view plug-in: only its string table (results.properties beside this
 * class) is used.
 */
package com.ibm.rational.test.lt.execution.results.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResultsPlugin {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.rational.test.lt.execution.results.view.results"); //$NON-NLS-1$

	private ResultsPlugin() {
	}

	/** The string of key, or key when there is none. */
	public static String getResourceString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
