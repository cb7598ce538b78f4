package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.wizards.NewResponseWizard;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.providers.action.DefaultLtHandler;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Common abstract class for all Response creation/removal action handlers.
 *
 */
public abstract class SIPResponseActionHandler extends DefaultLtHandler {
	
	/**
	 * Delete a list of SIP Response elements.
	 * The proxy referring to each response is removed from its request's response proxy list,
	 * and the response is removed from its parent. If the dialog is left without child actions,
	 * its starter is cleared.
	 */
	public boolean doRemove(List delList) {
		// The array is a snapshot, because successfully deleted responses are removed from delList
		// inside the loop and iterating delList directly would be disturbed by that.
		Object[] deleteCandidates = delList.toArray();
		boolean fDeleted = false;
		
		for (int i = 0; i < deleteCandidates.length; i++) {
			// Entries that are not SIPResponse are skipped and left in delList.
			if (deleteCandidates[i] instanceof SIPResponse) {
				SIPResponse response = (SIPResponse) deleteCandidates[i];
				SIPDialog dialog = response.getDialog();
				SIPRequest request = response.getRequest();
				//Remove the request's proxy that refers to this response
				Iterator iter = request.getResponseProxies().iterator();
					// Only the first proxy whose href equals the response id is removed. The break
					// right after removing through the list keeps the iterator from advancing
					// after a structural change.
					while (iter.hasNext()) {
					SIPMessageProxy responseProxy = (SIPMessageProxy) iter.next();
					if (responseProxy.getHref().equals(response.getId())) {
						request.getResponseProxies().remove(responseProxy);
						break;
					}
				}
				CBActionElement parent = response.getParent();
				// The identity check finds a response held directly in its request's responses.
				// Otherwise the response is removed from its displayed parent's children through
				// that parent's content provider.
				if (parent == request) {
					if (request.getResponses().remove(response)) {
						// After the call, delList holds only entries that were not deleted here.
						delList.remove(response);
						fDeleted = true;
					}
				} else {
					ExtContentProvider contentProvider = getTestEditor().getProviders(parent).getContentProvider();
					if (contentProvider.getChildrenAsList(parent).remove(response)) {
						delList.remove(response);
						fDeleted = true;
					}
				}
				//No child actions left in the dialog: clear its starter
				if (dialog.getChildActions().size() == 0) {
					dialog.setStarterID(null);
				}
			}
		}
		// True if at least one response was removed.
		return fDeleted;
	}
	
	/**
	 * Create a new SIP Response through the new response wizard.
	 * 
	 * @param parent the parent under which the new response will be added
	 * @return the created response, or <code>null</code> if the wizard was cancelled
	 */
	public CBActionElement createNew(CBActionElement parent) {
		// The wizard gets no request when the parent is not one.
		SIPRequest parentRequest = (parent instanceof SIPRequest)?(SIPRequest) parent:null;
		NewResponseWizard wizard = new NewResponseWizard(parent, (LTTest) getTestEditor().getTest(), this, parentRequest);
		// Display.getCurrent() is null off the UI thread, so this must run on the UI thread.
		WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Any result other than OK, such as cancel, yields null.
		if (wd.open() == Dialog.OK) {
			return wizard.getResponse();
		} else {
			return null;
		}
	}
	
	/**
	 * Creates a new Response element whose value is typically determined according to
	 * prior choices of the user in the creation UI.
	 * <p>
	 * Must be implemented by each response creation action handler.
	 * <p>
	 * Use this method instead of copying the e.g. <code>createNew(...)</code> method in
	 * each subclass.
	 */
	public abstract SIPResponse createNewResponse();
	
	/**
	 * Check whether the proposed response action can be moved up. A response under a
	 * request can be moved up unless it is the first response of that request.
	 */
	@Override
	public boolean canMoveUp(CBActionElement element) {
		if (element instanceof SIPResponse) {
			SIPResponse response = (SIPResponse) element;
			// The parent comes from the editor's content provider. If it is not a SIPRequest, the
			// inherited rule applies.
			Object parent = getTestEditor().getForm().getContentProvider().getParent(response);
			if (parent instanceof SIPRequest) {
				SIPRequest request = (SIPRequest) parent;
				List childResponses = request.getResponses();
				// The list contains this response, so it is not empty and index 0 exists.
				if (response.equals(childResponses.get(0))) {
					return false;
				} else {
					return true;
				}
			}
		}
		return super.canMoveUp(element);		
	}
	
	/**
	 * Check whether the proposed response action can be moved down. A response under a
	 * request can be moved down unless it is the last response of that request.
	 */
	@Override
	public boolean canMoveDown(CBActionElement element) {
		if (element instanceof SIPResponse) {
			SIPResponse response = (SIPResponse) element;
			Object parent = getTestEditor().getForm().getContentProvider().getParent(response);
			if (parent instanceof SIPRequest) {
				SIPRequest request = (SIPRequest) parent;
				List childResponses = request.getResponses();
				// The last index is size - 1. The list is not empty because it holds this
				// response.
				if (response.equals(childResponses.get(childResponses.size() -1))) {
					return false;
				} else {
					return true;
				}
			}
		}
		return super.canMoveDown(element);		
	}
	
}
