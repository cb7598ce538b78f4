/*
 * Backward and forward slices of the completed if/else plan, and how a depth limit and a confine
 * shrink them.
 */
package com.ibm.haifa.painless.slicer.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.plan.calculus.IfElsePlan;
import com.ibm.haifa.plan.calculus.SourcePosition;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class ProgramSlicerTest {

	/**
	 * Builds criteria for one source line with the same position the fixture gives each
	 * specification, so criteria and specifications line up by line; in these tests depth -1 sets
	 * no limit.
	 */
	static SlicingCriteriaImpl from(int line, boolean control, boolean data, int depth) {
		SlicingCriteriaImpl criteria = new SlicingCriteriaImpl();
		criteria.addCriterion(new SliceFromPosition(new SourcePosition(line, 1, 20)));
		criteria.setSlicingOptions(new SlicingOptionsImpl(control, data, depth));
		return criteria;
	}

	static TreeSet<Integer> lines(Integer... lines) {
		// Set equality ignores the order in which the lines are passed.
		return new TreeSet<Integer>(Arrays.asList(lines));
	}

	@Test
	void slicesBackwardAndForwardFromALine() {
		ProgramSlicer slicer = new ProgramSlicer(new ProgramPlan(IfElsePlan.completed().plan));

		SubProgram backward = slicer.backwardSlice(from(6, true, true, -1));
		assertEquals(lines(2, 3, 4, 5, 6), backward.collectSourceLines());

		SlicingCriteriaImpl plain = from(4, true, true, -1);
		plain.setSlicingOptions(new SlicingOptionsImpl(true, true, -1, true, false));
		assertEquals(lines(4, 6), slicer.forwardSlice(plain).collectSourceLines());
		// an executable slice brings back the test that lets line 4 run
		assertEquals(lines(3, 4, 6), slicer.forwardSlice(from(4, true, true, -1)).collectSourceLines());
		assertNotNull(slicer.getRestoredPlan());
	}

	@Test
	void depthAndConfineLimitTheSlice() {
		ProgramSlicer slicer = new ProgramSlicer(new ProgramPlan(IfElsePlan.completed().plan));
		assertEquals(lines(4, 5, 6), slicer.backwardSlice(from(6, false, true, 1)).collectSourceLines());
		SlicingCriteriaImpl confined = from(6, true, true, -1);
		confined.setConfine(new Confine(4, 7));
		assertEquals(lines(4, 5, 6), slicer.backwardSlice(confined).collectSourceLines());
	}
}
