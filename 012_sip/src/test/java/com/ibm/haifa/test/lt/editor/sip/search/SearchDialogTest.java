/*
 * Drives the editor's Search dialog from a handler that fills in its widgets. The handler searches
 * header values for "lunch", reads the match list, replaces every match with "dinner" and closes
 * the dialog. The test then asserts exactly one match and, after a save and reload, that the first
 * request's Subject header holds "dinner".
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchDialog;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Search and replace through the Search dialog of the editor's window: a header value found in the requests and replaced. */
public class SearchDialogTest {

	@Test
	public void headerValueFoundAndReplaced(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			List<String> found = new ArrayList<String>();
			// The handler is installed before open() so it is waiting when the dialog appears; it
			// collects the match list into found, which the assertions read afterwards.
			EditorHost.whenDialogOpens((Shell dialog) -> {
				EditorHost.find(dialog, Combo.class).get(0).setText("lunch");
				EditorHost.click(dialog, "Header values");
				EditorHost.click(dialog, "Search");
				found.addAll(java.util.Arrays.asList(EditorHost.find(dialog, org.eclipse.swt.widgets.List.class).get(0).getItems()));
				EditorHost.find(dialog, Text.class).get(0).setText("dinner");
				EditorHost.click(dialog, "Replace All");
				EditorHost.click(dialog, "&Close");
			});
			SearchDialog search = new SearchDialog(host.window.getShell(), host.editor);
			search.register("SIP Requests", new SIPRequests(), SIPRequest.class);
			search.register("SIP Responses", new SIPResponses(), SIPResponse.class);
			search.open();
			System.out.println("matches of 'lunch': " + found);
			assertEquals(1, found.size(), found.toString());

			// Reloading shows that the replacement reached the saved file and not just the open
			// model.
			LTTest saved = host.saveAndLoad();
			SimpleHeader subject = null;
			// If several Subject headers exist, the last one found wins.
			for (Object h : ((SIPRequest) saved.getElements().get(0)).getHeadersOfType(SimpleHeader.class.getName()))
				if ("Subject".equals(((SimpleHeader) h).getHeaderName()))
					subject = (SimpleHeader) h;
			assertEquals("dinner", subject.getValue());
		} finally {
			host.close();
		}
	}
}
