/*
 * Drives the test-level tabs of the editor. Selecting the test shows its page; tab 0 holds the SIP
 * options fields and the bindings table, and tab 1 holds the dialog registry tree. One test edits
 * the registrar options and a binding, walks the registry and double-clicks a request, then reads
 * the options from the saved file. Another test removes the ACK and checks the registry. A third
 * test opens a file whose registrar options were removed and adds a binding there.
 */
package com.ibm.haifa.test.lt.editor.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.EditorWindow;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The test's SIP options tab (background registration, a contact binding) and its dialog registry tree. */
public class TestOptionsTest {

	@Test
	public void backgroundRegistrationAndDialogTree(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			// The test must be selected first, so its page with these named fields exists before
			// getField is called.
			ExtLayoutProvider testPage = host.select(host.test);
			CTabFolder tabs = host.editor.getForm().getTestPage();
			Composite options = (Composite) tabs.getItem(0).getControl();
			EditorHost.click((Button) testPage.getField("use_background_registration").getControl());
			EditorHost.type(testPage.getField("registrar_uri").getControl(), "sip:registrar@127.0.0.1:5060");
			// Add... creates the binding row whose AOR and contacts fields are typed next.
			EditorHost.click(options, "Add...");
			EditorHost.type(testPage.getField("binding_AOR").getControl(), "sip:alice@127.0.0.1");
			EditorHost.type(testPage.getField("binding_contacts").getControl(), "sip:alice@127.0.0.1:5070");

			// the dialog registry: dialog "call" holds its requests; a double-click shows one in the editor
			tabs.setSelection(1);
			Tree tree = EditorHost.find((Composite) tabs.getItem(1).getControl(), Tree.class).get(0);
			TreeItem call = tree.getItem(0);
			assertEquals("Dialog call", call.getText());
			call.setExpanded(true);
			// Expanding a TreeItem in code sends no Expand event in SWT, so the event is fired by
			// hand for listeners that fill in the children; flush lets them finish.
			tree.notifyListeners(SWT.Expand, expandEvent(call));
			EditorHost.flush();
			assertEquals(List.of("Send INVITE", "Send ACK", "Receive BYE"), TestTreeTest.texts(call));
			// Item 2 of dialog "call" is the BYE. A DefaultSelection event, which is SWT's
			// double-click, shows it in the editor, and the BYE is top-level element 5.
			TreeItem bye = call.getItem(2);
			tree.setSelection(bye);
			Event doubleClick = new Event();
			doubleClick.item = bye;
			tree.notifyListeners(SWT.DefaultSelection, doubleClick);
			EditorHost.flush();
			assertSame(host.test.getElements().get(5), host.editor.getForm().getShownElement());

			LTTest saved = host.saveAndLoad();
			SIPTestRegistrarOptions reg = (SIPTestRegistrarOptions) CommonTestUtil.getOptionOfType(saved,
					SIPTestRegistrarOptions.class.getName());
			assertTrue(reg.isBackgroundRegistration());
			assertEquals("sip:registrar@127.0.0.1:5060", reg.getRegistrarURI());
			ContactBinding binding = (ContactBinding) reg.getBindings().get(0);
			assertEquals("sip:alice@127.0.0.1", binding.getAddressOfRecord());
			assertEquals("sip:alice@127.0.0.1:5070", binding.getContacts());
		} finally {
			host.close();
		}
	}

	/** The ACK removed in the editor: its dialog's tree in the registry tab lists the other requests. */
	@Test
	public void dialogTreeAfterRemovedRequest(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			Object ack = host.test.getElements().get(3);
			ExtActionHandler remover = host.editor.getActionHandler(SendRequest.class.getName());
			// The handler needs its context (editor and selection) before doRemove; the removal
			// list is a mutable copy of the ACK at index 3.
			remover.setContext(host.editor, new StructuredSelection(ack), false);
			remover.doRemove(new ArrayList<Object>(List.of(ack)));
			host.select(host.test);
			CTabFolder tabs = host.editor.getForm().getTestPage();
			tabs.setSelection(1);
			Tree tree = EditorHost.find((Composite) tabs.getItem(1).getControl(), Tree.class).get(0);
			TreeItem call = tree.getItem(0);
			call.setExpanded(true);
			tree.notifyListeners(SWT.Expand, expandEvent(call));
			EditorHost.flush();
			// With the ACK gone, the dialog lists only the INVITE and the BYE.
			assertEquals(List.of("Send INVITE", "Receive BYE"), TestTreeTest.texts(call));
		} finally {
			host.close();
		}
	}

	/** A test file without registrar options: the options tab is drawn, a binding can be added and the test gets no option. */
	@Test
	public void optionsTabOfATestWithoutRegistrarOptions(@TempDir Path dir) throws Exception {
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(EditorHost.writeCall(dir).toString());
		// The registrar options are removed before the editor is created, so the tab is drawn for
		// a test that has none.
		test.getOptions().remove(CommonTestUtil.getOptionOfType(test, SIPTestRegistrarOptions.class.getName()));
		LoadTestEditor editor = EditorHost.createEditor(test);
		EditorWindow window = new EditorWindow(EditorHost.display(), editor, test.getName());
		try {
			window.open();
			Composite options = (Composite) editor.getForm().getTestPage().getItem(0).getControl();
			EditorHost.click(options, "Add...");
			// The bindings table gains a row while the test still has no registrar option, as the
			// assertion after it shows.
			assertEquals(1, EditorHost.find(options, Table.class).get(0).getItemCount());
			assertNull(CommonTestUtil.getOptionOfType(test, SIPTestRegistrarOptions.class.getName()));
		} finally {
			window.getShell().dispose();
		}
	}

	/**
	 * Tree listeners read the expanded item from event.item, so the event carries the item.
	 */
	static Event expandEvent(TreeItem item) {
		Event e = new Event();
		e.item = item;
		return e;
	}
}
