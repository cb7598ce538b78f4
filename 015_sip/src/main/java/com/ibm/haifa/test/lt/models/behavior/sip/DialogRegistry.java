package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.Option;

import org.eclipse.emf.common.util.EList;

/**
 * A Dialog Registry.
 * 
 * @model
 */
public interface DialogRegistry extends Option {

	/**
	 * @model 
	 */
	public EList getDialogs();
}
