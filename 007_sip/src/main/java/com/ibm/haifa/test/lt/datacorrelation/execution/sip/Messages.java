package com.ibm.haifa.test.lt.datacorrelation.execution.sip;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.datacorrelation.execution.sip.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @param key
	 * @return A string which should be used as value of the relevant property
	 *         of a java bean.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, e.g. "!title!", so lookups
			// never throw.
			return '!' + key + '!';
		}
	}
}
