/*
 * Edits the details pages of the saved call the way a user would, and checks the saved file. The
 * first test changes the INVITE's URI, adds an Expires header and removes Subject, and edits
 * codes, a delay and a timeout. It then asserts each value after saveAndLoad. Another test types a
 * number past int range into two fields. The last uses Change... to move the INVITE and its
 * responses to a new dialog.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The details pages of a SIP call, edited as a user would, and the edits in the saved test. */
public class DetailsPagesTest {

	@Test
	public void editsOnTheDetailsPagesReachTheSavedTest(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		List elements = host.test.getElements();
		try {
			// The page is cast to its concrete class to reach the URI text and the headers viewer.
			SendRequestLayoutProvider invitePage = (SendRequestLayoutProvider) host.select(elements.get(0));
			EditorHost.type(invitePage.uriText, "sip:carol@127.0.0.1:5070");

			// a header added with Add..., typed Expires, edited in its own editor
			whenAddDialogPicks("Expires");
			EditorHost.click(invitePage.headersViewer.getAddButton());
			EditorHost.type(invitePage.getField("expires_header_duration").getControl(), "3600");
			// the Subject header selected and removed
			SIPHeader subject = header((SendRequest) elements.get(0), "Subject");
			invitePage.headersViewer.getTableViewer().setSelection(new StructuredSelection(subject));
			EditorHost.click(invitePage.headersViewer.getRemoveButton());

			ExtLayoutProvider ringingPage = host.select(elements.get(1));
			EditorHost.type(ringingPage.getField("response_code").getControl(), "183");
			ExtLayoutProvider delayPage = host.select(elements.get(4));
			EditorHost.type(delayPage.getField("_THINK_DURATION").getControl(), "5");
			ExtLayoutProvider byePage = host.select(elements.get(5));
			EditorHost.type(byePage.getField("_TIME_OUT").getControl(), "30");
			ExtLayoutProvider okPage = host.select(elements.get(6));
			EditorHost.type(okPage.getField("response_code").getControl(), "202");
			// Typing alone marks the editor dirty, so save has something to write.
			assertTrue(host.editor.isDirty());

			LTTest saved = host.saveAndLoad();
			SendRequest invite = (SendRequest) saved.getElements().get(0);
			assertEquals("sip:carol@127.0.0.1:5070", invite.getUri());
			assertEquals(3600, ((ExpiresHeader) header(invite, "Expires")).getDuration());
			assertEquals(null, header(invite, "Subject"));
			assertEquals(183, ((RecvResponse) saved.getElements().get(1)).getStatusCode());
			assertEquals(5, ((SIPDelay) saved.getElements().get(4)).getDuration());
			assertEquals(30, ((RecvRequest) saved.getElements().get(5)).getTimeout());
			assertEquals(202, ((SendResponse) saved.getElements().get(6)).getStatusCode());
		} finally {
			host.close();
		}
	}

	/** The user types one digit more after ten digits of a status code and a timeout: the text is no int, the values stay. */
	@Test
	public void digitPastIntRangeKeepsTheValue(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			SendResponse ok = (SendResponse) host.test.getElements().get(6);
			StyledText code = (StyledText) host.select(ok).getField("response_code").getControl();
			// 2000000000 fits in an int, whose maximum is 2147483647. Appending "0" gives
			// 20000000000, which does not, so the code stays 2000000000 instead of wrapping or
			// failing.
			EditorHost.type(code, "2000000000");
			code.append("0");
			assertEquals(2000000000, ok.getStatusCode());
			RecvRequest bye = (RecvRequest) host.test.getElements().get(5);
			StyledText timeout = (StyledText) host.select(bye).getField("_TIME_OUT").getControl();
			EditorHost.type(timeout, "2000000000");
			timeout.append("0");
			assertEquals(2000000000, bye.getTimeout());
		} finally {
			host.close();
		}
	}

	/** Change... on a request's page: the user types a new dialog's ID; request and responses move to it. */
	@Test
	public void changeDialogMovesTheRequest(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			SendRequest invite = (SendRequest) host.test.getElements().get(0);
			ExtLayoutProvider page = host.select(invite);
			// The answer is queued before Change... is clicked, so it fills the ID field of the
			// dialog that the click opens.
			EditorHost.whenDialogOpens((Shell dialog) -> {
				EditorHost.type(EditorHost.find(dialog, org.eclipse.swt.custom.StyledText.class).get(0), "call2");
				EditorHost.click(dialog, "OK");
			});
			EditorHost.click(page.getDetails(), "Change...");
			assertTrue(EditorHost.find(page.getDetails(), org.eclipse.swt.widgets.Label.class).stream()
					.anyMatch(l -> l.getText().equals("call2")), "the page shows the new dialog");

			LTTest saved = host.saveAndLoad();
			SendRequest savedInvite = (SendRequest) saved.getElements().get(0);
			assertEquals("call2", savedInvite.getDialog().getDialogID());
			// Element 2, the 200 received for the INVITE, moves with it. The test then has two
			// dialogs, since ACK and BYE stay in "call".
			assertEquals("call2", ((RecvResponse) saved.getElements().get(2)).getDialog().getDialogID());
			assertEquals(2, SIPTestUtil.getDialogs(saved).size());
		} finally {
			host.close();
		}
	}

	/**
	 * Returns the first header with the given name, or null when the message has none, which the
	 * Subject assertion relies on.
	 */
	static SIPHeader header(SIPMessage message, String name) {
		for (Object h : message.getHeaders())
			if (name.equals(((SIPHeader) h).getHeaderName()))
				return (SIPHeader) h;
		return null;
	}

	/** The header type dialog: the user picks the type in its list and presses OK. */
	static void whenAddDialogPicks(String type) {
		// The type is selected by its text in the dialog's first list, and OK confirms it.
		EditorHost.whenDialogOpens((Shell dialog) -> {
			org.eclipse.swt.widgets.List list = EditorHost.find(dialog, org.eclipse.swt.widgets.List.class).get(0);
			list.setSelection(new String[] { type });
			EditorHost.click(dialog, "OK");
		});
	}
}
