/*
 * Fetches localized UI strings from the messages bundle, which is loaded once at class init. A
 * missing key returns the key wrapped in exclamation marks, for example !Foo!.
 */
package com.ibm.haifa.test.lt.editor.sip;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.editor.sip.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
