/*
 * A content provider for request-method verification points in the editor tree. Each method only
 * delegates to ExtContentProvider, so children and elements come out exactly as the base class
 * computes them.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;

import java.util.List;

public class RequestMethodVPContentProvider extends ExtContentProvider {
	public Object[] getChildren(Object element) {
		return super.getChildren(element);
	}

	public List getChildrenAsList(Object element) {
		return super.getChildrenAsList(element);
	}

	public Object[] getElements(Object element) {
		return super.getElements(element);
	}

	public boolean hasChildren(Object element) {
		return super.hasChildren(element);
	}
}
