/*
 * Stand-in for the load-test editor's data-correlation colours.
 */
package com.ibm.rational.test.lt.testeditor.dc;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class DataCorrelationLabelProvider {

	private DataCorrelationLabelProvider() {
	}

	public static Color getHarvesterForeground() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE);
	}

	public static Color getSubstitutionForeground() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN);
	}
}
