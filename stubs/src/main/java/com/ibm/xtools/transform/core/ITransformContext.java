/*
 * Stand-in for the transformation framework's context (the framework is not available here): the
 * source being transformed, the target container and the transform running on it.
 */
package com.ibm.xtools.transform.core;

public interface ITransformContext {

	Object getSource();

	Object getTargetContainer();

	AbstractTransform getTransform();
}
