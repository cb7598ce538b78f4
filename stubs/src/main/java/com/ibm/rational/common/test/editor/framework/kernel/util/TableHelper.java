/*
 * Stand-in for the test editor framework's table helpers.
 */
package com.ibm.rational.common.test.editor.framework.kernel.util;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.widgets.Table;

public class TableHelper {

	private TableHelper() {
	}

	/** Shares the table's width among its columns by the weights. */
	public static void setTableColumnAutoResizeWeights(Table table, int[] weights) {
		TableLayout layout = new TableLayout();
		for (int w : weights)
			layout.addColumnData(new ColumnWeightData(w));
		table.setLayout(layout);
	}
}
