/*
 * Stand-in for the workbench window part that holds a test editor: a plain shell with a Save
 * button and the editor's form (test tree and details area).
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class EditorWindow {

	private final TestEditor editor;
	private final Shell shell;

	/** Builds the window of the editor; the test is selected, so its page shows. */
	public EditorWindow(Display display, TestEditor editor, String title) {
		this.editor = editor;
		shell = new Shell(display);
		shell.setText(title);
		shell.setLayout(new GridLayout());
		Button save = new Button(shell, SWT.PUSH);
		save.setText("Save"); //$NON-NLS-1$
		save.addListener(SWT.Selection, e -> save());
		editor.getForm().createContents(shell).setLayoutData(new GridData(GridData.FILL_BOTH));
		shell.setSize(1280, 900);
		editor.getForm().select(editor.getTest());
	}

	public Shell getShell() {
		return shell;
	}

	public void open() {
		shell.open();
	}

	private void save() {
		try {
			editor.save();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the display's event loop until the window is closed. */
	public void runUntilClosed() {
		Display display = shell.getDisplay();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
	}
}
