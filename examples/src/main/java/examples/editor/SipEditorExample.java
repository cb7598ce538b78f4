package examples.editor;

import com.ibm.haifa.test.lt.editor.sip.DialogRegistryHandler;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.SIPTestOptionsHandler;
import com.ibm.haifa.test.lt.editor.sip.SIPTestOptionsLayoutProvider;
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
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.EditorWindow;
import com.ibm.rational.common.test.editor.framework.kernel.ElementProviders;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;
import com.ibm.xtools.transform.host.WorkbenchHost;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The workbench's part in opening a SIP test in its test editor: it registers the SIP editor's
 * content, label, layout providers and action handlers per SIP element type and the test's
 * options tabs (what plugin.xml declares), loads a .testsuite file and opens it in the editor's
 * window.
 *
 * <pre>
 * SipEditorExample FILE.testsuite [--select N] [--shot FILE.png]
 * </pre>
 *
 * A FILE that does not exist is first written with a sample call (what the new-test wizard and
 * the user would make). --select N shows the details of the Nth element of the test (0 is the
 * first); --shot writes a PNG of the window and closes it (for a run under Xvfb); without it the
 * window stays open until closed. The Save button writes the test back to FILE.
 */
public class SipEditorExample {

	public static void main(String[] args) throws Exception {
		String file = args.length > 0 ? args[0] : "target/sample-call.testsuite"; //$NON-NLS-1$
		int select = -1;
		String shot = null;
		for (int i = 1; i + 1 < args.length; i += 2) {
			if (args[i].equals("--select")) //$NON-NLS-1$
				select = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("--shot")) //$NON-NLS-1$
				shot = args[i + 1];
		}
		SipPackage.eINSTANCE.getNsURI(); // registers the SIP and test model packages (plugin.xml's part)
		if (!new File(file).exists()) {
			writeSample(new File(file));
			System.out.println("wrote the sample test " + file); //$NON-NLS-1$
		}
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(new File(file).getAbsolutePath());
		Object selected = select >= 0 ? test.getElements().get(select) : null; // before the window and the platform start
		Display display = new Display();
		LoadTestEditor editor = createEditor(test);
		EditorWindow window = new EditorWindow(display, editor, test.getName());
		SipMenus.add(window, editor); // the SIP wizards', search's, preferences' and navigator's menus
		window.open();
		if (selected != null) {
			editor.getForm().select(selected);
		}
		printTree(editor, test, ""); //$NON-NLS-1$
		if (shot != null) {
			for (int i = 0; i < 20; i++)
				while (display.readAndDispatch()) {
					// let the window paint
				}
			writePng(window.getShell(), shot);
			System.out.println("wrote " + shot); //$NON-NLS-1$
			window.getShell().close();
		} else {
			window.runUntilClosed();
		}
		display.dispose();
		WorkbenchHost.stop(); // saves the workspace
	}

	/** The editor of the test with the SIP extension's providers registered per element type. */
	public static LoadTestEditor createEditor(LTTest test) {
		if (SIPTestEditorPlugin.getDefault() == null)
			new SIPTestEditorPlugin(); // the plug-in object the workbench would create (not started)
		LoadTestEditor editor = new LoadTestEditor(test);
		register(editor, LTTest.class, null, label(new ExtLabelProvider() {
			public String getText(Object element) {
				return ((LTTest) element).getName();
			}
		}, "{0}", null), new SIPTestOptionsLayoutProvider(), null); //$NON-NLS-1$
		register(editor, SendRequest.class, new SIPRequestContentProvider(),
				label(new SendRequestLabelProvider(), "Send {0}", "icons/obj16/sndreq.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new SendRequestLayoutProvider(), new SendRequestActionHandler());
		register(editor, RecvRequest.class, new RecvRequestContentProvider(),
				label(new RecvRequestLabelProvider(), "Receive {0}", "icons/obj16/rcvreq.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new RecvRequestLayoutProvider(), new RecvRequestActionHandler());
		register(editor, SendResponse.class, new SendResponseContentProvider(),
				label(new SIPResponseLabelProvider(), "Send {0}", "icons/obj16/sndresp.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new SendResponseLayoutProvider(), new SendResponseActionHandler());
		register(editor, RecvResponse.class, new RecvResponseContentProvider(),
				label(new SIPResponseLabelProvider(), "Receive {0}", "icons/obj16/rcvresp.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new RecvResponseLayoutProvider(), new RecvResponseActionHandler());
		register(editor, SIPDelay.class, new SIPDelayContentProvider(),
				label(new SIPDelayLabelProvider(), "Delay {0} {1}", "icons/obj16/delay.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new SIPDelayLayoutProvider(), new SIPDelayActionHandler());
		register(editor, RequestMethodVP.class, new RequestMethodVPContentProvider(),
				label(new RequestMethodVPLabelProvider(), "Request method VP", "icons/obj16/vp_request.GIF"), //$NON-NLS-1$ //$NON-NLS-2$
				new RequestMethodVPLayoutProvider(), new RequestMethodVPActionHandler());
		register(editor, ResponseCodeVP.class, new ResponseCodeVPContentProvider(),
				label(new ResponseCodeVPLabelProvider(), "Response code VP", "icons/obj16/vp_response.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				new ResponseCodeVPLayoutProvider(), new ResponseCodeVPActionHandler());
		register(editor, SIPDialog.class, null, label(new DialogLabelProvider(), "Dialog {0}", "icons/obj16/dialog.gif"), //$NON-NLS-1$ //$NON-NLS-2$
				null, null);
		register(editor, ContactBinding.class, null, label(new ContactBindingLabelProvider(), "{0}: {1}", null), null, null); //$NON-NLS-1$
		register(editor, CBLoop.class, null, label(new ExtLabelProvider() {
			public String getText(Object element) {
				return "Loop " + ((CBLoop) element).getName(); //$NON-NLS-1$
			}
		}, "{0}", null), null, null); //$NON-NLS-1$
		register(editor, LTIf.class, null, label(new ExtLabelProvider(), "If", null), null, null); //$NON-NLS-1$
		ExtContentProvider branch = new ExtContentProvider() {
			public List getChildrenAsList(Object element) {
				return ((LTContainer) element).getElements();
			}
		};
		register(editor, LTTrueContainer.class, branch, label(new ExtLabelProvider(), "True", null), null, null); //$NON-NLS-1$
		register(editor, LTFalseContainer.class, branch, label(new ExtLabelProvider(), "False", null), null, null); //$NON-NLS-1$
		editor.registerOptionsHandler("SIP Options", new SIPTestOptionsHandler()); //$NON-NLS-1$
		editor.registerOptionsHandler("SIP Dialogs", new DialogRegistryHandler()); //$NON-NLS-1$
		return editor;
	}

	private static void register(LoadTestEditor editor, Class<?> type, ExtContentProvider content, ExtLabelProvider label,
			ExtLayoutProvider layout, ExtActionHandler handler) {
		editor.registerProviders(type.getName(), new ElementProviders(content, label, layout, handler));
	}

	private static ExtLabelProvider label(ExtLabelProvider provider, String mask, String imageKey) {
		provider.setLabelInfo(mask, mask, imageKey);
		return provider;
	}

	/** A call as the user would make it: INVITE with headers and body, 180, 200, ACK, a delay, BYE received and answered. */
	public static void writeSample(File file) throws Exception {
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0"); //$NON-NLS-1$
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		f.configure(config);
		String name = file.getName().replaceAll("\\.testsuite$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		LTTest test = f.createSIPTestSuite(name, new Path(file.getAbsoluteFile().getParent()));
		f.createDialog(test, "call"); //$NON-NLS-1$
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "bob@127.0.0.1:5070", "call", false, //$NON-NLS-1$ //$NON-NLS-2$
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("alice@127.0.0.1", "Alice"), //$NON-NLS-1$ //$NON-NLS-2$
				f.createToHeader("bob@127.0.0.1", "Bob"), f.createContentTypeHeader("application", "sdp"), null, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				Arrays.asList(f.createHeader("Subject", "lunch")), "v=0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		f.createRecvResponse(invite, test, 180, "Ringing", false); //$NON-NLS-1$
		f.createRecvResponse(invite, test, 200, "OK", false); //$NON-NLS-1$
		f.createSendRequest(test, SIPRequestMethod.ACK_LITERAL, "bob@127.0.0.1:5070", "call", true, null, null, null, null, null, //$NON-NLS-1$ //$NON-NLS-2$
				null, ""); //$NON-NLS-1$
		f.createSIPDelay(test, 2, TimeUnit.SECONDS_LITERAL);
		RecvRequest bye = f.createRecvRequest(test, SIPRequestMethod.BYE_LITERAL, "call", true); //$NON-NLS-1$
		f.createSendResponse(bye, test, 200, "OK", null, "", null, true); //$NON-NLS-1$ //$NON-NLS-2$
		test.save();
	}

	private static void printTree(LoadTestEditor editor, Object element, String indent) {
		System.out.println(indent + editor.getForm().getLabelProvider(false).getText(element));
		for (Object child : editor.getForm().getContentProvider().getChildren(element))
			printTree(editor, child, indent + "  "); //$NON-NLS-1$
	}

	/** Copies the shell's area from the display into a PNG file. */
	public static void writePng(Shell shell, String file) {
		Display display = shell.getDisplay();
		Point size = shell.getSize();
		Point origin = shell.getLocation();
		Image image = new Image(display, size.x, size.y);
		GC gc = new GC(display);
		gc.copyArea(image, origin.x, origin.y);
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		new File(file).getAbsoluteFile().getParentFile().mkdirs();
		loader.save(file, SWT.IMAGE_PNG);
	}

}
