/*
 * Stand-in for the test editor framework's GridData helpers.
 */
package com.ibm.rational.common.test.editor.framework;

import org.eclipse.swt.layout.GridData;

public class GridDataUtil {

	private GridDataUtil() {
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
