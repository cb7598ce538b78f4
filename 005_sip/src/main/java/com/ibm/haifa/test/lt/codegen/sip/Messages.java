/*
 * Returns localized text from a resource bundle loaded once at class initialization; a missing key
 * comes back wrapped in exclamation marks, so getString of x gives !x! instead of throwing.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.codegen.sip.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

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
