/*
 * For a selected cell while the viewer lacks focus, takes the background and foreground from that
 * cell's own column label provider instead of a table-wide color provider. Colors for the focused
 * case come from the parent unchanged.
 */
package com.ibm.haifa.test.lt.editor.sip.ui.inline;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Color;

public class MultiReqCellHighlighter extends ReqCellHighlighter {
	
	public MultiReqCellHighlighter(ColumnViewer viewer) {	
		super(viewer);
	}

	@Override
	protected Color getSelectedCellBackgroundColorNoFocus(ViewerCell cell) {
		// The column's label provider must be a ColumnLabelProvider, or this cast throws
		// ClassCastException.
		ColumnLabelProvider clp = (ColumnLabelProvider)getViewer().getLabelProvider(cell.getColumnIndex());   
		return clp.getBackground(cell.getElement());
	}

	@Override
	protected Color getSelectedCellForegroundColorNoFocus(ViewerCell cell) {
		ColumnLabelProvider clp = (ColumnLabelProvider)getViewer().getLabelProvider(cell.getColumnIndex());   
		return clp.getForeground(cell.getElement());
	}

}
