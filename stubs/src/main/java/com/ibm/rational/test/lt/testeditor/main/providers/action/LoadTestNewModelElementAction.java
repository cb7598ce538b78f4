/*
 * Stand-in for the load-test editor's action that inserts a new model element.
 */
package com.ibm.rational.test.lt.testeditor.main.providers.action;

import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.kernel.actions.NewModelElementAction;

public class LoadTestNewModelElementAction extends NewModelElementAction {

	public LoadTestNewModelElementAction(String type) {
		super(type);
	}

	/** The handler registered for the action's type. */
	public ExtActionHandler getMyActionHandler() {
		return getTestEditor() == null ? null : getTestEditor().getActionHandler(m_type);
	}
}
