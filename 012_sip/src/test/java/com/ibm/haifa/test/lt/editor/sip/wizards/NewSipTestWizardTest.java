/*
 * Runs two new-test wizards inside a workbench whose workspace is a temporary folder, fills their
 * pages from a dialog handler and checks the test each one writes. The workbench and the project
 * "tests" are set up once for the class and shut down after all tests, so both tests share the
 * workspace. Each written test is loaded back by its workspace path and must carry the SIP options
 * checked in assertSipOptions.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.testeditor.wizard.NewTestWizard;

import com.ibm.xtools.transform.host.WorkbenchHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The New SIP Test wizard, and the SIP page of the generic new-test wizard, filled in and finished. */
public class NewSipTestWizardTest {

	/**
	 * Static, so one folder serves the whole class and is ready for the BeforeAll method.
	 */
	@TempDir
	static Path workspace;
	/** The folder of the workspace's project "tests", where the wizards put the new tests. */
	static Path project;

	/** The workbench with its workspace in a new folder, and the project in it. */
	@BeforeAll
	static void start() throws Exception {
		// Touching the package instance registers the SIP model before any test file is loaded.
		SipPackage.eINSTANCE.getNsURI();
		WorkbenchHost.start(workspace);
		IProject tests = ResourcesPlugin.getWorkspace().getRoot().getProject("tests");
		tests.create(null);
		tests.open(null);
		// The project's file-system folder, used to read the written file directly.
		project = tests.getLocation().toFile().toPath();
	}

	@AfterAll
	static void stop() throws Exception {
		WorkbenchHost.stop();
	}

	/** Opens the wizard; the user types the folder, the file name and the description, then goes on to Finish. */
	static int runWizard(Supplier<IWizard> wizard, String folder, String file, String description) {
		// Creates the plug-in activator only if none exists, since both tests call this.
		if (SIPTestEditorPlugin.getDefault() == null)
			new SIPTestEditorPlugin();
		Shell shell = new Shell(EditorHost.display());
		EditorHost.whenDialogOpens(dialog -> {
			// The Text list is taken once, on the first page, so the description field on the next
			// page must already be among the dialog's Text controls. Texts 0, 1 and 2 are the
			// folder, the file name and the description.
			List<Text> texts = EditorHost.find(dialog, Text.class);
			texts.get(0).setText(folder);
			texts.get(1).setText(file);
			EditorHost.click(dialog, "&Next >");
			texts.get(2).setText(description);
			EditorHost.click(dialog, "&Finish");
		});
		// open() returns Window.OK when Finish completes.
		int rc = new WizardDialog(shell, wizard.get()).open();
		shell.dispose();
		return rc;
	}

	static void assertSipOptions(LTTest test) {
		// Exactly two options, in order: the dialog registry, then the registrar options.
		assertEquals(2, test.getOptions().size());
		DialogRegistry registry = (DialogRegistry) test.getOptions().get(0);
		assertEquals(1, registry.getDialogs().size());
		assertEquals("Dialog1", ((SIPDialog) registry.getDialogs().get(0)).getDialogID());
		assertTrue(test.getOptions().get(1) instanceof SIPTestRegistrarOptions);
	}

	@Test
	public void newSipTestWizardWritesTheTest() throws Exception {
		// The file name is typed without an extension; the wizard writes calls/call.testsuite.
		int rc = runWizard(NewSipTestWizard::new, "/tests/calls", "call", "a call to Bob");
		assertEquals(Window.OK, rc);
		Path file = project.resolve("calls/call.testsuite");
		if (Boolean.getBoolean("sip.print"))
			System.out.println(Files.readString(file));
		LTTest test = LttestFactory.eINSTANCE.loadLTTest("/tests/calls/call.testsuite");
		assertEquals("call", test.getName());
		assertEquals("a call to Bob", test.getDescription());
		assertTrue(SIPTestUtil.isSIPTest(test));
		assertSipOptions(test);
	}

	@Test
	public void sipPageOfTheNewTestWizardAddsTheOptions() throws Exception {
		// Here the name is typed with its extension, yet the test's name comes out as "register".
		int rc = runWizard(() -> new NewTestWizard(new SIPWizardPage(), "com.ibm.haifa.test.lt.feature.sip"), "/tests", "register.testsuite", "");
		assertEquals(Window.OK, rc);
		LTTest test = LttestFactory.eINSTANCE.loadLTTest("/tests/register.testsuite");
		assertEquals("register", test.getName());
		assertTrue(SIPTestUtil.isSIPTest(test));
		assertSipOptions(test);
	}
}
