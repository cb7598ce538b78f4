package com.ibm.haifa.test.lt.editor.sip.providers.vp.action;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;
import com.ibm.rational.test.lt.testeditor.main.providers.action.NewContentVpAction;

import org.eclipse.jface.viewers.IStructuredSelection;

 /**
  * An action that can create new SIP Content VP's
  */
public class NewSIPContentVPAction extends NewContentVpAction {

  /**
   * A received SIP request or response is a valid parent only while it has no content VP yet.
   * Any other parent is checked by the superclass.
   */
  protected boolean isValidParent(Object parent) {
    // look for SIP vp only
    if (parent instanceof RecvRequest || parent instanceof RecvResponse) {
      // Both received message types are cast to VPContentHost here, so each must implement it or
      // this line throws ClassCastException.
      VPContentHost vphost = (VPContentHost)parent;
      if( vphost.getContentVP() == null ) {
        return true;
	  }
      return false;
    }
    return super.isValidParent(parent);
  } 

  /*
   * Enabled only if every selected element is a valid parent.
   */
  public boolean updateSelection( IStructuredSelection selection ) {
    if( getTestEditor() == null || selection == null || selection.isEmpty())
      return false;

    // look to see if all objects pass the validation
    Object[] selected = selection.toArray();
    for (int i = 0; i < selected.length; i++) {
      // Every selected element is cast to CBActionElement, so a selection holding any other type
      // throws ClassCastException instead of disabling the action.
      CBActionElement object = (CBActionElement)selected[i];
      if( ! isValidParent( object ))
        return false;
    }
    // Reached only after every element passed, so the superclass never sees a selection with an
    // invalid parent.
    return super.updateSelection( selection );
  } 
}
