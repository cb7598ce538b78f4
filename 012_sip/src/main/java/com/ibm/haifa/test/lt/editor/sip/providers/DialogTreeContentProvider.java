/*
 * Tree content for a dialog view: a DialogRegistry's dialogs are the roots, each dialog's children
 * are the SIP requests its proxies reference, and each request's children are its responses.
 * getParent walks the same chain upward, and hasChildren reuses getChildren.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DialogTreeContentProvider implements ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {
		// for dialogs, the children are the SIP requests referenced by the dialog's proxies
		if (parentElement instanceof SIPDialog) {
			SIPDialog dialog = (SIPDialog) parentElement;
			List childActions = dialog.getChildActions();
			// Requests in the dialog's order. Each child action must be a
			// SIPMessageProxy whose href is looked up in the dialog's test.
			List children = new ArrayList();
			for (int i = 0; i < childActions.size(); i++) {
				SIPMessageProxy actionProxy = (SIPMessageProxy) childActions.get(i);
				SIPRequest request = (SIPRequest) BehaviorUtil.findElementInTest(
						SIPTestUtil.getTest(dialog), actionProxy.getHref());
				// A proxy whose href finds no element in the test is skipped, so the dialog shows
				// only resolved requests.
				if (request != null) {
					children.add(request);
				}
			}
			return children.toArray();
		} else if (parentElement instanceof SIPRequest) {
			return ((SIPRequest) parentElement).getAllResponses().toArray();
		} else {
			return new Object[]{};
		}
	}

	/**
	 * Inverse of getChildren: a response maps to its request and a request to its dialog; dialogs
	 * and other elements have no parent.
	 */
	public Object getParent(Object element) {
		if (element instanceof SIPResponse) {
			return ((SIPResponse) element).getRequest();
		} else if (element instanceof SIPRequest) {
			return ((SIPRequest) element).getDialog();
		} else {
			return null;
		}
	}

	/**
	 * Builds the full child list, which for a dialog means one test lookup per proxy.
	 */
	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any input other than a DialogRegistry yields an empty tree.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof DialogRegistry) {
			EList dialogs = ((DialogRegistry)inputElement).getDialogs();
			List ret = new ArrayList();
			for (Iterator iter = dialogs.iterator(); iter.hasNext();) {
				SIPDialog dia = (SIPDialog) iter.next();
				ret.add(dia);
			}
			return ret.toArray();
		} else {
			return new Object[]{};
		}
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
