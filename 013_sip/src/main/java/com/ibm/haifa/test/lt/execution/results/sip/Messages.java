package com.ibm.haifa.test.lt.execution.results.sip;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.execution.results.sip.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
		// private constructor
	}

	/**
	 * @param key
	 * @return the string corresponding to the key
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned wrapped in exclamation marks, so "Title" gives "!Title!"
			// instead of an exception.
			return '!' + key + '!';
		}
	}
}
