/*
 * Stand-in for the transformation framework's configuration page hook: whether a container is
 * offered as a target of a transformation. By default every container is offered.
 */
package com.ibm.xtools.transform.ui;

import com.ibm.xtools.transform.core.ITransformationDescriptor;

public abstract class AbstractTransformGUI {

	public boolean showInTargetContainerTree(ITransformationDescriptor descriptor, Object suggestedTargetContainer) {
		return suggestedTargetContainer != null;
	}
}
