/*
 * Stand-in for the transformation framework's context: the host creates the root context from
 * the selection and the target container; the engine creates one child context per source
 * element it hands to a rule, keeping the parent's target container.
 */
package com.ibm.xtools.transform.core;

public class TransformContext implements ITransformContext {

	private final AbstractTransform transform;
	private final Object source;
	private final Object targetContainer;

	public TransformContext(AbstractTransform transform, Object source, Object targetContainer) {
		this.transform = transform;
		this.source = source;
		this.targetContainer = targetContainer;
	}

	public Object getSource() {
		return source;
	}

	public Object getTargetContainer() {
		return targetContainer;
	}

	public AbstractTransform getTransform() {
		return transform;
	}
}
