/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CBElementHost.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CBElementHost extends EObject {
	EList getElements();
}
