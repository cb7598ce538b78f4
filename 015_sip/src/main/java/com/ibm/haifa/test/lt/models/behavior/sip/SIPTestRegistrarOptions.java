package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.Option;

import org.eclipse.emf.common.util.EList;

/*
 * Defines the registration behavior. 
 *   
 * @model
 */
public interface SIPTestRegistrarOptions extends Option {
	
	
	/*
	 * Whether registration is done in the background.
	 * 
	 * @model
	 */
	public boolean isBackgroundRegistration();

	public void setBackgroundRegistration(boolean backgroundRegistration);

	/**
	 * @model
	 */
	public EList getBindings();

	/*
	 * The registrar URI used for registration.
	 * 
	 * @model
	 */
	public java.lang.String getRegistrarURI();

	/**
	 * One registrar URI is held for the whole option, alongside the list from getBindings.
	 */
	public void setRegistrarURI(java.lang.String value);
}
