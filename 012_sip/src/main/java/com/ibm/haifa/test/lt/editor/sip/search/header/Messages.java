/*
 * Resolves localized field labels from this package's messages bundle, which is loaded once when
 * the class initializes.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.editor.sip.search.header.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned marked instead of throwing: "Foo" yields "!Foo!".
			return '!' + key + '!';
		}
	}
}
