package com.ibm.haifa.painless.slicer.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.plan.calculus.IfElsePlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SlicingTraceTest {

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
}
