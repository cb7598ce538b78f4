/*
 * Supplies the text for one fixed column of a table of SIP headers. Index 0 shows the header name,
 * 1 its value and 2 "true" when getContentVP() is non-null, otherwise "false"; any other index
 * gives an empty string.
 */
package com.ibm.haifa.test.lt.editor.sip.ui.inline;

import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;

/**
 * ColumnLabelProvider with values which fetched from given index column
 */
public class ColumnLabelProv extends ColumnLabelProvider {
	/**
	 * Replaced by the constructor; an index outside 0 to 2, including -1, falls to the
	 * empty-string default.
	 */
	private int _columnIndex = -1;
	public ColumnLabelProv(int columnIndex){
		_columnIndex = columnIndex;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {

		// Elements must be SIPHeader instances, or the cast throws ClassCastException.
		SIPHeader header = (SIPHeader)element;
		
		switch (_columnIndex) {
		case 0:
			return header.getHeaderName();

		case 1:
			return header.getValue();
			
		case 2:
			if (header == null){
				return "false";
				
			} else {
				return Boolean.toString(header.getContentVP() != null);
			}

		default:
			return "";
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getBackground(java.lang.Object)
	 */
	@Override
	public Color getBackground(Object element) {
		// Leaves the inherited background unchanged; MultiReqCellHighlighter reads this value for
		// selected cells when the viewer lacks focus.
		return super.getBackground(element);
	}

}
