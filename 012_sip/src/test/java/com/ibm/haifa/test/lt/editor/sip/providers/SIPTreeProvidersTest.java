/*
 * Builds a small SIP test in memory: a sent INVITE with a received 486 under it, a received BYE
 * answered 200, a 250 ms delay, and a response-code and a request-method VP. It then registers a
 * content and label provider pair for each of the seven element types on a LoadTestEditor and
 * reads the tree back through the editor form's own providers. The providers must all be
 * registered before the form's content and label providers are fetched. The test checks the
 * top-level order and each parent's children, requires an image for every element, and checks
 * three label texts and the VP image swap on disable.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPLabelProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider;
import com.ibm.rational.common.test.editor.framework.kernel.ElementProviders;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;

import java.nio.file.Path;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tree labels, images and children of SIP elements, through the providers the editor registers per type. */
public class SIPTreeProvidersTest {

	/** Registers the type's providers with the label mask and icon its extension declares. */
	private static void register(LoadTestEditor editor, Class type, ExtContentProvider content, ExtLabelProvider label, String mask, String icon) {
		// The mask is passed as both of the first two arguments. Its placeholders are what the
		// label fills: the test later expects "Receive {0}" to give "Receive BYE" for the received
		// BYE.
		label.setLabelInfo(mask, mask, icon);
		// Providers are keyed by the type's fully qualified class name. The last two
		// ElementProviders slots are left null.
		editor.registerProviders(type.getName(), new ElementProviders(content, label, null, null));
	}

	@Test
	public void labelsImagesAndChildren(@TempDir Path dir) {
		// Creates or fetches the SWT display before any provider exists, since the labels hand
		// back SWT Images.
		Display.getDefault();
		// The plugin instance is created and not kept.
		new SIPTestEditorPlugin();
		// Touching eINSTANCE initialises the EMF package before any model object is built. The
		// returned URI is ignored.
		SipPackage.eINSTANCE.getNsURI();
		// The factory is a shared static instance. The configuration below applies to every
		// element it creates afterwards.
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		f.configure(config);
		LTTest test = f.createSIPTestSuite("tree", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "d");
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "bob@127.0.0.1", "d", true,
				null, null, null, null, null, null, "");
		RecvResponse busy = f.createRecvResponse(invite, invite, 486, "Busy Here", true);
		RecvRequest bye = f.createRecvRequest(test, SIPRequestMethod.BYE_LITERAL, "d", true);
		SendResponse ok = f.createSendResponse(bye, bye, 200, "OK", null, "", null, true);
		SIPDelay delay = f.createSIPDelay(test, 250, TimeUnit.MILLISECONDS_LITERAL);
		// The handler attaches the new VP to the 486 and returns it, so it becomes the response's
		// only child.
		ResponseCodeVP codeVp = (ResponseCodeVP) new ResponseCodeVPActionHandler().createNew(busy);
		RequestMethodVP methodVp = (RequestMethodVP) new RequestMethodVPActionHandler().createNew(bye);

		// The editor is built on the finished model, and the providers are registered on it before
		// its form is queried.
		LoadTestEditor editor = new LoadTestEditor(test);
		register(editor, SendRequest.class, new SIPRequestContentProvider(), new SendRequestLabelProvider(), "{0}", "icons/obj16/sndreq.gif");
		register(editor, RecvRequest.class, new RecvRequestContentProvider(), new RecvRequestLabelProvider(), "Receive {0}", "icons/obj16/rcvreq.gif");
		register(editor, RecvResponse.class, new RecvResponseContentProvider(), new SIPResponseLabelProvider(), "{0}", "icons/obj16/rcvresp.gif");
		register(editor, SendResponse.class, new SendResponseContentProvider(), new SIPResponseLabelProvider(), "{0}", "icons/obj16/sndresp.gif");
		register(editor, SIPDelay.class, new SIPDelayContentProvider(), new SIPDelayLabelProvider(), "Delay {0} {1}", "icons/obj16/delay.gif");
		register(editor, ResponseCodeVP.class, new ResponseCodeVPContentProvider(), new ResponseCodeVPLabelProvider(), "Response code VP", "icons/obj16/vp_response.gif");
		register(editor, RequestMethodVP.class, new RequestMethodVPContentProvider(), new RequestMethodVPLabelProvider(), "Request method VP", "icons/obj16/vp_request.GIF");

		// The form's content provider answers for any element through the provider registered for
		// that element's class.
		ITreeContentProvider tree = editor.getForm().getContentProvider();
		ILabelProvider labels = editor.getForm().getLabelProvider(false);
		// Only the INVITE, the BYE and the delay are top-level, in creation order. Both responses
		// sit under their requests.
		assertArrayEquals(new Object[] { invite, bye, delay }, tree.getElements(test));
		assertArrayEquals(new Object[] { busy }, tree.getChildren(invite));
		assertArrayEquals(new Object[] { codeVp }, tree.getChildren(busy));
		// The VP comes before the 200 answer among the BYE's children.
		assertArrayEquals(new Object[] { methodVp, ok }, tree.getChildren(bye));

		StringBuilder printed = new StringBuilder();
		for (Object o : new Object[] { invite, busy, codeVp, bye, methodVp, ok, delay }) {
			// The failure message carries the element's label text, so a missing image names the
			// element.
			assertNotNull(labels.getImage(o), "image of " + labels.getText(o));
			printed.append(labels.getText(o)).append(" | ");
		}
		// The joined labels are printed for inspection only; nothing asserts on this line.
		System.out.println("tree: " + printed);
		assertEquals("INVITE", labels.getText(invite));
		// The "{0}" mask yields the status code and reason phrase joined by " - ", e.g. 486 and
		// "Busy Here".
		assertEquals("486 - Busy Here", labels.getText(busy));
		assertEquals("Receive BYE", labels.getText(bye));

		Image enabled = labels.getImage(codeVp);
		// busy.getResponseCodeVp() is the same VP object, so this checks that two lookups on an
		// enabled VP return the identical Image instance.
		assertSame(enabled, labels.getImage(busy.getResponseCodeVp()));
		codeVp.setEnabled(false);
		// Disabling must switch to a different Image instance than the enabled one.
		assertNotSame(enabled, labels.getImage(codeVp), "a disabled VP shows the greyed image");
	}
}
