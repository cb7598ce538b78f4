/*
 * Stand-in for the TPTP GridData helpers.
 */
package org.eclipse.hyades.ui.util;

import org.eclipse.swt.layout.GridData;

/**
 * Same three GridData factories as GridDataUtil, in another package.
 */
public class GridUtil {

	private GridUtil() {
	}

	public static GridData createFill() {
		return new GridData(GridData.FILL_BOTH);
	}

	public static GridData createFill(int horizontalSpan) {
		GridData gd = createFill();
		gd.horizontalSpan = horizontalSpan;
		return gd;
	}

	public static GridData createHorizontalFill() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}
}
