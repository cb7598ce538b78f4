/*
 * Exercises the fine slicer on the completed if/else plan. A cut made before slicing stops
 * dependences from crossing it. Lines pulled in only to keep the slice runnable are marked
 * RESTORATION rather than CORE. A confine set on one criteria object limits only that slice.
 */
package com.ibm.haifa.painless.slicer.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.plan.calculus.IfElsePlan;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;

import org.junit.jupiter.api.Test;

class ProgramFineSlicerTest {

	@Test
	void fineSliceStopsAtCutPortsAndRestoresAnExecutablePlan() {
		IfElsePlan p = IfElsePlan.completed();
		ProgramFineSlicer slicer = new ProgramFineSlicer(new ProgramPlan(p.plan));
		slicer.disconnectControlAndData(4);
		SlicingCriteriaImpl criteria = ProgramSlicerTest.from(6, false, true, -1);
		// These options replace the ones set by from; the non-executable forward slice in
		// ProgramSlicerTest has the last two flags the other way round and brings back no test.
		criteria.setSlicingOptions(new SlicingOptionsImpl(false, true, -1, false, true));
		Plan restored = slicer.backwardFineSlice(criteria);
		// the cut at line 4 keeps line 2 out; the test at line 3 is restored so the slice can run
		assertEquals(ProgramSlicerTest.lines(3, 4, 5, 6), slicer.sliceSubProgram.collectSourceLines());
		assertEquals(ReasonInSlice.RESTORATION, slicer.sliceSubProgram.getReason(new SourcePosition(3, 1, 20)));
		assertEquals(ReasonInSlice.CORE, slicer.sliceSubProgram.getReason(new SourcePosition(4, 1, 20)));
		// Seven specifications, more than the four sliced lines, each owned by a plan other than
		// the original.
		assertEquals(7, restored.getAllSpecifications().size());
		for (Specification s : restored.getAllSpecifications())
			assertNotSame(p.plan, s.getOwner());
	}

	@Test
	void aConfineCutsOnlyTheSliceItIsGivenFor() {
		ProgramFineSlicer slicer = new ProgramFineSlicer(new ProgramPlan(IfElsePlan.completed().plan));
		SlicingCriteriaImpl confined = ProgramSlicerTest.from(6, true, true, -1);
		confined.setConfine(new Confine(4, 7));
		slicer.backwardFineSlice(confined);
		// The same slicer with no confine gives the full backward slice, so the earlier confine
		// was not kept.
		slicer.backwardFineSlice(ProgramSlicerTest.from(6, true, true, -1));
		assertEquals(ProgramSlicerTest.lines(2, 3, 4, 5, 6), slicer.sliceSubProgram.collectSourceLines());
	}
}
