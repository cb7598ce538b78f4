/*
 * Decides whether a cell editor opens for an activation event. It requires exactly one selected
 * element first, then accepts event types 4 and 5 outright. Next it reads the focused cell's
 * column and accepts Enter on any column or key code 32 on column index 3. For event type 2 it
 * accepts only mouse button 1; every other event is refused.
 */
package com.ibm.haifa.test.lt.editor.sip.ui.inline;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;

public class SIPHeaderActivationStrategy extends ColumnViewerEditorActivationStrategy {

	public SIPHeaderActivationStrategy(ColumnViewer viewer) {
		super(viewer);
	}

	@Override
	protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
		
		/**
		 * Editor is activated only if one element is selected
		 */
		boolean singleSelect = ((IStructuredSelection)getViewer().getSelection()).size() == 1;
		// An empty or multiple selection blocks every event type, including 4 and 5.
		if (!singleSelect){
			return false;
		}
		
		// These event types always activate the editor
		if (event.eventType == 4 || 
			event.eventType == 5	){
			return true;
		}

		// Read only after the earlier checks; it is used just for the key-code-32 case.
		int index = getViewer().getColumnViewerEditor().getFocusCell().getColumnIndex();
			
		if (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED) {

			// Enter, or Space on the fourth column
			if (event.keyCode == SWT.CR || (event.keyCode == 32 && index == 3)) 
				return true;
			return false;
		}
	
		else if (event.eventType == 2) {

			// Event type 2 is expected to carry a MouseEvent; a press of any button other than 1
			// is refused.
			MouseEvent e = (MouseEvent) event.sourceEvent;
			if  (e.button == 1) return true;
			else return false;
		}
		return false;
	}

}
