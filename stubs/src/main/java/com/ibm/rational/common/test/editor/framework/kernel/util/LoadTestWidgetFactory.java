/*
 * Stand-in for the test editor framework's widget factory: the TPTP one, with hyperlink labels
 * and width hints.
 */
package com.ibm.rational.common.test.editor.framework.kernel.util;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

public class LoadTestWidgetFactory extends org.eclipse.hyades.test.ui.editor.form.util.WidgetFactory {

	/** A label that, when clicked, shows its "_target_object" in the editor of the provider. */
	public Label createHyperlinkLabel(Composite parent, String text, final ExtLayoutProvider layoutProvider) {
		final Label label = createLabel(parent, SWT.NONE, text);
		label.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		label.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				Object target = label.getData("_target_object"); //$NON-NLS-1$
				if (target != null && layoutProvider.getTestEditor() != null)
					layoutProvider.getTestEditor().displayObject(new ObjectTargetDescriptor(target));
			}
		});
		return label;
	}

	/** Sets the width hint of the control to chars average characters (and height lines). */
	public static void setCtrlWidth(Control control, int chars, int lines) {
		GC gc = new GC(control);
		int w = gc.getFontMetrics().getAverageCharacterWidth() > 0 ? (int) gc.getFontMetrics().getAverageCharacterWidth() : 8;
		int h = gc.getFontMetrics().getHeight();
		gc.dispose();
		Object data = control.getLayoutData();
		GridData gd = data instanceof GridData ? (GridData) data : new GridData();
		if (chars > 0)
			gd.widthHint = chars * w;
		if (lines > 0)
			gd.heightHint = lines * h;
		control.setLayoutData(gd);
	}
}
