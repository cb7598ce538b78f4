package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The plugin class of the SIP test generation; its log receives the generation's messages.
 */
public class Plugin extends org.eclipse.core.runtime.Plugin {

	public static final String PLUGIN_ID = "com.ibm.haifa.test.lt.uml.sip.generation"; //$NON-NLS-1$

	/* The one instance of this plug-in */
	private static Plugin plugin;

	public Plugin() {
		super();
		plugin = this;
	}

	/**
	 * Returns this plugin object.
	 */
	public static Plugin getDefault() {
		return plugin;
	}

	public void logError(String message) {
		logError(message, null);
	}

	public void logError(String message, Throwable e) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, e));
	}

	public void logInfo(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message, null));
	}
}
