/*
 * Stand-in for the test editor framework's help listener. Help content is not part of this
 * project: the context id is kept on the control (data "help.context").
 */
package com.ibm.rational.common.test.editor.framework.kernel.extensions;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;

public class LT_HelpListener {

	private LT_HelpListener() {
	}

	public static void addHelpListener(Control control, String contextId, boolean includeChildren) {
		control.setData("help.context", contextId); //$NON-NLS-1$
	}

	public static void addHelpListener(Viewer viewer, String contextId, boolean includeChildren) {
		addHelpListener(viewer.getControl(), contextId, includeChildren);
	}
}
