/*
 * Checks that the plug-in cannot start without its licence: a workbench host starts on a workspace
 * folder, the plug-in is installed from its own class, and starting it must throw a
 * BundleException caused by a CoreException that names the required feature.
 */
package com.ibm.etools.portal.server.tools.sca.v61.was7;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.xtools.transform.host.WorkbenchHost;

import java.nio.file.Paths;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/** The plug-in asks for its licence when the framework starts it, and is refused. */
public class WpsPortalSCAv61PluginTest {

	@Test
	public void startIsRefusedByTheLicenceServer() throws Exception {
		WorkbenchHost.start(Paths.get("target/workspace"));
		Bundle plugin = WorkbenchHost.installPlugin(WpsPortalSCAv61Plugin.PLUGIN_ID, WpsPortalSCAv61Plugin.class.getName(), WpsPortalSCAv61Plugin.class);
		BundleException refused = assertThrows(BundleException.class, plugin::start);
		assertTrue(refused.getCause() instanceof CoreException, String.valueOf(refused.getCause()));
		assertTrue(refused.getCause().getMessage().contains("com.ibm.etools.portal.feature 7.0.0"));
		// OSGi returns a bundle whose activator fails to RESOLVED, so this shows the start itself
		// was refused.
		assertEquals(Bundle.RESOLVED, plugin.getState());
	}
}
