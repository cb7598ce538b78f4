/*
 * Bundle activator for an Eclipse UI plugin that keeps its running instance in a static field
 * between start and stop, and asks for a product feature license at startup.
 */
package com.ibm.etools.portal.server.tools.sca.v61.was7;

import com.ibm.cic.licensing.common.LicenseCheck;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class WpsPortalSCAv61Plugin extends AbstractUIPlugin {
	/**
	 * PLUGIN_ID contains the plugin id
	 */
	public static final String PLUGIN_ID = "com.ibm.etools.portal.server.tools.sca.v61.was7";

	//The shared instance
	private static WpsPortalSCAv61Plugin plugin;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Assigned only after the superclass start succeeds, so getDefault returns null until
		// then.
		plugin = this;
		
		LicenseCheck.requestLicense(this, "com.ibm.etools.portal.feature", "7.0.0");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stop, so getDefault returns null while the bundle shuts
		// down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static WpsPortalSCAv61Plugin getDefault() {
		return plugin;
	}
}
