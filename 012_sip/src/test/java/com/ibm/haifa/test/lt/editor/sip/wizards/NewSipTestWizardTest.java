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

import host.workspace.FileSystemWorkspace;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job E1: the New SIP Test wizard, and the SIP page of the generic new-test wizard, filled in and finished. */
public class NewSipTestWizardTest {

	/** Opens the wizard; the user types the folder, the file name and the description, then goes on to Finish. */
	static int runWizard(Supplier<IWizard> wizard, String folder, String file, String description) {
		SipPackage.eINSTANCE.getNsURI();
		FileSystemWorkspace.install();
		if (SIPTestEditorPlugin.getDefault() == null)
			new SIPTestEditorPlugin();
		Shell shell = new Shell(EditorHost.display());
		EditorHost.whenDialogOpens(dialog -> {
			List<Text> texts = EditorHost.find(dialog, Text.class);
			texts.get(0).setText(folder);
			texts.get(1).setText(file);
			EditorHost.click(dialog, "&Next >");
			texts.get(2).setText(description);
			EditorHost.click(dialog, "&Finish");
		});
		int rc = new WizardDialog(shell, wizard.get()).open();
		shell.dispose();
		return rc;
	}

	static void assertSipOptions(LTTest test) {
		assertEquals(2, test.getOptions().size());
		DialogRegistry registry = (DialogRegistry) test.getOptions().get(0);
		assertEquals(1, registry.getDialogs().size());
		assertEquals("Dialog1", ((SIPDialog) registry.getDialogs().get(0)).getDialogID());
		assertTrue(test.getOptions().get(1) instanceof SIPTestRegistrarOptions);
	}

	@Test
	public void newSipTestWizardWritesTheTest(@TempDir Path dir) throws Exception {
		int rc = runWizard(NewSipTestWizard::new, dir.resolve("tests").toString(), "call", "a call to Bob");
		assertEquals(Window.OK, rc);
		Path file = dir.resolve("tests/call.testsuite");
		if (Boolean.getBoolean("sip.print"))
			System.out.println(Files.readString(file));
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(file.toString());
		assertEquals("call", test.getName());
		assertSipOptions(test);
	}

	@Test
	public void sipPageOfTheNewTestWizardAddsTheOptions(@TempDir Path dir) throws Exception {
		int rc = runWizard(() -> new NewTestWizard(new SIPWizardPage(), "com.ibm.haifa.test.lt.feature.sip"), dir.toString(), "register.testsuite", "");
		assertEquals(Window.OK, rc);
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(dir.resolve("register.testsuite").toString());
		assertEquals("register", test.getName());
		assertTrue(SIPTestUtil.isSIPTest(test));
		assertSipOptions(test);
	}
}
