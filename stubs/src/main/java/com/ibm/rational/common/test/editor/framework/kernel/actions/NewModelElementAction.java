/*
 * Stand-in for the test editor framework's action that inserts a new model element of a type
 * into the selected parents.
 */
package com.ibm.rational.common.test.editor.framework.kernel.actions;

import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class NewModelElementAction extends Action {

	protected final String m_type;
	protected List m_parents = new ArrayList();
	private final ArrayList newElements = new ArrayList();
	private TestEditor testEditor;
	private int insertPoint = -1;
	private IStructuredSelection selection = StructuredSelection.EMPTY;
	private boolean insert;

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
		this.selection = new StructuredSelection(parents);
	}

	/**
	 * Called by the editor for its Add and Insert menus: Add puts the new element last under the
	 * selected element; Insert puts it before the selected element, under that element's parent.
	 */
	public void setContext(TestEditor testEditor, IStructuredSelection selection, boolean insert) {
		Object selected = selection.getFirstElement();
		if (insert) {
			Object parent = testEditor.getForm().getContentProvider().getParent(selected);
			List children = testEditor.getProviders(parent).getContentProvider().getChildrenAsList(parent);
			setContext(testEditor, new ArrayList(Collections.singletonList(parent)), children.indexOf(selected));
		} else {
			setContext(testEditor, new ArrayList(Collections.singletonList(selected)), -1);
		}
		this.selection = selection;
		this.insert = insert;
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

	/**
	 * Runs the action on each parent: the type's handler creates the element (it may open a
	 * wizard, and may place the element itself); an element not placed yet goes under the parent
	 * at the insert point, or last.
	 */
	public void run() {
		newElements.clear();
		ExtActionHandler handler = getMyActionHandler();
		if (handler != null)
			handler.setContext(testEditor, selection, insert);
		for (Object o : m_parents) {
			CBActionElement parent = (CBActionElement) o;
			CBActionElement element = doCreate(parent);
			if (element == null)
				continue;
			if (element.eContainer() == null) {
				List children = testEditor.getProviders(parent).getContentProvider().getChildrenAsList(parent);
				if (insertPoint >= 0 && insertPoint <= children.size())
					children.add(insertPoint, element);
				else
					children.add(element);
			}
			newElements.add(element);
			refreshTest(parent, element);
		}
	}

	/** The element was added under parent: the editor shows it. */
	protected void refreshTest(CBActionElement parent, CBActionElement element) {
		if (testEditor != null) {
			testEditor.markDirty();
			if (testEditor.getForm().getTreeViewer() != null)
				testEditor.getForm().select(element);
		}
	}

	/** Whether the action applies to the selection: every selected element is a valid parent. */
	public boolean updateSelection(org.eclipse.jface.viewers.IStructuredSelection selection) {
		m_parents = new ArrayList(selection.toList());
		this.selection = selection;
		for (Object o : m_parents)
			if (!isValidParent(o))
				return false;
		return !m_parents.isEmpty();
	}
}
