/*
 * Stand-in for the test editor framework's action handler of one model element type: creates a
 * new element, says where it may go, removes and moves elements.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ExtActionHandler {

	private TestEditor testEditor;
	private IStructuredSelection selection;
	private boolean insertMode;

	/** Called by the editor before it runs the handler. */
	public void setContext(TestEditor testEditor, IStructuredSelection selection, boolean insertMode) {
		this.testEditor = testEditor;
		this.selection = selection;
		this.insertMode = insertMode;
	}

	public TestEditor getTestEditor() {
		return testEditor;
	}

	public IStructuredSelection getSelection() {
		return selection;
	}

	public boolean isInsertMode() {
		return insertMode;
	}

	public CBActionElement createNew(CBActionElement parent) {
		return null;
	}

	public boolean isValidParent(CBActionElement parent) {
		return false;
	}

	/** Removes the elements of the list from their parents' children; true if any was. */
	public boolean doRemove(List delList) {
		boolean removed = false;
		for (Object o : delList.toArray()) {
			if (!(o instanceof CBActionElement))
				continue;
			CBActionElement parent = ((CBActionElement) o).getParent();
			if (parent != null && getTestEditor().getProviders(parent).getContentProvider().getChildrenAsList(parent).remove(o)) {
				delList.remove(o);
				removed = true;
			}
		}
		return removed;
	}

	public boolean canMoveUp(CBActionElement element) {
		List siblings = siblings(element);
		return siblings != null && siblings.indexOf(element) > 0;
	}

	public boolean canMoveDown(CBActionElement element) {
		List siblings = siblings(element);
		return siblings != null && siblings.indexOf(element) >= 0 && siblings.indexOf(element) < siblings.size() - 1;
	}

	private List siblings(CBActionElement element) {
		CBActionElement parent = element.getParent();
		return parent == null || getTestEditor() == null ? null : getTestEditor().getProviders(parent).getContentProvider().getChildrenAsList(parent);
	}
}
