/*
 * Stand-in for the test editor framework's action that inserts a new model element of a type
 * into the selected parents.
 */
package com.ibm.rational.common.test.editor.framework.kernel.actions;

import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

public class NewModelElementAction extends Action {

	protected final String m_type;
	protected List m_parents = new ArrayList();
	private final ArrayList newElements = new ArrayList();
	private TestEditor testEditor;
	private int insertPoint = -1;

	public NewModelElementAction(String type) {
		this(type, true);
	}

	public NewModelElementAction(String type, boolean loadExtensions) {
		m_type = type;
	}

	/** Called by the editor: the editor, the selected parents and where to insert. */
	public void setContext(TestEditor testEditor, List parents, int insertPoint) {
		this.testEditor = testEditor;
		this.m_parents = parents;
		this.insertPoint = insertPoint;
	}

	public TestEditor getTestEditor() {
		return testEditor;
	}

	protected int getInsertPoint() {
		return insertPoint;
	}

	public ArrayList getNewElements() {
		return newElements;
	}

	protected boolean isValidParent(Object parent) {
		ExtActionHandler handler = getMyActionHandler();
		return handler != null && parent instanceof CBActionElement && handler.isValidParent((CBActionElement) parent);
	}

	public ExtActionHandler getMyActionHandler() {
		return null;
	}

	public CBActionElement doCreate(CBActionElement parent) {
		ExtActionHandler handler = getMyActionHandler();
		return handler == null ? null : handler.createNew(parent);
	}

	/** The element was added under parent: the editor shows it. */
	protected void refreshTest(CBActionElement parent, CBActionElement element) {
		if (testEditor != null)
			testEditor.markDirty();
	}

	/** Whether the action applies to the selection: every selected element is a valid parent. */
	public boolean updateSelection(org.eclipse.jface.viewers.IStructuredSelection selection) {
		m_parents = new ArrayList(selection.toList());
		for (Object o : m_parents)
			if (!isValidParent(o))
				return false;
		return !m_parents.isEmpty();
	}
}
