/*
 * Stand-in for the test editor's main form (the test tree), reached through getForm(): its
 * content and label providers hand each element to the providers of the element's type.
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class EditorForm {

	private final TestEditor editor;

	EditorForm(TestEditor editor) {
		this.editor = editor;
	}

	public ITreeContentProvider getContentProvider() {
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return getChildren(input);
			}

			public Object[] getChildren(Object element) {
				List children = editor.getProviders(element).getContentProvider().getChildrenAsList(element);
				return children.toArray();
			}

			public Object getParent(Object element) {
				return editor.getProviders(element).getContentProvider().getParent(element);
			}

			public boolean hasChildren(Object element) {
				return editor.getProviders(element).getContentProvider().hasChildren(element);
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		};
	}

	/** The tree's label provider; with decorations or not (both plain here). */
	public ILabelProvider getLabelProvider(boolean decorated) {
		return new LabelProvider() {
			public String getText(Object element) {
				return editor.getProviders(element).getLabelProvider().getText(element);
			}

			public Image getImage(Object element) {
				return editor.getProviders(element).getLabelProvider().getImage(element);
			}
		};
	}
}
