/*
 * Builds a small SIP test (one dialog, an INVITE, its 200 response and a five-second delay) and
 * checks what SipItemProviderAdapterFactory gives the editor for them. Label providers must give
 * text and an icon, and the INVITE's property source must name its properties. Its tree provider
 * must list its headers, and model changes must reach the factory's listeners as viewer
 * notifications of the right kind.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Labels, icons, property descriptors and children of SIP elements. */
public class SipItemProviderAdapterFactoryTest {

	@Test
	public void labelsImagesPropertiesAndChildren(@TempDir Path dir) {
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		// Configured before the suite and its elements are created, since the factory instance is
		// shared.
		f.configure(config);
		LTTest test = f.createSIPTestSuite("labels", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "call");
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "sip:bob@127.0.0.1", "call", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), null, null, null, null, null, "");
		RecvResponse ok = f.createRecvResponse(invite, test, 200, "OK", false);
		SIPDelay delay = f.createSIPDelay(test, 5, TimeUnit.SECONDS_LITERAL);

		SipItemProviderAdapterFactory factory = new SipItemProviderAdapterFactory();
		List<String> labels = new ArrayList<>();
		for (Object o : new Object[] {invite, ok, delay}) {
			// adapt() attaches the item provider to the object, so later changes to these objects
			// are forwarded to the factory's listeners.
			IItemLabelProvider label = (IItemLabelProvider) factory.adapt(o, IItemLabelProvider.class);
			labels.add(label.getText(o));
			assertNotNull(label.getImage(o), "icon of " + o);
		}
		System.out.println("labels: " + labels);
		assertTrue(labels.get(0).startsWith("Send Request"), labels.get(0));

		IItemPropertySource props = (IItemPropertySource) factory.adapt(invite, IItemPropertySource.class);
		List<String> names = new ArrayList<>();
		for (IItemPropertyDescriptor d : props.getPropertyDescriptors(invite)) {
			names.add(d.getDisplayName(invite));
		}
		System.out.println("properties of the INVITE: " + names);
		assertTrue(names.contains("Uri"), names.toString());
		// A descriptor without a display name would show up here as null.
		assertFalse(names.contains(null));

		ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(invite, ITreeItemContentProvider.class);
		// containsAll lets the children hold more than the headers.
		assertTrue(tree.getChildren(invite).containsAll(invite.getHeaders()));

		// viewers are told to relabel a response whose code changes, and to refresh a request's headers
		List<org.eclipse.emf.edit.provider.ViewerNotification> told = new ArrayList<>();
		// Registered after the adapters exist, so only changes on invite and ok, both adapted
		// above, are heard. The cast assumes every notification is a ViewerNotification.
		factory.addListener(n -> told.add((org.eclipse.emf.edit.provider.ViewerNotification) n));
		ok.setStatusCode(202);
		invite.getHeaders().add(f.createHeader("Subject", "lunch"));
		// There is one notification per change, in order: the status code change only relabels,
		// and the added header only refreshes content.
		assertEquals(2, told.size());
		assertTrue(told.get(0).isLabelUpdate() && !told.get(0).isContentRefresh());
		assertTrue(told.get(1).isContentRefresh() && !told.get(1).isLabelUpdate());
	}
}
