/*
 * Stand-in for the load-test workbench's test model (not available here): the factory a model
 * extension registers to create its elements from their type names.
 */
package com.ibm.rational.test.common.models.behavior.extension;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

public interface ModelElementFactory {

	/** A new element of the given type (the name of its model interface), or null if the type is not this factory's. */
	CBActionElement createElement(String type);
}
