/*
 * Stand-in for the load-test editor's action that adds a content VP.
 */
package com.ibm.rational.test.lt.testeditor.main.providers.action;

public class NewContentVpAction extends LoadTestNewModelElementAction {

	public NewContentVpAction() {
		super("com.ibm.rational.test.lt.models.behavior.vps.VPContent"); //$NON-NLS-1$
	}
}
