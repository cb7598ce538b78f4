package com.ibm.haifa.test.lt.editor.sip.providers.action;

/**
 * The Class NewSendRequestAction.
 */
public class NewSendRequestAction extends SIPTestModelElementAction {

	/**
	 * Instantiates a new new send request action.
	 */
	public NewSendRequestAction() {
		// Fully qualified model type name passed to the base action. It must match the SendRequest
		// model class name exactly.
		super("com.ibm.haifa.test.lt.models.behavior.sip.SendRequest"); //$NON-NLS-1$
	}

}
