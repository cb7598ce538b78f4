/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of Option.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import org.eclipse.emf.ecore.EClass;

public class OptionImpl extends LTBlockImpl implements Option {


	protected OptionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LttestPackage.eINSTANCE.getOption();
	}

}
