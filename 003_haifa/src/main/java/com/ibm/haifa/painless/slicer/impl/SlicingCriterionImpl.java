/*
 * Holds a slicing criterion as a variable name, a source position or both; the single-argument
 * constructors leave the other part null, so either getter may return null.
 */
package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.slicer.SlicingCriterion;
import com.ibm.haifa.plan.calculus.SourcePosition;

public class SlicingCriterionImpl implements SlicingCriterion {
	private String variable;
	private SourcePosition position;
	
	public SlicingCriterionImpl(String variable, SourcePosition position) {
		this.variable = variable;
		this.position = position;
	}
	public SlicingCriterionImpl(String variable) {
		this(variable,null);
	}
	
	public SlicingCriterionImpl(SourcePosition position) {
		this(null, position);
	}
	public SourcePosition getPosition() {
		return this.position;
	}

	public String getVariable() {
		return this.variable;
	}

}
