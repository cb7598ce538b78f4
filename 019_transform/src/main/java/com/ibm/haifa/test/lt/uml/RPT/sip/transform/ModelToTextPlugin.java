package com.ibm.haifa.test.lt.uml.RPT.sip.transform;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;

/**
 * The plugin class for SIP MTK Plugin.
 * 
 */

public class ModelToTextPlugin 
	extends Plugin {

	/* The one instance of this plug-in  */
	private static ModelToTextPlugin plugin;

	/**
	 * The resource bundle associated with this plug-in
	 */
	private ResourceBundle resourceBundle;

	public ModelToTextPlugin() {
		super();
		// Assigned before the bundle lookup, so getDefault() returns this instance even when
		// loading the resource bundle fails.
		plugin = this;

		try {
			this.resourceBundle = ResourceBundle
			    .getBundle("com.ibm.haifa.test.lt.uml.RPT.sip.transform.ModeltotextPluginResources"); //$NON-NLS-1$
		}
		catch (MissingResourceException x) {
			// A missing bundle is tolerated, and getResourceBundle() then returns null, so callers
			// must check for null.
			resourceBundle = null;
		}
	}

	/**
	 * Returns this plugin object.
	 * 
	 * @return ModelToTextPlugin
	 */
	public static ModelToTextPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns this plugin object's resource bundle .
	 * 
	 * @return ResourceBundle
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the plug-in id
	 * 
	 * @return String The plug-in id
	 */
	public static String getPluginId() {
		// Throws NullPointerException if called before the plugin instance has been constructed,
		// because getDefault() is still null then.
		return getDefault().getBundle().getSymbolicName();
	}
}
