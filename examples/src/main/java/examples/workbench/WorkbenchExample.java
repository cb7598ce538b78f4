package examples.workbench;

import com.ibm.haifa.test.lt.codegen.sip.ISipCodegenConstants;
import com.ibm.haifa.test.lt.codegen.sip.config.SIPExtensionPreferences;
import com.ibm.haifa.test.lt.codegen.sip.lang.SIPTestScriptDefinition;
import com.ibm.haifa.test.lt.codegen.sip.lang.SIPTranslator;
import com.ibm.haifa.test.lt.codegen.sip.model.SIPElementAdapter;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.util.CounterpartTestGenerator;
import com.ibm.haifa.test.lt.execution.results.sip.SIPStatStringTranslator;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.RecvRequestLabelProvider;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.RecvResponseLabelProvider;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.SendRequestLabelProvider;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.SendResponseLabelProvider;
import com.ibm.haifa.test.lt.execution.results.sip.exechistory.TimeOutLabelProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.protocol.sip.io.SIPSubSystem;
import com.ibm.rational.test.lt.codegen.core.config.eclipse.EclipseCodegenFactory;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.engine.impl.Engine;
import com.ibm.rational.test.lt.kernel.logging.impl.TestLog;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.hyades.models.common.testprofile.TPFExecutionEvent;
import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * The workbench's part in running SIP tests, and no more: it registers the SIP code generation
 * (translator, element adapter, script definition and template folder, what plugin.xml would),
 * loads a .testsuite file, makes its counterpart the way the editor's "create counterpart" action
 * does (or takes a second file), generates the test script of each, compiles the scripts, and runs
 * them against each other on the kernel, bound to 127.0.0.1 on a free port. It then prints each
 * test log (events labelled by the results' execution-history label providers, verdicts) and the
 * statistics with the results' names for SIP counters.
 *
 * <p>A .testsuite holds fixed ports (request URIs host:port, Via and Contact of this host). The host
 * binds the SIP subsystem to a free port and puts both tests on it before generation, in memory
 * (the files stay as they are): each send request goes to 127.0.0.1 on that port, and the Via and
 * Contact headers of this host name it.
 *
 * <p>Usage: {@code WorkbenchExample TEST.testsuite [COUNTERPART.testsuite]}; the counterpart, the
 * scripts and their classes are written under {@code target/workbench-example/}.
 */
public class WorkbenchExample {

	private static final String HOST = "127.0.0.1";

	public static void main(String[] args) throws Exception {
		if (args.length < 1 || args.length > 2) {
			System.err.println("usage: WorkbenchExample TEST.testsuite [COUNTERPART.testsuite]");
			System.exit(2);
		}
		File out = new File("target/workbench-example").getAbsoluteFile();
		out.mkdirs();
		int port = freePort();
		System.setProperty("SIPBindToNetworkIP", HOST);
		System.setProperty("SIPBindToNetworkPort", Integer.toString(port));
		register(port);

		LTTest test = LttestFactory.eINSTANCE.loadLTTest(new File(args[0]).getAbsolutePath());
		LTTest counterpart;
		if (args.length == 2) {
			counterpart = LttestFactory.eINSTANCE.loadLTTest(new File(args[1]).getAbsolutePath());
		} else {
			// what the editor's action does, without its window: the counterpart beside the test
			String name = test.getName() + "_counterpart";
			counterpart = new CounterpartTestGenerator().generateCounterpartTest(test,
					new org.eclipse.core.runtime.Path(out.getPath()), name);
			counterpart.save();
			System.out.println("Counterpart saved: " + new File(out, name + ".testsuite"));
		}
		toPort(test, port);
		toPort(counterpart, port);

		File src = new File(out, "src");
		List<File> sources = new ArrayList<File>();
		sources.add(EclipseCodegenFactory.getInstance().generate(test, src, "scripts", className(test)));
		sources.add(EclipseCodegenFactory.getInstance().generate(counterpart, src, "scripts", className(counterpart)));
		for (File f : sources)
			System.out.println("Generated: " + f);
		List<LTTestScript> scripts = compile(new File(out, "classes"), sources);

		new SIPSubSystem("SIP");
		System.out.println("SIP subsystem on " + HOST + ":" + port);
		for (int i = scripts.size() - 1; i >= 0; i--)
			scripts.get(i).launch();
		boolean done = true;
		for (LTTestScript script : scripts)
			done &= script.await(60000);
		for (LTTestScript script : scripts)
			print(script.getName(), script.getLog());
		SIPStatStringTranslator names = new SIPStatStringTranslator();
		System.out.println("Statistics");
		System.out.print(Engine.INSTANCE.getStatTree().toString(n -> names.canTranslate(n) ? names.translateString(n) : n));
		System.exit(done ? 0 : 1);
	}

	/** Registers the SIP code generation as the plug-ins' extensions would, and the listening port preference. */
	private static void register(int port) {
		SipPackage.eINSTANCE.getNsURI();
		EclipseCodegenFactory factory = EclipseCodegenFactory.getInstance();
		SIPTranslator translator = new SIPTranslator();
		SIPExtensionPreferences preferences = new SIPExtensionPreferences();
		for (String type : preferences.getSupportedModelElementTypes())
			factory.registerTranslator(type, translator);
		factory.registerTranslator(ISipCodegenConstants.TYPE_CONTACT_BINDING, translator);
		factory.registerElementAdapter(new SIPElementAdapter());
		factory.registerExtension(preferences, SIPTestScriptDefinition.class);
		factory.addTemplateFolder(SIPTestScriptDefinition.class.getClassLoader(), "com/ibm/haifa/test/lt/codegen/sip/templates");
		new SIPTestEditorPlugin().getPreferenceStore().setValue("UDPListeningPort", Integer.toString(port));
	}

	/**
	 * Puts the test on the given port: each send request goes to 127.0.0.1 on it (host:port of its
	 * URI replaced), and the Via headers of this host (<<local-host>> or 127.0.0.1) and its Contact
	 * headers (<<local-host>>) name it.
	 */
	private static void toPort(LTTest test, int port) {
		for (Iterator<EObject> it = test.eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof SendRequest && ((SendRequest) o).getUri() != null && ((SendRequest) o).getUri().length() > 0) {
				SendRequest request = (SendRequest) o;
				String uri = request.getUri();
				int at = uri.indexOf('@');
				int start = at >= 0 ? at + 1 : uri.indexOf(':') + 1;
				int end = start;
				while (end < uri.length() && ";?>".indexOf(uri.charAt(end)) < 0)
					end++;
				request.setUri(uri.substring(0, start) + HOST + ":" + port + uri.substring(end));
			} else if (o instanceof ViaHeader && ("<<local-host>>".equals(((ViaHeader) o).getHost()) || HOST.equals(((ViaHeader) o).getHost()))) {
				((ViaHeader) o).setPort(port);
			} else if (o instanceof ContactHeader && ((ContactHeader) o).getUri() != null
					&& ((ContactHeader) o).getUri().startsWith("<<local-host>>:")) {
				((ContactHeader) o).setUri("<<local-host>>:" + port);
			}
		}
	}

	private static String className(LTTest test) {
		StringBuilder b = new StringBuilder();
		for (char c : test.getName().toCharArray())
			b.append(Character.isJavaIdentifierPart(c) ? c : '_');
		return Character.toUpperCase(b.charAt(0)) + b.substring(1) + "Script";
	}

	/** Compiles the scripts against this program's class path and makes one script of each. */
	private static List<LTTestScript> compile(File classes, List<File> sources) throws Exception {
		classes.mkdirs();
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		List<String> args = new ArrayList<String>();
		args.add("-nowarn");
		args.add("-d");
		args.add(classes.getPath());
		args.add("-classpath");
		args.add(classPath());
		for (File f : sources)
			args.add(f.getPath());
		if (javac.run(null, null, null, args.toArray(new String[0])) != 0)
			throw new IllegalStateException("the generated scripts do not compile");
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, WorkbenchExample.class.getClassLoader());
		List<LTTestScript> scripts = new ArrayList<LTTestScript>();
		for (File f : sources) {
			String name = "scripts." + f.getName().replace(".java", "");
			scripts.add((LTTestScript) loader.loadClass(name).getConstructor(IContainer.class).newInstance((IContainer) null));
		}
		return scripts;
	}

	/** The class path of this program: java.class.path, or the class loader's URLs under exec:java. */
	private static String classPath() {
		StringBuilder b = new StringBuilder(System.getProperty("java.class.path"));
		ClassLoader loader = WorkbenchExample.class.getClassLoader();
		if (loader instanceof URLClassLoader)
			for (URL url : ((URLClassLoader) loader).getURLs())
				b.append(File.pathSeparatorChar).append(new File(URI.create(url.toString())).getPath());
		return b.toString();
	}

	/** The history labels of SIP events, by event type (the results plug-in's extensions). */
	private static final Map<String, ILabelProvider> LABELS = new HashMap<String, ILabelProvider>();

	static {
		LABELS.put("com.ibm.haifa.test.lt.sip.SendRequest", new SendRequestLabelProvider());
		LABELS.put("com.ibm.haifa.test.lt.sip.RecvRequest", new RecvRequestLabelProvider());
		LABELS.put("com.ibm.haifa.test.lt.sip.SendResponse", new SendResponseLabelProvider());
		LABELS.put("com.ibm.haifa.test.lt.sip.RecvResponse", new RecvResponseLabelProvider());
		LABELS.put("com.ibm.haifa.test.lt.sip.TimeOut", new TimeOutLabelProvider());
	}

	private static void print(String name, TestLog log) {
		System.out.println("Test log of " + name);
		for (ExecutionEvent event : log.getEvents()) {
			ILabelProvider labels = LABELS.get(event.getEventType());
			TPFExecutionEvent historyEvent = event::getName;
			String label = labels != null ? labels.getText(historyEvent) : event.getName();
			StringBuilder line = new StringBuilder("  ").append(event.getId());
			if (event.getParentId() != null)
				line.append(" (in ").append(event.getParentId()).append(')');
			line.append(": ").append(label);
			if (event instanceof VerdictEvent)
				line.append(" [").append(verdict(((VerdictEvent) event).getVerdict())).append("] ").append(event.getText());
			else if (event.getText() != null)
				line.append(" - ").append(firstLines(event.getText()));
			System.out.println(line);
		}
		List<String> verdicts = new ArrayList<String>();
		for (Integer v : log.getVerdicts())
			verdicts.add(verdict(v));
		System.out.println("  verdicts: " + verdicts);
	}

	/** The source and destination line and the start line of a logged message. */
	private static String firstLines(String text) {
		String[] lines = text.split("\r?\n");
		return lines.length > 1 ? lines[0] + " " + lines[1] : lines[0];
	}

	private static String verdict(int v) {
		String[] names = { "inconclusive", "pass", "fail", "error" };
		return v >= 0 && v < names.length ? names[v] : String.valueOf(v);
	}

	private static int freePort() throws Exception {
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName(HOST))) {
			return s.getLocalPort();
		}
	}
}
