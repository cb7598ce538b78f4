/*
 * Checks that the SIP preference page writes its port fields to the plugin preference store, and
 * that script generation takes the UDP port from there. A runnable is queued with asyncExec before
 * the modal PreferenceDialog opens. open() runs the event loop; inside it the runnable fills the
 * two port fields and presses OK, and open() returns once the dialog closes. The test then reads
 * the store and generates a call script from SipCallScriptTest.call.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.preferences.SIPTestPreferencePage;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ports typed on the SIP preference page are stored, and the generated script listens on the UDP one. */
class PreferencePortsTest {

	/**
	 * Pre-order walk: each control is added before its children, so a label comes right before the
	 * field that follows it, which the label check in the runnable relies on.
	 */
	private static void collect(Composite in, java.util.List<Control> found) {
		for (Control c : in.getChildren()) {
			found.add(c);
			if (c instanceof Composite)
				collect((Composite) c, found);
		}
	}

	@Test
	void portsOfThePreferencePageReachTheScript(@TempDir Path dir) throws Exception {
		// A port other than SipScripts.PORT lets the final assertion tell the page's value apart
		// from the default.
		int udp = SipScripts.PORT + 1; // SipScripts registers the generator (and sets the port to its own first)
		// The current thread's Display is reused when one exists instead of creating a second.
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		Shell shell = new Shell(display);
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode("sip", new SIPTestPreferencePage()));
		display.asyncExec(() -> {
			// The dialog is the newest shell, created after the parent shell above.
			Shell dialog = (Shell) display.getShells()[display.getShells().length - 1];
			java.util.List<Control> controls = new java.util.ArrayList<Control>();
			collect(dialog, controls);
			java.util.List<Text> texts = new java.util.ArrayList<Text>(); // the fields after the labels of the ports
			for (int i = 1; i < controls.size(); i++)
				if (controls.get(i) instanceof Text && controls.get(i - 1) instanceof Label
						&& ((Label) controls.get(i - 1)).getText().contains("listening port"))
					texts.add((Text) controls.get(i));
			if (texts.size() < 2) { // not the page: close it, the checks below fail
				dialog.close();
				return;
			}
			texts.get(0).setText(Integer.toString(udp));
			texts.get(1).setText("70000"); // more than a port: the page keeps 65535
			// Buttons are matched by label with the & mnemonic removed, accepting either label;
			// the Selection event runs the button's handler, which stores the values and closes
			// the dialog.
			for (Control c : controls)
				if (c instanceof Button && ((Button) c).getText().replace("&", "").matches("OK|Apply and Close"))
					c.notifyListeners(SWT.Selection, new Event());
		});
		// open() blocks here until the runnable's button press closes the dialog.
		new PreferenceDialog(shell, manager).open();
		shell.dispose();

		IPreferenceStore store = SIPTestEditorPlugin.getDefault().getPreferenceStore();
		assertEquals(udp, store.getInt("UDPListeningPort"));
		assertEquals(65535, store.getInt("TLSListeningPort"));

		// The script is generated from the same call test as in SipCallScriptTest, once the store
		// holds the new UDP port.
		LTTest test = SipCallScriptTest.call(dir);
		File script = SipScripts.generate(test, dir, "CallScript");
		String source = Files.readString(script.toPath());
		assertTrue(source.contains("LISTENING_PORT = " + udp + ";"), "the script's listening port");
		System.out.println("generated " + script.getName() + ": LISTENING_PORT = " + udp);
	}
}
