/*
 * Stand-in for the transformation framework's accept condition of a rule: whether the rule takes
 * a given source object.
 */
package com.ibm.xtools.transform.core;

public interface ITransformCondition {

	boolean isSatisfied(Object source);
}
