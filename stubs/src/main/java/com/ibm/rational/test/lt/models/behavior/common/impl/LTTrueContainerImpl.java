/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of LTTrueContainer.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common.impl;

import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTContainerImpl;
import org.eclipse.emf.ecore.EClass;

public class LTTrueContainerImpl extends LTContainerImpl implements LTTrueContainer {


	protected LTTrueContainerImpl() {
		super();
		setType(LTTrueContainer.class.getName());
	}

	protected EClass eStaticClass() {
		return CommonPackage.eINSTANCE.getLTTrueContainer();
	}

}
