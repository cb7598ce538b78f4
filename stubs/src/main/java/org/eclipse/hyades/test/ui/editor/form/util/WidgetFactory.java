/*
 * Stand-in for the TPTP editor widget factory: makes plain SWT widgets on the form's background
 * colour, composites filling their grid cell (the base of the load-test widget factory).
 */
package org.eclipse.hyades.test.ui.editor.form.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

public class WidgetFactory {

	public Color getBackgroundColor() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
	}

	public Color getForegroundColor() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
	}

	public Composite createComposite(Composite parent) {
		return createComposite(parent, SWT.NONE);
	}

	public Composite createComposite(Composite parent, int style) {
		Composite c = new Composite(parent, style);
		c.setBackground(getBackgroundColor());
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		return c;
	}

	public Label createLabel(Composite parent, String text) {
		return createLabel(parent, SWT.NONE, text);
	}

	public Label createLabel(Composite parent, String text, int style) {
		return createLabel(parent, style, text);
	}

	public Label createLabel(Composite parent, int style, String text) {
		Label l = new Label(parent, style);
		if (text != null)
			l.setText(text);
		l.setBackground(getBackgroundColor());
		return l;
	}

	/**
	 * Gives a plain label in this stub, without the heading font that the real factory sets.
	 */
	public Label createHeadingLabel(Composite parent, String text) {
		return createLabel(parent, SWT.NONE, text);
	}

	public Label createHyperlinkLabel(Composite parent, String text) {
		return createLabel(parent, SWT.NONE, text);
	}

	public Button createButton(Composite parent, String text, int style) {
		Button b = new Button(parent, style);
		if (text != null)
			b.setText(text);
		return b;
	}

	public StyledText createStyledText(Composite parent, int style) {
		return new StyledText(parent, style | SWT.BORDER);
	}

	public CCombo createCCombo(Composite parent, int style) {
		return new CCombo(parent, style);
	}

	public Tree createTree(Composite parent, int style) {
		return new Tree(parent, style);
	}

	/**
	 * Does nothing in this stub, whereas the real factory draws flat borders around the
	 * composite's child controls.
	 */
	public void paintBordersFor(Composite composite) {
	}

	public Table createTable(Composite parent, int style) {
		return new Table(parent, style);
	}
}
