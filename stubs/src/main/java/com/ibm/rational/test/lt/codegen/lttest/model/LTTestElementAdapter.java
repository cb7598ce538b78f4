// Stand-in for the workbench's code generator: adapts a test element to the model element that
// selects its translator. The stand-in's load-test part translates no elements of its own, so
// the base answers null (no adapter) and protocol extensions add their types.
package com.ibm.rational.test.lt.codegen.lttest.model;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;

public class LTTestElementAdapter {
	public IModelElement getAdapterFor(CBActionElement elem, String actionType) {
		return null;
	}
}
