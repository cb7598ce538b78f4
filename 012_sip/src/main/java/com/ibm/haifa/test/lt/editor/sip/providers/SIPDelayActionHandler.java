/*
 * Creates, places and removes SIP delay elements for the test editor. createNew builds a detached
 * delay whose duration and units come from the editor preferences, isValidParent accepts a test or
 * a control block as its parent, and doRemove takes delays out of the child list that each
 * parent's content provider returns.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.providers.action.DefaultLtHandler;

import java.util.List;

/**
 * Action handler for SIPDelay model element.
 *  
 */
public class SIPDelayActionHandler extends DefaultLtHandler {
	public SIPDelayActionHandler() {
		super();
	}

	/**
	 * The selection argument is not used; the new delay is returned without being attached to any
	 * parent.
	 */
	public CBActionElement createNew(CBActionElement sel) {
		SIPDelay delay = SipFactory.eINSTANCE.createSIPDelay();
		delay.setDuration(SIPTestEditorPreferences.getDefaultDelay());
		delay.setUnits(SIPTestEditorPreferences.getDefaultDelayUnits());
		return delay;
	}

	public boolean isValidParent(CBActionElement parent) {
		if (parent instanceof LTTest) {
			return true;
		}
		// A block qualifies only when it reports itself as a control block; any other parent type
		// gets false.
		if (parent instanceof CBBlock && ((CBBlock) parent).isControlBlock()) {
			return true;
		}
		return false;
	}

	/**
	 * Remove the SIPDelay model elements of the list from their parents.
	 */
	public boolean doRemove(List delList) {
		boolean fDeleted = false;

		// The loop runs over an array copy because matched delays are removed from delList inside
		// it.
		Object[] deleteCandidates = delList.toArray();
		for (int i = 0; i < deleteCandidates.length; i++) {
			Object element = deleteCandidates[i];

			if (!(element instanceof SIPDelay)) {
				continue;
			}

			SIPDelay delay = (SIPDelay) element;
			CBActionElement parent = delay.getParent();

			ExtContentProvider contentProvider = getTestEditor().getProviders(parent).getContentProvider();
			List siblings = contentProvider.getChildrenAsList(parent);
			// Only delays found in the parent's child list leave delList; other entries stay, and
			// the result is true once any delay is removed.
			if (siblings.remove(delay)) {
				delList.remove(delay);
				fDeleted = true;
			}
		}

		return fDeleted;
	}
}
