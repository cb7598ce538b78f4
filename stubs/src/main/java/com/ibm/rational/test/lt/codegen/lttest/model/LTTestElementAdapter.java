// Stand-in for the workbench's code generator: adapts a test element to the model element that
// selects its translator. The load-test part adapts its own loops and ifs (translated by
// LTTestTranslator); protocol extensions add their types and fall back on this one.
package com.ibm.rational.test.lt.codegen.lttest.model;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.core.model.ModelElement;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;

public class LTTestElementAdapter {
	public IModelElement getAdapterFor(CBActionElement elem, String actionType) {
		if (elem instanceof CBLoop)
			return new ModelElement(ILTTestElementConstants.TYPE_LOOP, elem);
		if (elem instanceof LTIf)
			return new ModelElement(ILTTestElementConstants.TYPE_IF, elem);
		return null;
	}
}
