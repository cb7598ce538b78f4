/*
 * Editor action that inserts a SIP pattern into a test through a wizard, instead of the
 * framework's single-element creation path. run opens NewPatternWizard on the first selected
 * parent at the current insertion point. If the dialog ends with OK and the wizard reports new
 * elements, it marks the editor dirty and refreshes the test for each element. The final overrides
 * return null or do nothing, so the base class's per-element creation hooks produce no element.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.wizards.NewPatternWizard;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.kernel.actions.NewModelElementAction;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.common.models.behavior.variables.CBVarContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Represents an action for adding patterns to the SIP test.<br>
 * The action launches the SIP pattern creation wizard, and then refreshes the test.<br>
 * This class extends CommonTestEditor's {@link NewModelElementAction}.
 * 
 */
public class NewSIPTestPatternAction extends NewModelElementAction{

	List patternDescriptors;
	
	public NewSIPTestPatternAction() {
		super("com.ibm.haifa.test.lt.pattern.sip"); //$NON-NLS-1$
	}
	
	public NewSIPTestPatternAction(boolean loadExtensions) {
		super("com.ibm.haifa.test.lt.pattern.sip", loadExtensions); //$NON-NLS-1$
	}
	
	/**
	 * No code inserted
	 */
	protected final void addChild(List children, CBActionElement child) {
		

	}

	/**
	 * No code inserted
	 */
	protected final CBActionElement createNewModelObject(CBActionElement parent) {
	
		return null;
	}

	/**
	 * Returns an empty list of pattern objects.
	 */
	protected List createPatternObjects(CBActionElement parent) {
		List elems = new ArrayList();
		return elems;
	}

	/**
	 * No code inserted
	 */
	public final CBActionElement doCreate(CBActionElement element) {
		
		return null;
	}

	/**
	 * No code inserted
	 */
	public final ExtActionHandler getMyActionHandler() {
		return null;
	}
	
	public ArrayList getNewElements() {
		
		return super.getNewElements();
	}
	
	/**
	 * Accepts an LTTest, or a control block inside an LTTest, only when that test is a SIP test,
	 * and rejects variable containers even then. For example, a CBBlock that is not a control
	 * block leaves test null and yields false.
	 */
	protected boolean isValidParent(Object parent) {
		LTTest test = null;
		if ((parent instanceof CBBlock) && ((CBBlock) parent).isControlBlock())
			test = (LTTest) BehaviorUtil.getTest((CBBlock)parent);
		else if (parent instanceof LTTest)
			test = (LTTest)parent;
		if (test != null && SIPTestUtil.isSIPTest(test)) {
			if (parent instanceof CBVarContainer)
				return false;
			return true;
		}
		return false;
	}
	
	/*
	 *  Launches the wizard creation
	 */
	public void run() {
		// Only the first selected parent is used, so the parents list must not be empty.
		CBActionElement parent = (CBActionElement)m_parents.get(0);
		int insertPoint = getInsertPoint();

		NewPatternWizard wizard = new NewPatternWizard(parent, insertPoint);
		WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		
		if(wd.open() == Window.OK){
			List newElems = wizard.getNewElements();
			// When the wizard produced no elements, the editor is not marked dirty and nothing is
			// refreshed.
			if(newElems.size() > 0){
				getTestEditor().markDirty();
				Iterator iter = newElems.iterator();
				CBActionElement element; 
				while(iter.hasNext()){
					element = (CBActionElement) iter.next();	
					refreshTest(parent, element);
				}
			}
		}			
	
	}

}
