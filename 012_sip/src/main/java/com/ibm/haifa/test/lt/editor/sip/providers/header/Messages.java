/*
 * Looks up the user-visible strings for the header editors in one resource bundle, which is loaded
 * when the class is first used.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Use externalized messages 
 *
 */
public class Messages {
    private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.editor.sip.providers.header.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key comes back wrapped in exclamation marks, for example "!Foo.label!",
            // instead of throwing.
            return '!' + key + '!';
        }
    }
}
