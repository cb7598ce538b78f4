/*
 * Stand-in for the transformation framework's descriptor of a declared transformation (the
 * framework is not available here): its id and its name.
 */
package com.ibm.xtools.transform.core;

public interface ITransformationDescriptor {

	String getId();

	String getName();
}
