/*
 * Stand-in for the test editor framework's descriptor of what to show: an element (primary
 * target) and something within it (secondary target).
 */
package com.ibm.rational.common.test.editor.framework.kernel.interfaces;

public interface ITargetDescriptor {

	Object getPrimaryTarget();

	Object getSecondaryTarget();
}
