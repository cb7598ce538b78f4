/*
 * Tree content for a received response, whose children are its verification points only; every
 * other element falls through to the base provider.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;

import java.util.ArrayList;
import java.util.List;

public class RecvResponseContentProvider extends ExtContentProvider {

	public List getChildrenAsList(Object element) {
  		if (element instanceof RecvResponse){
   			RecvResponse response = (RecvResponse) element;
			// Order is the response-code VP, then the content VP; absent VPs are left out, so the
			// list can be empty.
			List children = new ArrayList();

			if (response.getResponseCodeVp() != null) {
				children.add(response.getResponseCodeVp());
			}		
			
			if (response.getContentVP() != null) {
				children.add(response.getContentVP());
			}	

			return children;
		} else {
			return super.getChildrenAsList(element);
		}
	}	

	public Object[] getChildren(Object element) {
  		if (element instanceof RecvResponse){
   			return getChildrenAsList(element).toArray();
		} else {
			return super.getChildren(element);
		}
	}	

	/**
	 * Builds the child list, so a response without VPs shows no expand control.
	 */
	public boolean hasChildren(Object element) {
  		if (element instanceof RecvResponse){
   			RecvResponse response = (RecvResponse) element;
			if (getChildrenAsList(response).size() > 0 ) {
				return true;
			} else {
				return false;
			}
		} else {
			return super.hasChildren(element);
		}
	}

	/**
	 * Returns the same list as getChildren, so a response used as viewer input shows its VPs as
	 * roots.
	 */
	public Object[] getElements(Object element) {
  		if (element instanceof RecvResponse){
   			return getChildrenAsList(element).toArray();
		} else {
			return super.getElements(element);
		}
	}
	
}
