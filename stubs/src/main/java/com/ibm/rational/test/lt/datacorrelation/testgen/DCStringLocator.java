// Stand-in for the workbench's data correlation at test-generation time: a string locator made
// from an element and a property type; its string is read through the protocol's element adapter.
package com.ibm.rational.test.lt.datacorrelation.testgen;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.datacorrelation.testgen.proto.IProtoElementAdapter;

public class DCStringLocator implements IDCStringLocator {
	private final CBActionElement action;
	private final String propertyType;
	private final IProtoElementAdapter adapter;

	public DCStringLocator(IProtoElementAdapter adapter, CBActionElement action, String propertyType) {
		this.adapter = adapter;
		this.action = action;
		this.propertyType = propertyType;
	}

	public CBActionElement getAction() {
		return action;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public String getString() {
		return adapter.getPropertyString(action, propertyType);
	}
}
