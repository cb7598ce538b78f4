/*
 * Stand-in for the transformation framework's descriptor built from a transformation's
 * declaration: the host gives the id and name that the declaration would give.
 */
package com.ibm.xtools.transform.core;

public class TransformationDescriptor implements ITransformationDescriptor {

	private final String id;
	private final String name;

	public TransformationDescriptor(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
