/*
 * Identifies the SIP protocol extension to the logging framework with fixed application, component
 * and type strings, and supplies its translatable and non-translatable log message bundles. One
 * shared instance is exposed. Each bundle is loaded on the first request, named by the plugin id
 * plus a suffix.
 */
package com.ibm.haifa.test.lt.protocol.sip.util;

import com.ibm.rational.test.lt.core.logging.ILTExecutionSubComponent;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SIPExecutionSubComponent implements ILTExecutionSubComponent {
	
	private static final String pluginId="com.ibm.haifa.test.lt.protocol.sip";

	
	/**
	 * Shared instance; the class declares no constructor of its own, so other instances can still
	 * be created.
	 */
	public static final SIPExecutionSubComponent INSTANCE= new SIPExecutionSubComponent();

	private ResourceBundle translatableResourceBundle;

	private ResourceBundle nonTranslatableResourceBundle;
	
	
	public String getApplication() {
		return "IBM "+ "Rational Performance Test#8";

	}

	public String getComponent() {
		
		return "SIP";
	}

	public String getComponentIdType() {
		return "Application";
	}

	public String getComponentType() {
		return "Runtime Library - Protocol Extension";
	}

	/*
	 * The sub component is the ID of the plugin.
	 * (non-Javadoc)
	 * @see com.ibm.rational.test.lt.core.logging.ILTExecutionSubComponent#getSubComponent()
	 */
	public String getSubComponent() {
		return pluginId  ;
	}

	public ResourceBundle getNonTranslatableResourceBundle() {
        // A missing bundle leaves the field null, so the caller gets null and every later call
        // tries the lookup again.
        if (nonTranslatableResourceBundle == null) {
            try {
            	// Resolves, for example, to the base name
            	// "com.ibm.haifa.test.lt.protocol.sip.NonTranslatableLogs".
            	nonTranslatableResourceBundle = ResourceBundle.getBundle(pluginId + ".NonTranslatableLogs"); //$NON-NLS-1$
            } catch (MissingResourceException e) {
            	nonTranslatableResourceBundle = null;
            }
        }
        return nonTranslatableResourceBundle;
	}

	public ResourceBundle getTranslatableResourceBundle() {
        if (translatableResourceBundle == null) {
            try {
            	translatableResourceBundle = ResourceBundle.getBundle(pluginId + ".TranslatableLogs"); //$NON-NLS-1$
            } catch (MissingResourceException e) {
            	translatableResourceBundle = null;
            }
        }
        return translatableResourceBundle;	}


}
