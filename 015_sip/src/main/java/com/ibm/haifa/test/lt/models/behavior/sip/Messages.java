/*
 * Resolves user-facing text by key from one resource bundle, loaded once when the class is
 * initialized.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.models.behavior.sip.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key does not throw: key "foo" yields "!foo!", which makes the missing
            // entry visible in output.
            return '!' + key + '!';
        }
    }
}
