/*
 * Inserts elements into an open editor's test through the editor's insert actions. A sent INFO
 * request goes in through its wizard, a received 183 response through its wizard, and a delay with
 * no wizard at all. Each wizard is driven by a handler registered before the action runs. The
 * results are checked by position in the test after a save and reload.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewRecvResponseAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewSIPDelayAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewSendRequestAction;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.rational.common.test.editor.framework.kernel.actions.NewModelElementAction;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A sent request and a received response inserted where the tree's selection is, through their wizards, and a delay. */
public class NewRequestResponseWizardsTest {

	/** The user picks the item of the combo or list. */
	static void pick(org.eclipse.swt.widgets.Control control, String item) {
		// The control must be a Combo or an SWT List; any other type fails the cast.
		String[] items = control instanceof Combo ? ((Combo) control).getItems() : ((List) control).getItems();
		int index = Arrays.asList(items).indexOf(item);
		assertTrue(index >= 0, item + " not in " + Arrays.toString(items));
		if (control instanceof Combo)
			((Combo) control).select(index);
		else
			((List) control).select(index);
		// A programmatic select() sends no Selection event in SWT, so one is fired here to let the
		// wizard react as it would to a user's pick.
		control.notifyListeners(SWT.Selection, new Event());
	}

	/** Runs the editor's Insert menu item of the action on the element selected in the tree. */
	static void insertAt(EditorHost host, NewModelElementAction action, Object selected, Consumer<Shell> hands) {
		// The tree selection and the action's context both point at the same element.
		host.select(selected);
		// Registered before run(), which opens the wizard that the hands then fill in.
		EditorHost.whenDialogOpens(hands);
		action.setContext(host.editor, new StructuredSelection(selected), true);
		action.run();
	}

	@Test
	public void requestAndResponseInsertedAtTheSelection(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			// Index 4 is the delay; the INFO request is inserted after it, at index 5.
			Object delay = host.test.getElements().get(4);
			insertAt(host, new NewSendRequestAction(), delay, (Shell wizard) -> {
				pick(EditorHost.find(wizard, Combo.class).get(0), "INFO");
				EditorHost.click(wizard, "Use an existing dialog");
				pick(EditorHost.find(wizard, List.class).get(0), "call");
				EditorHost.click(wizard, "&Finish");
			});

			// Index 2 is the 200 OK; the new 183 takes index 2 and pushes the 200 to index 3, as
			// the checks below expect.
			Object ok = host.test.getElements().get(2);
			insertAt(host, new NewRecvResponseAction(), ok, (Shell wizard) -> {
				pick(EditorHost.find(wizard, List.class).get(0), "1 INVITE, call");
				pick(EditorHost.find(wizard, Combo.class).get(0), "183 Session Progress");
				EditorHost.click(wizard, "&Finish");
			});
			assertTrue(host.editor.isDirty());

			// a delay needs no wizard: the handler makes it with the preferred duration
			host.select(host.test.getElements().get(0));
			NewSIPDelayAction newDelay = new NewSIPDelayAction();
			newDelay.setContext(host.editor, new StructuredSelection(host.test.getElements().get(0)), true);
			newDelay.run();

			LTTest saved = host.saveAndLoad();
			SIPDelay inserted = (SIPDelay) saved.getElements().get(0);
			assertEquals(SIPTestEditorPreferences.getDefaultDelay(), inserted.getDuration());
			// The delay was inserted at index 0. Removing it from the loaded list shifts the rest
			// back, so the indices below match those left by the two wizard inserts.
			saved.getElements().remove(0);
			SendRequest info = (SendRequest) saved.getElements().get(5);
			assertEquals(SIPRequestMethod.INFO_LITERAL, info.getMethod());
			assertEquals("call", info.getDialog().getDialogID());
			assertEquals("sip:bob@127.0.0.1:5070", info.getUri(), "taken from the last request of the dialog");
			assertEquals("INFO", info.getCSeqHeader().getMethod().getName());
			RecvResponse progress = (RecvResponse) saved.getElements().get(2);
			assertEquals(183, progress.getStatusCode());
			assertEquals("Session Progress", progress.getReason());
			// The 183 answers the element at index 0, the INVITE chosen in the wizard as "1
			// INVITE, call".
			assertSame(saved.getElements().get(0), progress.getRequest());
			assertEquals(200, ((RecvResponse) saved.getElements().get(3)).getStatusCode());
		} finally {
			host.close();
		}
	}
}
