package com.ibm.haifa.test.lt.editor.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job E11: the test tree shows the SIP elements with their labels and images, and follows an edit. */
public class TestTreeTest {

	@Test
	public void treeShowsTheCallAndFollowsAnEdit(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			TreeItem root = host.editor.getForm().getTreeViewer().getTree().getItem(0);
			assertEquals("call", root.getText());
			assertEquals(List.of("Send INVITE", "Receive 180 - Ringing", "Receive 200 - OK", "Send ACK", "Delay 2 Seconds",
					"Receive BYE", "Send 200 - OK"), texts(root));
			for (TreeItem item : root.getItems())
				assertNotNull(item.getImage(), item.getText());

			EditorHost.type(host.select(host.test.getElements().get(4)).getField("_THINK_DURATION").getControl(), "7");
			EditorHost.type(host.select(host.test.getElements().get(1)).getField("response_reason").getControl(), "");
			assertEquals("Delay 7 Seconds", root.getItem(4).getText());
			assertEquals("Receive 180 Ringing", root.getItem(1).getText(), "no reason: the status code's own text");
		} finally {
			host.close();
		}
	}

	static List<String> texts(TreeItem parent) {
		List<String> texts = new ArrayList<String>();
		for (TreeItem item : parent.getItems())
			texts.add(item.getText());
		return texts;
	}
}
