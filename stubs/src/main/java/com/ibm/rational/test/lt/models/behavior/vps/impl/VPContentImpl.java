/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of VPContent.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps.impl;

import com.ibm.rational.test.lt.models.behavior.lttest.impl.VerificationPointImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import org.eclipse.emf.ecore.EClass;

public class VPContentImpl extends VerificationPointImpl implements VPContent {


	protected VPContentImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return VpsPackage.eINSTANCE.getVPContent();
	}


	/** Whether the VP passes on the absence of the content (kept on the object; not a saved feature in this stand-in). */
	private boolean absence;

	public boolean isAbsence() {
		return absence;
	}

	public void setAbsence(boolean value) {
		absence = value;
	}
}
