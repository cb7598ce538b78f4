/*
 * A single slicing point: a source position plus a test for matching plan elements.
 */
package com.ibm.haifa.painless.slicer;

import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.SourcePosition;

public interface SlicingCriterion {
	SourcePosition getPosition ();
	boolean matches (PlanElement planElement);
}
