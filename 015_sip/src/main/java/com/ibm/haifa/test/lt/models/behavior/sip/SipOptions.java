/*
 * Defines an option whose type is set to its own runtime class name when it is constructed.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.impl.OptionImpl;

public class SipOptions extends OptionImpl {
	
	final static String ID = "sipOptionsID";
	
	public SipOptions() {
		 this.setType(getClass().getName());
	}
}
