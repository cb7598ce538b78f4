/*
 * Stand-in for the test editor framework's descriptor of an element to show (and an object in
 * it).
 */
package com.ibm.rational.common.test.editor.framework.kernel.util;

import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;

public class ObjectTargetDescriptor implements ITargetDescriptor {

	private final Object primary;
	private final Object secondary;

	public ObjectTargetDescriptor(Object primary) {
		this(primary, null);
	}

	public ObjectTargetDescriptor(Object primary, Object secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public Object getPrimaryTarget() {
		return primary;
	}

	public Object getSecondaryTarget() {
		return secondary;
	}
}
