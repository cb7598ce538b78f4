package com.ibm.haifa.test.lt.codegen.sip;

import com.ibm.haifa.test.lt.codegen.sip.config.SIPExtensionPreferences;
import com.ibm.haifa.test.lt.codegen.sip.lang.SIPTestScriptDefinition;
import com.ibm.haifa.test.lt.codegen.sip.lang.SIPTranslator;
import com.ibm.haifa.test.lt.codegen.sip.model.SIPElementAdapter;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.protocol.sip.io.SIPSubSystem;
import com.ibm.rational.test.lt.codegen.core.config.eclipse.EclipseCodegenFactory;
import com.ibm.rational.test.lt.execution.core.impl.LTTestScript;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * The workbench's part for the code-generation tests: registers the SIP code generation (what
 * plugin.xml would), starts the SIP subsystem on 127.0.0.1 and a free port, builds tests,
 * generates their scripts, compiles them against the runtime and runs them on the kernel.
 */
final class SipScripts {
	static final String HOST = "127.0.0.1";
	static final int PORT;
	static final SIPTestConstructionFactory F = SIPTestConstructionFactory.instance;

	static {
		PORT = freePort();
		System.setProperty("SIPBindToNetworkIP", HOST);
		System.setProperty("SIPBindToNetworkPort", Integer.toString(PORT));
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
		new SIPTestEditorPlugin().getPreferenceStore().setValue("UDPListeningPort", Integer.toString(PORT));
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(PORT);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		F.configure(config);
		new SIPSubSystem("SIP");
	}

	private SipScripts() {
	}

	private static int freePort() {
		for (int i = 0; i < 20; i++) {
			try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST));
					DatagramSocket d = new DatagramSocket(s.getLocalPort(), InetAddress.getByName(HOST))) {
				return s.getLocalPort();
			} catch (Exception e) {
				// try another
			}
		}
		throw new IllegalStateException("no free port on " + HOST);
	}

	/** A new SIP test, saved under dir. */
	static LTTest test(Path dir, String name) {
		LTTest test = F.createSIPTestSuite(name, new org.eclipse.core.runtime.Path(dir.toString()));
		test.getFeatures().add("com.ibm.haifa.test.lt.feature.sip");
		return test;
	}

	static String uri(String user) {
		return "sip:" + user + "@" + HOST + ":" + PORT;
	}

	/** Generates the script of the test as gen.<className> under dir/src. */
	static File generate(LTTest test, Path dir, String className) throws Exception {
		return EclipseCodegenFactory.getInstance().generate(test, dir.resolve("src").toFile(), "gen", className);
	}

	/** Compiles the scripts against the class path of this run and makes one script of each. */
	static List<LTTestScript> compile(Path dir, File... sources) throws Exception {
		Path classes = Files.createDirectories(dir.resolve("classes"));
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		List<String> args = new ArrayList<String>(Arrays.asList("-nowarn", "-d", classes.toString(), "-classpath",
				System.getProperty("java.class.path")));
		for (File f : sources)
			args.add(f.getPath());
		if (javac.run(null, null, null, args.toArray(new String[0])) != 0)
			throw new AssertionError("the generated scripts do not compile");
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, SipScripts.class.getClassLoader());
		List<LTTestScript> scripts = new ArrayList<LTTestScript>();
		for (File f : sources) {
			String name = "gen." + f.getName().replace(".java", "");
			scripts.add((LTTestScript) loader.loadClass(name).getConstructor(IContainer.class).newInstance((IContainer) null));
		}
		return scripts;
	}

	/** Runs the scripts at once (the last first), waits for all and prints their test logs. */
	static void run(List<LTTestScript> scripts) throws Exception {
		for (int i = scripts.size() - 1; i >= 0; i--)
			scripts.get(i).launch();
		for (LTTestScript s : scripts) {
			boolean done = s.await(30000);
			System.out.println(s.getLog());
			if (!done)
				throw new AssertionError(s.getName() + " did not finish");
		}
	}
}
