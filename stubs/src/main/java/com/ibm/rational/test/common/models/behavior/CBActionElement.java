/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CBActionElement.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.common.models.behavior;

import org.eclipse.emf.ecore.EObject;

public interface CBActionElement extends EObject {
	String getName();
	void setName(String value);
	String getId();
	void setId(String value);
	boolean isEnabled();
	void setEnabled(boolean value);

	/** The kind of the element: the name of its model interface, set by the element itself. */
	String getType();
	void setType(String type);

	/** The element that holds this one, or null. */
	CBActionElement getParent();

	void setTempAttribute(String key, Object value);

	Object getAdapter(Class adapter);

	/** A copy of this element's attributes, with a new id and without its children. */
	CBActionElement doClone();
}
