/*
 * Checks the execution-results plug-in's SIP pieces without a running workbench. It covers labels
 * and icons for execution-history events, translation of SIP counter names, and the plug-in's
 * start being refused a licence. The plug-in is started with a bundle context built from dynamic
 * proxies.
 */
package com.ibm.haifa.test.lt.execution.results.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.execution.results.sip.exechistory.SendRequestLabelProvider;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.TimeOutLabelProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.hyades.models.common.testprofile.TPFExecutionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import java.lang.reflect.Proxy;

class ResultsJobsTest {

	/** An event's own name, the host's name for an unnamed event, and the event icon. */
	@Test
	void executionHistoryLabelsAndIcons() {
		// Each lambda supplies the event's name; a null name makes the provider fall back to its
		// fixed label.
		TPFExecutionEvent named = () -> "INVITE sip:bob@127.0.0.1";
		TPFExecutionEvent unnamed = () -> null;
		SendRequestLabelProvider send = new SendRequestLabelProvider();
		assertEquals("INVITE sip:bob@127.0.0.1", send.getText(named));
		assertEquals("Send Request", send.getText(unnamed));
		assertEquals("Time Out", new TimeOutLabelProvider().getText(unnamed));
		// A Display must exist before the icon image is made, and it is disposed at the end.
		Display display = Display.getDefault();
		Image icon = send.getImage(named);
		assertNotNull(icon);
		display.dispose();
	}

	/** SIP counter names are translated; other names go to the base translator. */
	@Test
	void translatesSipCounterNames() {
		SIPStatStringTranslator translator = new SIPStatStringTranslator();
		assertTrue(translator.canTranslate("INVITE Timed Out"));
		assertEquals("INVITE Timed Out", translator.translateString("INVITE Timed Out"));
		// Matching is case-sensitive: the same words in another case are not a SIP counter.
		assertFalse(translator.canTranslate("Invite Timed Out"));
		assertEquals("Page Hits", translator.translateString("Page Hits"));
	}

	/** The bundle context a framework would hand the plug-in: its bundle and nothing else. */
	private static BundleContext frameworkContext() {
		// Each proxy answers one method and returns null for all others; any method returning a
		// primitive would fail on that null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getSymbolicName") ? "com.ibm.haifa.test.lt.execution.results.sip" : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
	}

	/** The plug-in's start asks for its licence, and the licence server refuses. */
	@Test
	void startIsRefusedTheLicence() {
		SIPTestExecutionResultsPlugin plugin = new SIPTestExecutionResultsPlugin();
		CoreException refused = assertThrows(CoreException.class, () -> plugin.start(frameworkContext()));
		// The message names the feature, not the bundle's own symbolic name.
		assertTrue(refused.getMessage().contains("com.ibm.haifa.test.lt.sip.feature"));
	}
}
