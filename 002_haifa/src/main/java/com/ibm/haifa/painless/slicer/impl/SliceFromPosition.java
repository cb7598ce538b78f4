/*
 * A slicing criterion given only by a source position. Its matches accepts every plan element, so
 * when ProgramSlicer.findInitialPorts looks up elements by the position's first line, every
 * element on that line seeds the slice.
 */
package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.slicer.SlicingCriterion;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.SourcePosition;

public class SliceFromPosition implements SlicingCriterion {
	private static final String copyright =
            "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Ltd.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	
	private SourcePosition position;
	
	public SliceFromPosition(SourcePosition position){
		this.position = position;
	}
	/**
	 * @return the position
	 */
	@Override
	public SourcePosition getPosition() {
		return position;
	}

	/**
	 * No filtering: every element passed in matches.
	 */
	@Override
	public boolean matches(PlanElement element) {
		return true;
	}

}
