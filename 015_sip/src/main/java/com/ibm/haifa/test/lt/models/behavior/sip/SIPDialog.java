/*
 * Model interface for a SIP dialog block that holds a dialog ID, a starter ID, a list of child
 * actions and a flag that marks the dialog as a dummy.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.common.LTBlock;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface SIPDialog extends LTBlock {
	/**
	 * @model
	 */
	public String getDialogID();

	public void setDialogID(String dialogID);

	/**
	 * @model
	 */
	public EList getChildActions();
	
	/**
	 * @model
	 */
	public boolean isDummyDialog();
	
	public void setDummyDialog(boolean dummy);
	
	/**
	 * @model
	 */
	public String getStarterID();
	
	public void setStarterID(String id);
}
