package com.ibm.haifa.test.lt.models.behavior.sip;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** The model plug-in asks for its licence when it starts, and the licence server refuses. */
public class SIPTestBehaviorModelPluginTest {

	/** A bundle context as the framework would hand it, answering only what a start asks. */
	static BundleContext context() {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] {Bundle.class},
				(p, m, a) -> m.getName().equals("getSymbolicName") ? "com.ibm.haifa.test.lt.models.behavior.sip" : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class[] {BundleContext.class},
				(p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
	}

	@Test
	public void startIsRefusedByTheLicenceServer() {
		CoreException refused = assertThrows(CoreException.class, () -> new SIPTestBehaviorModelPlugin().start(context()));
		assertTrue(refused.getMessage().contains("com.ibm.haifa.test.lt.sip.feature"));
	}
}
