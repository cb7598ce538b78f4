/*
 * Runs NewSIPTestPatternAction in an EditorHost twice. First it appends an "INVITE Call" pattern
 * with the test itself selected. Then it inserts an authenticated "REGISTER" pattern before the
 * test's first element. fillPattern plays the wizard dialog and runPatternAction arranges it
 * before the action opens the dialog. After a save and reload, the test checks the element count,
 * both REGISTERs at the front, the old elements shifted by two, and the call's four elements at
 * the end.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An INVITE call added at the end of a test and a REGISTER with authentication inserted before its first element. */
public class NewPatternWizardTest {

	/** The user picks the pattern, goes to its page, types the values into its fields in order, ticks the boxes and finishes. */
	static void fillPattern(Shell dialog, String pattern, boolean tick, String... values) {
		org.eclipse.swt.widgets.List list = EditorHost.find(dialog, org.eclipse.swt.widgets.List.class).get(0);
		// List.select does not send a Selection event, so the notify is what lets the wizard react
		// to the chosen pattern.
		list.select(Arrays.asList(list.getItems()).indexOf(pattern));
		list.notifyListeners(SWT.Selection, new Event());
		EditorHost.click(dialog, "&Next >");
		// The shell's data is cast to the WizardDialog; the pattern's page is its current page
		// after Next.
		Composite page = (Composite) ((WizardDialog) dialog.getData()).getCurrentPage().getControl();
		// When tick is set, every check box on the page is clicked once.
		if (tick)
			for (Button b : EditorHost.find(page, Button.class))
				if ((b.getStyle() & SWT.CHECK) != 0)
					EditorHost.click(b);
		// Values go into the page's Text fields by position, so their order must match the order
		// in which the widgets are found.
		List<Text> texts = EditorHost.find(page, Text.class);
		for (int i = 0; i < values.length; i++)
			texts.get(i).setText(values[i]);
		EditorHost.click(dialog, "&Finish");
	}

	static void runPatternAction(EditorHost host, Object selected, boolean insert, Consumer<Shell> hands) {
		// The element is selected in the editor before the action runs.
		host.select(selected);
		// The hands are set before run(), which opens the wizard.
		EditorHost.whenDialogOpens(hands);
		NewSIPTestPatternAction action = new NewSIPTestPatternAction();
		// insert true places the pattern before the selected element; false, with the test
		// selected, appends it.
		action.setContext(host.editor, new StructuredSelection(selected), insert);
		action.run();
	}

	@Test
	public void inviteCallAndRegisterWithAuthentication(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			// Counted before either pattern so the offsets below can be computed. With n original
			// elements, the REGISTERs take 0 and 1, the old elements 2 to n+1, and the call n+2 to
			// n+5.
			int before = host.test.getElements().size();
			runPatternAction(host, host.test, false, d -> fillPattern(d, "INVITE Call", false, "sip:carol@127.0.0.1:5080",
					"sip:carol@127.0.0.1", "Carol", "sip:alice@127.0.0.1", "Alice"));

			// Captured after the call is appended; the REGISTER pattern goes in front of it.
			Object first = host.test.getElements().get(0);
			runPatternAction(host, first, true, d -> fillPattern(d, "REGISTER", true, "sip:registrar@127.0.0.1:5090",
					"sip:alice@127.0.0.1", "Alice", "sip:alice@127.0.0.1:5060", "lab", "auth", "alice", "secret"));

			LTTest saved = host.saveAndLoad();
			List elements = saved.getElements();
			assertEquals(before + 4 + 2, elements.size(), "4 of the call, 2 REGISTERs");
			SendRequest register = (SendRequest) elements.get(0);
			assertEquals(SIPRequestMethod.REGISTER_LITERAL, register.getMethod());
			assertEquals("sip:registrar@127.0.0.1:5090", register.getUri());
			// The first REGISTER's first response is the 401 challenge, whose WWW-Authenticate
			// realm is the typed "lab".
			RecvResponse challenge = (RecvResponse) register.getAllResponses().get(0);
			assertEquals(401, challenge.getStatusCode());
			WWWAuthenticateHeader authenticate = (WWWAuthenticateHeader) challenge.getHeadersOfType(WWWAuthenticateHeader.class.getName()).get(0);
			assertEquals("lab", authenticate.getRealm());
			SendRequest authorized = (SendRequest) elements.get(1);
			AuthorizationHeader authorization = (AuthorizationHeader) authorized.getHeadersOfType(AuthorizationHeader.class.getName()).get(0);
			assertEquals("alice", authorization.getUsername());
			// The second REGISTER carries the Authorization with user "alice" and CSeq 2, and is
			// answered 200.
			assertEquals(2, authorized.getCSeqHeader().getNumber());
			assertEquals(200, ((RecvResponse) authorized.getAllResponses().get(0)).getStatusCode());
			// The original first element, an INVITE, now sits at index 2 behind the two REGISTERs.
			assertEquals(SIPRequestMethod.INVITE_LITERAL, ((SendRequest) elements.get(2)).getMethod(), "the call's INVITE came first before");

			SendRequest invite = (SendRequest) elements.get(2 + before);
			assertEquals(SIPRequestMethod.INVITE_LITERAL, invite.getMethod());
			assertEquals("sip:carol@127.0.0.1:5080", invite.getUri());
			assertEquals("Alice", ((FromHeader) invite.getHeadersOfType(FromHeader.class.getName()).get(0)).getDisplayName());
			// The pattern's INVITE receives three responses: 100, 180 and 200.
			assertEquals(3, invite.getAllResponses().size(), "100, 180, 200");
			assertEquals(SIPRequestMethod.ACK_LITERAL, ((SendRequest) elements.get(3 + before)).getMethod());
			assertNotNull((SIPDelay) elements.get(4 + before));
			assertEquals(SIPRequestMethod.BYE_LITERAL, ((SendRequest) elements.get(5 + before)).getMethod());
		} finally {
			host.close();
		}
	}
}
