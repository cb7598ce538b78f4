/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface VPContentHost.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.vps;

import org.eclipse.emf.ecore.EObject;

public interface VPContentHost extends EObject {
	VPContent getContentVP();
	void setContentVP(VPContent value);
}
