/*
 * Passes the ResponseCodeVP class name to the superclass and allows at most one such VP under a
 * received response.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp.action;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.rational.test.lt.testeditor.main.providers.action.LoadTestNewModelElementAction;

/**
 * Action to add a Response Code VP to a received response
 */
public class NewResponseCodeVPAction extends LoadTestNewModelElementAction {

  public NewResponseCodeVPAction() {
    super( "com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP"); //$NON-NLS-1$
  }

  /**
   * A RecvResponse qualifies only while getResponseCodeVp() is null; any other parent is judged by
   * the superclass.
   */
  protected boolean isValidParent(Object parent) {
	if (parent instanceof RecvResponse) {
	  if (((RecvResponse)parent).getResponseCodeVp() == null) {
            return true;
      }
      return false;
    }
    return super.isValidParent(parent);
  }
}
