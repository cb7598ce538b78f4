/*
 * Checks the labels and images of the test tree and how it follows an edit. Top-level elements 5
 * and 6 (the BYE and its 200) are moved into the true branch of a new if, the 200's status code is
 * typed as 202, and the tree is checked by text and image. Then a delay and a reason are edited,
 * and after saving the 202 is read from the if's branch.
 */
package com.ibm.haifa.test.lt.editor.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestConstructionFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The test tree shows the SIP elements, also within an if's branch, with their labels and images, and follows an edit. */
public class TestTreeTest {

	@Test
	public void treeShowsTheCallAndFollowsAnEdit(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		try {
			// the BYE and its 200 go into the true branch of an if (the workbench's own element)
			LTIf ltIf = CommonTestConstructionFactory.instance.createIf(host.test, null);
			List branch = ltIf.getTrueContainer().getElements();
			// The sublist is copied first because moving EMF-contained elements into the branch
			// removes them from the test's list. After the move the if becomes element 5.
			branch.addAll(new ArrayList<Object>(host.test.getElements().subList(5, 7)));
			// refresh(null) refreshes the whole tree so the if and its moved children appear.
			host.editor.getForm().refresh(null);
			// branch.get(1) is the 200 sent for the BYE, and its code is typed as 202.
			EditorHost.type(host.select(branch.get(1)).getField("response_code").getControl(), "202");

			TreeItem root = host.editor.getForm().getTreeViewer().getTree().getItem(0);
			assertEquals("call", root.getText());
			assertEquals(List.of("Send INVITE", "Receive 180 - Ringing", "Receive 200 - OK", "Send ACK", "Delay 2 Seconds", "If"),
					texts(root));
			assertEquals(List.of("True", "False"), texts(root.getItem(5)));
			TreeItem trueItem = root.getItem(5).getItem(0);
			assertEquals(List.of("Receive BYE", "Send 202 - OK"), texts(trueItem));
			List<TreeItem> sipItems = new ArrayList<TreeItem>(List.of(root.getItems()).subList(0, 5));
			sipItems.addAll(List.of(trueItem.getItems()));
			// Only the five SIP elements at the top and those in the true branch are checked for
			// an image; the if and its branches are registered without one.
			for (TreeItem item : sipItems)
				assertNotNull(item.getImage(), item.getText());

			EditorHost.type(host.select(host.test.getElements().get(4)).getField("_THINK_DURATION").getControl(), "7");
			EditorHost.type(host.select(host.test.getElements().get(1)).getField("response_reason").getControl(), "");
			assertEquals("Delay 7 Seconds", root.getItem(4).getText());
			// An empty reason field makes the label show the status code's reason text, here
			// "Ringing", without the dash.
			assertEquals("Receive 180 Ringing", root.getItem(1).getText(), "no reason: the status code's own text");
			LTIf saved = (LTIf) host.saveAndLoad().getElements().get(5);
			assertEquals(202, ((SendResponse) saved.getTrueContainer().getElements().get(1)).getStatusCode());
		} finally {
			host.close();
		}
	}

	/**
	 * Collects the texts of an item's direct children, in tree order.
	 */
	static List<String> texts(TreeItem parent) {
		List<String> texts = new ArrayList<String>();
		for (TreeItem item : parent.getItems())
			texts.add(item.getText());
		return texts;
	}
}
