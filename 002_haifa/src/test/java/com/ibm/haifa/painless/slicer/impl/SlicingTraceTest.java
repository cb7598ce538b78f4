/*
 * Prints the dependence path between two lines of the completed if/else plan, with D marking data
 * edges and C control edges, and checks what is printed when there is no path.
 */
package com.ibm.haifa.painless.slicer.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.plan.calculus.IfElsePlan;
import com.ibm.haifa.plan.calculus.SourcePosition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SlicingTraceTest {

	/**
	 * Runs one trace with control and data dependences and no depth limit; the printed text is
	 * trimmed before it is compared.
	 */
	static String trace(int from, int to, boolean backward) {
		ProgramSlicer slicer = new ProgramSlicer(new ProgramPlan(IfElsePlan.completed().plan));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new SlicingTrace(slicer).printTrace(new PrintStream(bytes, true),
				ProgramSlicerTest.from(from, true, true, -1), to, backward);
		return bytes.toString().trim();
	}

	@Test
	void tracesDependencesBetweenTwoLines() {
		assertEquals("6 <-D- 4 <-D- 2", trace(6, 2, true));
		assertEquals("2 -D-> 3 -C-> 4 -D-> 6", trace(2, 6, false));
		assertEquals("No path to 4", trace(7, 4, true));
	}

	@Test
	void triesTheCriterionLinesInTurn() {
		ProgramSlicer slicer = new ProgramSlicer(new ProgramPlan(IfElsePlan.completed().plan));
		SlicingCriteriaImpl criteria = ProgramSlicerTest.from(5, true, true, -1);
		criteria.addCriterion(new SliceFromPosition(new SourcePosition(6, 1, 20)));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// line 5 has no path back to line 4, line 6 has
		new SlicingTrace(slicer).printTrace(new PrintStream(bytes, true), criteria, 4, true);
		assertEquals("6 <-D- 4", bytes.toString().trim());
	}
}
