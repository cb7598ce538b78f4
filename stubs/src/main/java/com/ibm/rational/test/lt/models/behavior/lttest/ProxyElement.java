/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface ProxyElement.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import org.eclipse.emf.ecore.EObject;

public interface ProxyElement extends EObject {
	String getName();
	void setName(String value);
	String getId();
	void setId(String value);
	String getHref();
	void setHref(String value);
}
