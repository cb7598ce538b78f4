/*
 * Stand-in for the transformation framework's provider: it creates the transform of a descriptor
 * and validates a context before the engine runs it.
 */
package com.ibm.xtools.transform.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractTransformationProvider {

	public abstract AbstractTransform createTransformation(ITransformationDescriptor descriptor);

	/** A context is valid when the descriptor's transform accepts it. */
	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {
		AbstractTransform transform = context.getTransform();
		if (transform != null && transform.canAccept(context)) {
			return Status.OK_STATUS;
		}
		return new Status(IStatus.ERROR, "com.ibm.xtools.transform.core", "The transformation " + descriptor.getId()
				+ " does not accept the source " + context.getSource());
	}
}
