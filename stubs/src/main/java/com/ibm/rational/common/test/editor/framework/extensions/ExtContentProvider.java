/*
 * Stand-in for the test editor framework's content provider of one model element type: the
 * children of an element in the test tree, as the live model list.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ExtContentProvider implements ITreeContentProvider {

	/** The children of the element; for a host of elements, its own element list. */
	public List getChildrenAsList(Object element) {
		if (element instanceof CBElementHost)
			return ((CBElementHost) element).getElements();
		if (element instanceof LTIf) {
			LTIf ltIf = (LTIf) element;
			List children = new ArrayList();
			if (ltIf.getTrueContainer() != null)
				children.add(ltIf.getTrueContainer());
			if (ltIf.getFalseContainer() != null)
				children.add(ltIf.getFalseContainer());
			return children;
		}
		return Collections.EMPTY_LIST;
	}

	public Object[] getChildren(Object element) {
		return getChildrenAsList(element).toArray();
	}

	public Object[] getElements(Object element) {
		return getChildren(element);
	}

	public boolean hasChildren(Object element) {
		return !getChildrenAsList(element).isEmpty();
	}

	public Object getParent(Object element) {
		return element instanceof CBActionElement ? ((CBActionElement) element).getParent() : null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
