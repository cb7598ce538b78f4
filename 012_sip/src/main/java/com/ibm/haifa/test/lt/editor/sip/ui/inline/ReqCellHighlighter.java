/*
 * Draws the focused, selected cell with the list's system foreground color as background and its
 * background color as text, inverting the normal list colors. When the viewer lacks focus, the
 * colors come from the viewer's label provider. That provider is asked per element and column
 * index, so it must implement ITableColorProvider.
 */
package com.ibm.haifa.test.lt.editor.sip.ui.inline;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

public class ReqCellHighlighter extends FocusCellOwnerDrawHighlighter {
	/**
	 * The viewer given at construction, returned by getViewer for this class and for
	 * MultiReqCellHighlighter.
	 */
	ColumnViewer m_viewer;
	
	public ReqCellHighlighter(ColumnViewer viewer) {	
		super(viewer);
		this.m_viewer = viewer;
	}
	
	@Override
	protected Color getSelectedCellBackgroundColor(ViewerCell cell) {
		Color c = cell.getControl().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		return c;
	}

	@Override
	protected Color getSelectedCellForegroundColor(ViewerCell cell) {
		Color c = cell.getControl().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		return c;
	}
	
	@Override
	protected Color getSelectedCellBackgroundColorNoFocus(ViewerCell cell) {
		// Throws ClassCastException if the viewer's label provider does not implement
		// ITableColorProvider.
		ITableColorProvider p = (ITableColorProvider)getViewer().getLabelProvider();
		return  p.getBackground(cell.getElement(), cell.getColumnIndex());
	}



	protected ColumnViewer getViewer() {
		return m_viewer;
	}
	
	@Override
	protected Color getSelectedCellForegroundColorNoFocus(ViewerCell cell) {
		ITableColorProvider p = (ITableColorProvider)getViewer().getLabelProvider();
		return  p.getForeground(cell.getElement(), cell.getColumnIndex());
	}

}
