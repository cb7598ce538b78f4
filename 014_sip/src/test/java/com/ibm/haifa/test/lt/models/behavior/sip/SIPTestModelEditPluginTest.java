/*
 * Starts the edit plug-in's Implementation with a bundle context made of two dynamic proxies that
 * answer only getBundle and getSymbolicName. It expects the start to fail with a CoreException
 * naming the SIP feature.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** The edit plug-in asks for its licence when it starts, and the licence server refuses. */
public class SIPTestModelEditPluginTest {

	@Test
	public void startIsRefusedByTheLicenceServer() {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] {Bundle.class},
				(p, m, a) -> m.getName().equals("getSymbolicName") ? "com.ibm.haifa.test.lt.models.behavior.sip.edit" : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class[] {BundleContext.class}, (p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
		// The refusal reaches the caller as an exception from start, and it names the feature
		// rather than the edit bundle.
		CoreException refused = assertThrows(CoreException.class,
				() -> new SIPTestModelEditPlugin.Implementation().start(context));
		assertTrue(refused.getMessage().contains("com.ibm.haifa.test.lt.sip.feature"));
	}
}
