package com.ibm.haifa.test.lt.editor.sip.providers.action;

/**
 * The Class NewSendResponseAction.
 */
public class NewSendResponseAction extends SIPTestModelElementAction {

	/**
	 * Instantiates a new new send response action.
	 */
	public NewSendResponseAction() {
		// Fully qualified model type name passed to the base action. It must match the
		// SendResponse model class name exactly.
		super("com.ibm.haifa.test.lt.models.behavior.sip.SendResponse"); //$NON-NLS-1$
	}

}
