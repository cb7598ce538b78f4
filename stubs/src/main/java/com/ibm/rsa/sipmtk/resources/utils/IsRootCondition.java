/*
 * Stand-in for the SIP modelling toolkit's accept condition: a rule with it takes one UML model
 * or root package; a list of selected elements (the root context's source) is refused.
 */
package com.ibm.rsa.sipmtk.resources.utils;

import com.ibm.xtools.transform.core.ITransformCondition;

import java.util.List;

public class IsRootCondition implements ITransformCondition {

	public boolean isSatisfied(Object source) {
		if (source instanceof List) {
			return false;
		}
		return UMLUtils.isModelOrRootPackage(source);
	}
}
