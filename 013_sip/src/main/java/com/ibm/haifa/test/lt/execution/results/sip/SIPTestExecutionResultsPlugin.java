/*
 * Plugin activator for the SIP execution results plugin. The constructor stores the instance in a
 * static field and tries to load a translatable bundle, and start requests a feature license once
 * the superclass has started. The translatable bundle lives in one instance field that
 * getResourceString, getResourceBundle and getTranslatableResourceBundle all share. A bundle that
 * getTranslatableResourceBundle loads lazily therefore also serves later getResourceString
 * lookups. The non-translatable bundle is cached in a static field after its first successful
 * load.
 */
package com.ibm.haifa.test.lt.execution.results.sip;

import com.ibm.cic.licensing.common.LicenseCheck;
import com.ibm.rational.test.lt.core.logging.ILTPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * SIP Test Execution Results plugin
 */
public class SIPTestExecutionResultsPlugin extends AbstractUIPlugin implements ILTPlugin {

	private static SIPTestExecutionResultsPlugin plugin;

	private ResourceBundle resourceBundle;
	
	private static ResourceBundle nonTranslatableLogBundle = null;

	public SIPTestExecutionResultsPlugin() {
		super();
		// Until a plugin has been constructed, getDefault returns null and getResourceString fails
		// on the dereference.
		plugin = this;

		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.haifa.test.lt.execution.results.sip"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			// A null field makes getResourceString answer with the bare key and lets
			// getTranslatableResourceBundle retry through Platform.
			resourceBundle = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		LicenseCheck.requestLicense(this, "com.ibm.haifa.test.lt.sip.feature", "7.0.0"); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static SIPTestExecutionResultsPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = getDefault().getResourceBundle();
		try {
			// A missing key "X" returns "X" itself, not the "!X!" form that Messages produces.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * @return the non-translatable resouce bundle
	 */
	public ResourceBundle getNonTranslatableResourceBundle() {
		try {
			// If loading fails the static field stays null, so each later call tries to load it
			// again.
			if (nonTranslatableLogBundle == null)
				nonTranslatableLogBundle = ResourceBundle.getBundle("SIPTestExecutionResultsPluginNonTranslatable"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			nonTranslatableLogBundle = null;
		}
		return nonTranslatableLogBundle;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.rational.test.lt.core.logging.ILTPlugin#getTranslatableResourceBundle()
	 */
	@Override
	public ResourceBundle getTranslatableResourceBundle() {
		if (resourceBundle == null) {
			resourceBundle = Platform.getResourceBundle(Platform.getBundle("com.ibm.haifa.test.lt.execution.results.sip")); //$NON-NLS-1$
		}
		
		return resourceBundle;
	}

}
