/*
 * Builds a live SIP test editor for the editor tests. The constructor works in a fixed order:
 * writeCall saves a fixed call through the construction factory, the file is loaded back as an
 * LTTest, createEditor registers the providers for each element class and the two options tabs,
 * and the window opens. The static helpers play the user: type sets a field's text, click fires a
 * button's selection, whenDialogOpens answers the next dialog, find walks the widget tree, and
 * flush drains pending events. saveAndLoad writes through the editor and reads the file anew. Each
 * test must call close so the window's shell is disposed.
 */
package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.editor.sip.providers.ContactBindingLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.DialogLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvRequestActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvRequestContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvRequestLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvRequestLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvResponseActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvResponseContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.RecvResponseLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPDelayActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPDelayContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPDelayLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPDelayLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPRequestContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPResponseLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SendRequestActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SendRequestLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SendRequestLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SendResponseActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SendResponseContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.SendResponseLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.RequestMethodVPLayoutProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPContentProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPLabelProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.vp.ResponseCodeVPLayoutProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.EditorWindow;
import com.ibm.rational.common.test.editor.framework.kernel.ElementProviders;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * The workbench's part for the editor tests: a SIP call saved as a .testsuite file, the SIP
 * editor's providers registered per element type and the test's options tabs (plugin.xml's
 * part), the test opened in the editor window; and the user's hands (typing, clicking, answering
 * a dialog).
 */
public final class EditorHost {

	/**
	 * The model the editor edits, as loaded from disk. Its top-level elements are, by index: 0
	 * INVITE, 1 the 180 response, 2 the 200 response, 3 ACK, 4 delay, 5 BYE and 6 the 200 sent for
	 * the BYE, and the tests index into them this way.
	 */
	public final LTTest test;
	public final LoadTestEditor editor;
	public final EditorWindow window;

	/** Saves the call in dir, loads it back and opens it in the editor window. */
	public EditorHost(Path dir) throws Exception {
		// The test is read back from the file writeCall saved, so the editor works on the model
		// exactly as the file holds it.
		test = LttestFactory.eINSTANCE.loadLTTest(writeCall(dir).toString());
		editor = createEditor(test);
		window = new EditorWindow(display(), editor, test.getName());
		window.open();
	}

	public static Display display() {
		// SWT allows only one Display per thread, so the current thread's display is reused when
		// there is one, and one is created only on the first call.
		return Display.getCurrent() != null ? Display.getCurrent() : new Display();
	}

	/** INVITE (with headers and body), 180, 200, ACK, a 2 s delay, BYE received and its 200 sent; dialog "call". */
	static Path writeCall(Path dir) throws Exception {
		// Accessing the EMF package's eINSTANCE initializes and registers the SIP package before
		// the factory builds and saves SIP elements.
		SipPackage.eINSTANCE.getNsURI();
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		// These defaults reach only the messages created after configure, so configure must run
		// before any create call below.
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		f.configure(config);
		LTTest test = f.createSIPTestSuite("call", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "call");
		// The INVITE carries a CSeq of 1, From and To headers, an SDP content type, an extra
		// Subject header (which DetailsPagesTest removes) and the body "v=0"; the boolean argument
		// is false here and true for the ACK and BYE.
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "sip:bob@127.0.0.1:5070", "call", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("sip:alice@127.0.0.1", "Alice"),
				f.createToHeader("sip:bob@127.0.0.1", "Bob"), f.createContentTypeHeader("application", "sdp"), null,
				Arrays.asList(f.createHeader("Subject", "lunch")), "v=0");
		// Responses are created with their request, which ties them to the INVITE, and they also
		// take the next top-level indices 1 and 2.
		f.createRecvResponse(invite, test, 180, "Ringing", false);
		f.createRecvResponse(invite, test, 200, "OK", false);
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, "sip:bob@127.0.0.1:5070", "call", true, null, null, null, null, null, null, "");
		f.createSIPDelay(test, 2, TimeUnit.SECONDS_LITERAL);
		RecvRequest bye = f.createRecvRequest(test, SIPRequestMethod.BYE_LITERAL, "call", true);
		f.createSendResponse(bye, test, 200, "OK", null, "", null, true);
		test.save();
		// The returned name assumes that the suite created as "call" is saved as call.testsuite in
		// dir.
		return dir.resolve("call.testsuite");
	}

	/**
	 * Registers, under each element class name, a content, label, layout and action provider. The
	 * mask passed as the label mask gives tree texts such as "Send INVITE" or "Delay 2 Seconds".
	 * Null content, layout or handler entries stand for elements that are only labelled in the
	 * tree (dialog, binding, if).
	 */
	static LoadTestEditor createEditor(LTTest test) {
		if (SIPTestEditorPlugin.getDefault() == null)
			new SIPTestEditorPlugin();
		LoadTestEditor editor = new LoadTestEditor(test);
		// The test's own label is its name, which gives the tree root the text "call".
		register(editor, LTTest.class, null, new ExtLabelProvider() {
			public String getText(Object element) {
				return ((LTTest) element).getName();
			}
		}, "{0}", null, new SIPTestOptionsLayoutProvider(), null);
		register(editor, SendRequest.class, new SIPRequestContentProvider(), new SendRequestLabelProvider(), "Send {0}", "icons/obj16/sndreq.gif",
				new SendRequestLayoutProvider(), new SendRequestActionHandler());
		register(editor, RecvRequest.class, new RecvRequestContentProvider(), new RecvRequestLabelProvider(), "Receive {0}", "icons/obj16/rcvreq.gif",
				new RecvRequestLayoutProvider(), new RecvRequestActionHandler());
		register(editor, SendResponse.class, new SendResponseContentProvider(), new SIPResponseLabelProvider(), "Send {0}", "icons/obj16/sndresp.gif",
				new SendResponseLayoutProvider(), new SendResponseActionHandler());
		register(editor, RecvResponse.class, new RecvResponseContentProvider(), new SIPResponseLabelProvider(), "Receive {0}", "icons/obj16/rcvresp.gif",
				new RecvResponseLayoutProvider(), new RecvResponseActionHandler());
		register(editor, SIPDelay.class, new SIPDelayContentProvider(), new SIPDelayLabelProvider(), "Delay {0} {1}", "icons/obj16/delay.gif",
				new SIPDelayLayoutProvider(), new SIPDelayActionHandler());
		register(editor, RequestMethodVP.class, new RequestMethodVPContentProvider(), new RequestMethodVPLabelProvider(),
				"Request method VP", "icons/obj16/vp_request.GIF", new RequestMethodVPLayoutProvider(), new RequestMethodVPActionHandler());
		register(editor, ResponseCodeVP.class, new ResponseCodeVPContentProvider(), new ResponseCodeVPLabelProvider(),
				"Response code VP", "icons/obj16/vp_response.gif", new ResponseCodeVPLayoutProvider(), new ResponseCodeVPActionHandler());
		register(editor, SIPDialog.class, null, new DialogLabelProvider(), "Dialog {0}", "icons/obj16/dialog.gif", null, null);
		register(editor, ContactBinding.class, null, new ContactBindingLabelProvider(), "{0}: {1}", null, null, null);
		register(editor, LTIf.class, null, new ExtLabelProvider(), "If", null, null, null);
		// One content provider serves both branches of an if. Its children are the container's
		// element list itself, so elements moved into it show after a refresh.
		ExtContentProvider branch = new ExtContentProvider() {
			public List getChildrenAsList(Object element) {
				return ((LTContainer) element).getElements();
			}
		};
		register(editor, LTTrueContainer.class, branch, new ExtLabelProvider(), "True", null, null, null);
		register(editor, LTFalseContainer.class, branch, new ExtLabelProvider(), "False", null, null, null);
		// The tests reach the SIP options tab at index 0 and the dialog registry at index 1 of the
		// test page, which matches this order of registration.
		editor.registerOptionsHandler("SIP Options", new SIPTestOptionsHandler());
		editor.registerOptionsHandler("SIP Dialogs", new DialogRegistryHandler());
		return editor;
	}

	static void register(LoadTestEditor editor, Class<?> type, ExtContentProvider content, ExtLabelProvider label, String mask,
			String imageKey, ExtLayoutProvider layout, ExtActionHandler handler) {
		// The same mask is given for both label-info arguments. label is never null, because every
		// call above passes one.
		label.setLabelInfo(mask, mask, imageKey);
		editor.registerProviders(type.getName(), new ElementProviders(content, label, layout, handler));
	}

	/** The user adds an element of the type under the parent (the editor's Add action runs the type's handler). */
	public Object add(Class<?> type, Object parent) {
		// The handler is looked up by class name as registered. The parent must be a
		// CBActionElement, and the editor is marked dirty and the form refreshed so the tree shows
		// the new element.
		ExtActionHandler handler = editor.getActionHandler(type.getName());
		Object added = handler.createNew((com.ibm.rational.test.common.models.behavior.CBActionElement) parent);
		editor.markDirty();
		editor.getForm().refresh(parent);
		return added;
	}

	/** The layout provider whose page shows the element (after the user selected it in the tree). */
	public ExtLayoutProvider select(Object element) {
		// Events are flushed after selecting so the page that the selection builds exists before
		// its layout provider is returned.
		editor.getForm().select(element);
		flush();
		return editor.getProviders(element).getLayoutProvider();
	}

	/** Lets the display handle what is pending. */
	public static void flush() {
		Display display = display();
		// readAndDispatch returns false once the queue is empty, which ends the loop; it does not
		// wait for new events.
		while (display.readAndDispatch()) {
			// pending events
		}
	}

	/** The user types the text over the field's content. */
	public static void type(Control text, String value) {
		((StyledText) text).setText(value);
	}

	/** The user clicks the button (a check box or radio button changes its state first). */
	public static void click(Button button) {
		// A check box or radio button is toggled before the event so listeners read the new state.
		// For example, an unchecked box becomes checked and then sees Selection. A push button
		// only gets the event.
		if ((button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0)
			button.setSelection(!button.getSelection());
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** The user clicks the button of the shell (or of its dialog) whose text is given. */
	public static void click(Composite in, String text) {
		// The first button in creation order whose text equals the given one is clicked. When none
		// matches, an AssertionError fails the test instead of the click silently doing nothing.
		for (Button b : find(in, Button.class))
			if (text.equals(b.getText())) {
				click(b);
				return;
			}
		throw new AssertionError("no button " + text);
	}

	/** The next dialog that opens is answered by the user's hands. */
	public static void whenDialogOpens(Consumer<Shell> hands) {
		// asyncExec defers the answer until the UI thread dispatches again, which happens inside
		// the opening dialog's event loop. The answer goes to the last visible shell whose data is
		// a JFace Window, falling back to the active shell.
		display().asyncExec(() -> {
			Shell dialog = display().getActiveShell();
			for (Shell s : display().getShells())
				if (s.getData() instanceof org.eclipse.jface.window.Window && s.isVisible())
					dialog = s;
			hands.accept(dialog);
		});
	}

	/** The controls of the type within the composite, in creation order. */
	public static <T extends Control> List<T> find(Composite in, Class<T> type) {
		// The walk is depth-first: each control is added before the controls inside it, so index 0
		// is the first matching widget created.
		List<T> found = new ArrayList<T>();
		for (Control c : in.getChildren()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Composite)
				found.addAll(find((Composite) c, type));
		}
		return found;
	}

	/** Saves the test through the editor and reads the file back (-Dsip.print=true prints it before and after). */
	public LTTest saveAndLoad() throws Exception {
		String file = test.eResource().getURI().toFileString();
		// Boolean.getBoolean reads the system property, so printing happens only when the JVM was
		// started with sip.print=true.
		if (Boolean.getBoolean("sip.print"))
			System.out.println("--- before\n" + java.nio.file.Files.readString(Path.of(file)));
		editor.save();
		if (Boolean.getBoolean("sip.print"))
			System.out.println("--- after\n" + java.nio.file.Files.readString(Path.of(file)));
		// The file is loaded anew, so assertions see what the save wrote and not the in-memory
		// model.
		return LttestFactory.eINSTANCE.loadLTTest(file);
	}

	public void close() {
		window.getShell().dispose();
	}
}
