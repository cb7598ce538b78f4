/*
 * Passes the RequestMethodVP class name to the superclass and allows at most one such VP under a
 * received request.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp.action;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.rational.test.lt.testeditor.main.providers.action.LoadTestNewModelElementAction;

/**
 * Action to add a Request Method VP to a received request
 */
public class NewRequestMethodVPAction extends LoadTestNewModelElementAction {

  public NewRequestMethodVPAction() {
    super( "com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP" ); //$NON-NLS-1$
  }
	
  /**
   * A RecvRequest qualifies only while getMethodVp() is null; any other parent is judged by the
   * superclass.
   */
  protected boolean isValidParent(Object parent) {
    if (parent instanceof RecvRequest) {
      if (((RecvRequest)parent).getMethodVp() == null) {
    	return true;
      }
      return false;
    }
    return super.isValidParent(parent);
  }
}
