// Stand-in for the workbench's data correlation at test-generation time: the place of a string in
// a test, an attribute (property type) of one test element.
package com.ibm.rational.test.lt.datacorrelation.testgen;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

public interface IDCStringLocator {
	CBActionElement getAction();

	String getPropertyType();

	String getString();
}
