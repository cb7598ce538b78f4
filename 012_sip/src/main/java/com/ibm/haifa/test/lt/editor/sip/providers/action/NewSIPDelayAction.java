package com.ibm.haifa.test.lt.editor.sip.providers.action;

/**
 * The Class NewSIPDelayAction.
 */
public class NewSIPDelayAction extends SIPTestModelElementAction {

	/**
	 * Instantiates a new new sIP delay action.
	 */
	public NewSIPDelayAction() {
		// Fully qualified model type name passed to the base action. It must match the SIPDelay
		// model class name exactly.
		super("com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay"); //$NON-NLS-1$
	}

}
