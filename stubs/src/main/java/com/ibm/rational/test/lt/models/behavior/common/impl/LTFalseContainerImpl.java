/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTFalseContainer.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTContainerImpl;
import org.eclipse.emf.ecore.EClass;

public class LTFalseContainerImpl extends LTContainerImpl implements LTFalseContainer {


	protected LTFalseContainerImpl() {
		super();
		setType(LTFalseContainer.class.getName());
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTFalseContainer();
	}

}
