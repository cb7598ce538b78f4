package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.wizards.NewRequestWizard;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.providers.action.DefaultLtHandler;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Common abstract class for the Request creation/removal action handlers.
 */
public abstract class SIPRequestActionHandler extends DefaultLtHandler {

	/**
	 * Create a new SIP Request through the new request wizard.
	 * 
	 * @param parent the parent under which the new request will be added
	 * @return the created request, or <code>null</code> if the wizard was cancelled
	 */
	public CBActionElement createNew(CBActionElement parent) {
		NewRequestWizard wizard = new NewRequestWizard(parent, (LTTest) getTestEditor().getTest(), this);
		WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		if (wd.open() == Dialog.OK) {
			return wizard.getRequest();
		} else {
			return null;
		}
	}

	/**
	 * Requests may sit directly under the test or inside a control block.
	 */
	public boolean isValidParent(CBActionElement parent) {
		if (parent instanceof LTTest) {
			return true;
		}
		if (parent instanceof CBBlock && ((CBBlock) parent).isControlBlock()) {
			return true;
		}
		return false;
	}

	/**
	 * Remove the SIP requests of the list from their parents.
	 */
	public boolean doRemove(List delList) {
		boolean fDeleted = false;
		Object[] deleteCandidates = delList.toArray();
		for (int i = 0; i < deleteCandidates.length; i++) {
			if (!(deleteCandidates[i] instanceof SIPRequest)) {
				continue;
			}
			SIPRequest request = (SIPRequest) deleteCandidates[i];
			CBActionElement parent = request.getParent();
			ExtContentProvider contentProvider = getTestEditor().getProviders(parent).getContentProvider();
			if (contentProvider.getChildrenAsList(parent).remove(request)) {
				delList.remove(request);
				fDeleted = true;
			}
		}
		return fDeleted;
	}

	/**
	 * Creates a new Request element of the handler's kind (send or receive).
	 */
	public abstract SIPRequest createNewRequest();

	/**
	 * Creates the proxy by which the request's dialog refers to the request.
	 */
	public abstract SIPMessageProxy createSIPRequestProxy();
}
