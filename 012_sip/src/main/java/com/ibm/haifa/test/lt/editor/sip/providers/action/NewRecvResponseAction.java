package com.ibm.haifa.test.lt.editor.sip.providers.action;

/**
 * The Class NewRecvResponseAction.
 */
public class NewRecvResponseAction extends SIPTestModelElementAction {

	/**
	 * Instantiates a new new recv response action.
	 */
	public NewRecvResponseAction() {
		// Fully qualified model type name passed to the base action. It must match the
		// RecvResponse model class name exactly.
		super("com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse"); //$NON-NLS-1$
	}

}
