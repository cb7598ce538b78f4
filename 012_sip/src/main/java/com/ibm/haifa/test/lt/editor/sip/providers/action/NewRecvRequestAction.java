package com.ibm.haifa.test.lt.editor.sip.providers.action;

/**
 * The Class NewRecvRequestAction.
 */
public class NewRecvRequestAction extends SIPTestModelElementAction {

	/**
	 * Instantiates a new new recv request action.
	 */
	public NewRecvRequestAction() {
		// Fully qualified model type name passed to the base action. It must match the RecvRequest
		// model class name exactly.
		super("com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest"); //$NON-NLS-1$
	}

}
