/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTContainer.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.common;

import com.ibm.rational.test.common.models.behavior.CBBlock;
import org.eclipse.emf.common.util.EList;

public interface LTContainer extends CBBlock {
	EList getElements();
}
