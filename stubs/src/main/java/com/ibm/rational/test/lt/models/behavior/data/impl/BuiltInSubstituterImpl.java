/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of BuiltInSubstituter.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.BuiltInSubstituter;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.SubstituterImpl;
import org.eclipse.emf.ecore.EClass;

public class BuiltInSubstituterImpl extends SubstituterImpl implements BuiltInSubstituter {


	protected BuiltInSubstituterImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DataPackage.eINSTANCE.getBuiltInSubstituter();
	}

}
