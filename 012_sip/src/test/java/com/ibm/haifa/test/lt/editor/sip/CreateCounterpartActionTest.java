/*
 * Runs the counterpart action against a real workspace. The SIP call is saved into the folder of
 * project "tests", the workbench is started on the temporary directory, and the project is created
 * and opened. A list viewer then serves as the navigator, holding a test node and the project
 * folder. First the test node is selected, the name dialog is answered, and the loaded counterpart
 * is checked. Then the folder is selected and the message dialog's texts are collected. The shell
 * and the workbench are released in the finally block even when an assertion fails.
 */
package com.ibm.haifa.test.lt.editor.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.popup.actions.CreateCounterpartSIPTestAction;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.navigator.TestNavigatorSite;
import com.ibm.rational.common.test.editor.framework.navigator.TestSuiteProxyNode;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import com.ibm.xtools.transform.host.WorkbenchHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Counterpart creation from the navigator: the counterpart of the selected test written next to it; a message for a selection that is not a test. */
public class CreateCounterpartActionTest {

	@Test
	public void counterpartNextToTheSelectedTest(@TempDir Path dir) throws Exception {
		Path file = EditorHost.writeCall(dir.resolve("tests")); // in the folder of the workspace's project "tests"
		WorkbenchHost.start(dir);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("tests");
		project.create(null);
		project.open(null);
		// The plugin instance is created only when none exists yet, so a JVM that already ran
		// another editor test reuses the one it has; createEditor follows the same rule.
		if (SIPTestEditorPlugin.getDefault() == null)
			new SIPTestEditorPlugin();
		Shell shell = new Shell(EditorHost.display());
		ListViewer navigator = new ListViewer(shell);
		navigator.setContentProvider(ArrayContentProvider.getInstance());
		// The navigator's input has two entries: a test node wrapping the project's call.testsuite
		// file, and the project itself as a plain resource, which is the selection that is not a
		// test in the second half.
		TestSuiteProxyNode testNode = new TestSuiteProxyNode(project.getFile(file.getFileName().toString()));
		IResource folder = project;
		navigator.setInput(new Object[] { testNode, folder });
		// The action reads its selection through this navigator site, so each setSelection before
		// run() decides which element it acts on.
		CreateCounterpartSIPTestAction action = new CreateCounterpartSIPTestAction(new TestNavigatorSite(shell, navigator));
		try {
			navigator.setSelection(new StructuredSelection(testNode));
			List<String> proposed = new ArrayList<String>();
			// The answer is queued with asyncExec, so it must be registered before action.run();
			// it runs once the action's dialog dispatches events. It records the proposed name and
			// then renames the counterpart to "callee", so the test named "call" yields the
			// proposal "call_counterpart" asserted below.
			EditorHost.whenDialogOpens(dialog -> {
				Text name = EditorHost.find(dialog, Text.class).get(0);
				proposed.add(name.getText());
				name.setText("callee");
				EditorHost.click(dialog, "OK");
			});
			action.run();
			assertEquals("[call_counterpart]", proposed.toString());
			LTTest callee = LttestFactory.eINSTANCE.loadLTTest("/tests/callee.testsuite"); // a workspace path while the workspace runs
			// The counterpart receives the INVITE that the call sends, and it keeps the call's
			// single dialog.
			assertEquals(SIPRequestMethod.INVITE_LITERAL, ((RecvRequest) callee.getElements().get(0)).getMethod());
			assertEquals(1, SIPTestUtil.getDialogs(callee).size());

			navigator.setSelection(new StructuredSelection(folder));
			List<String> message = new ArrayList<String>();
			// The title and every label text are collected because the message may sit in any
			// label of the dialog; clicking OK closes it so that run() returns.
			EditorHost.whenDialogOpens(dialog -> {
				message.add(dialog.getText());
				for (Label l : EditorHost.find(dialog, Label.class))
					message.add(l.getText());
				EditorHost.click(dialog, "OK");
			});
			action.run();
			System.out.println("message for a folder: " + message);
			assertTrue(message.contains("A counterpart can be created for SIP tests only."), message.toString());
		} finally {
			shell.dispose();
			WorkbenchHost.stop();
		}
	}
}
