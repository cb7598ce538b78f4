package com.ibm.haifa.test.lt.editor.sip.providers.action;

import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.variables.CBVarContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.main.providers.action.LoadTestNewModelElementAction;

/**
 * The Class SIPTestModelElementAction.
 *
 */
abstract public class SIPTestModelElementAction extends
		LoadTestNewModelElementAction {
	
	/**
	 * Instantiates a new sIP test model element action.
	 *
	 * @param type the type
	 */
	public SIPTestModelElementAction(String type) {
		super(type);		
	}
	
	/**
	 * Checks if is valid parent.
	 *
	 * @param containerObj the container obj
	 * 
	 * 
	 * 
	 * @return true, if is valid parent
	 * 
	 */
	protected boolean isValidParent(Object containerObj)
	{
		// The cast assumes the editor holds an LTTest. Any other test type throws
		// ClassCastException here.
		LTTest test = (LTTest)getTestEditor().getTest();
		// SIP elements are offered only in SIP tests. The container is not examined otherwise.
		if(!SIPTestUtil.isSIPTest(test))
			return false;		
		// Variable containers never accept SIP elements, even in a SIP test.
		if(containerObj instanceof CBVarContainer)
			return false;		
		return super.isValidParent(containerObj);
	}

}
