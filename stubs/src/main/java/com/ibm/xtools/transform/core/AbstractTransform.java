/*
 * Stand-in for the transformation framework's transform (the framework is not available here).
 * A transform has an id and a name, accepts a context when its source is accepted, and executes
 * by running its rules on the context.
 */
package com.ibm.xtools.transform.core;

public abstract class AbstractTransform {

	private final String id;
	private String name;

	protected AbstractTransform(String id) {
		this.id = id;
		this.name = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** By default every context is accepted. */
	public boolean canAccept(ITransformContext context) {
		return true;
	}

	/** Runs the transform's rules on the context. */
	public abstract void execute(ITransformContext context) throws Exception;
}
