package com.ibm.haifa.plan.calculus.view;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.plan.calculus.IfElsePlan;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanSexpSerializer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlanPrintersTest {

	@Test
	void printsAPlanAsSexpDotAndFlowchart(@TempDir Path dir) throws Exception {
		Plan plan = IfElsePlan.completed().plan;
		ByteArrayOutputStream sexp = new ByteArrayOutputStream();
		new PlanSexpSerializer().serialize(plan, false, new PrintStream(sexp, true));
		assertTrue(sexp.toString().startsWith("(plan unnamed"));
		assertTrue(sexp.toString().contains("(in-data 11 :cond x :from (out-data 6))"));

		ByteArrayOutputStream dot = new ByteArrayOutputStream();
		new PlanDotGenerator().printGraph(plan, new PrintStream(dot, true));
		assertTrue(dot.toString().contains("S7:T:s -> S12:n [style=\"dashed\"];"));
		assertTrue(dot.toString().contains("S21:out -> S25 [color=blue, label=\"y\"];"));

		String prefix = dir.resolve("flow").toString();
		PlanDotPrinter.printGraph(prefix, "png", true, false, false, false, plan, -1, -1);
		String flowchart = Files.readString(Path.of(prefix + ".dot"));
		assertTrue(flowchart.contains("T1 [shape=diamond, group=BB1, label=\"IF x\"];"));
		assertTrue(flowchart.contains("BB4 [group=BB4, label=\"z = y\\lw = x\\l\"];"));
	}

	@Test
	void sexpLeavesOutTheHoleOfARemovedJoinDataPort() {
		IfElsePlan p = IfElsePlan.completed();
		p.plan.disconnect(p.useY.getInputVariable("y").getConnection());
		p.join.removeDataPort(p.join.getOutDataPort(p.join.getVariableNameToJoinIndex("y")));
		ByteArrayOutputStream sexp = new ByteArrayOutputStream();
		new PlanSexpSerializer().serialize(p.plan, false, new PrintStream(sexp, true));
		assertTrue(sexp.toString().contains("(facet 1\n                   (in-control 22 :from (out-control 14)))"));
	}
}
