/*
 * Checks the output of three plan printers: the sexp serializer, the Graphviz dot generator and
 * the flowchart generator. They are run on the if/else fixture, on that fixture after a join data
 * port is removed, and on a hand-built loop. The expected strings contain specification and port
 * numbers, so they depend on the numbering the fixture's plan receives.
 */
package com.ibm.haifa.plan.calculus.view;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.IfElsePlan;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanSexpSerializer;
import com.ibm.haifa.plan.calculus.TestSpecification;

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
		// The test's condition, named x in the fixture, is printed together with the data port it
		// was wired to.
		assertTrue(sexp.toString().contains("(in-data 11 :cond x :from (out-data 6))"));

		ByteArrayOutputStream dot = new ByteArrayOutputStream();
		new PlanDotGenerator().printGraph(plan, new PrintStream(dot, true));
		// Dashed edges carry control out of a test's true side; data edges are blue and labelled
		// with their variable, as the next check shows.
		assertTrue(dot.toString().contains("S7:T:s -> S12:n [style=\"dashed\"];"));
		assertTrue(dot.toString().contains("S21:out -> S25 [color=blue, label=\"y\"];"));

		String prefix = dir.resolve("flow").toString();
		// Only the .dot file written under the prefix is read back.
		PlanDotPrinter.printGraph(prefix, "png", true, false, false, false, plan, -1, -1);
		String flowchart = Files.readString(Path.of(prefix + ".dot"));
		assertTrue(flowchart.contains("T1 [shape=diamond, group=BB1, label=\"IF x\"];"));
		assertTrue(flowchart.contains("BB4 [group=BB4, label=\"z = y\\lw = x\\l\"];"));
	}

	@Test
	void sexpLeavesOutTheHoleOfARemovedJoinDataPort() {
		IfElsePlan p = IfElsePlan.completed();
		p.plan.disconnect(p.useY.getInputVariable("y").getConnection());
		// With the use of y disconnected, the join's y output is removed, leaving a gap among its
		// data ports.
		p.join.removeDataPort(p.join.getOutDataPort(p.join.getVariableNameToJoinIndex("y")));
		ByteArrayOutputStream sexp = new ByteArrayOutputStream();
		new PlanSexpSerializer().serialize(p.plan, false, new PrintStream(sexp, true));
		// The match includes the newline and indentation, so any change to the serializer's layout
		// breaks it.
		assertTrue(sexp.toString().contains("(facet 1\n                   (in-control 22 :from (out-control 14)))"));
	}

	/** The if/else plan's statements as a loop: 1 ENTRY, 2 x = input, 3 IF x, 4 y = x (true, back to 3), 8 RETURN. */
	@Test
	void flowchartOfALoopGoesThroughItsTest() {
		Plan plan = new Plan();
		// This IfElsePlan is never completed; it only lends the operations of its specifications
		// to the new plan.
		IfElsePlan p = new IfElsePlan();
		EntrySpecification entry = plan.createEntry(IfElsePlan.su(1), p.entry.getOperation(), "main", "main");
		IOSpecification input = plan.createIOSpec(IfElsePlan.su(2), p.input.getOperation(), "x = input");
		JoinSpecification loop = plan.createJoin("loop", 2, 0);
		TestSpecification test = plan.createTest(IfElsePlan.su(3), p.test.getOperation(), "IF x");
		IOSpecification body = plan.createIOSpec(IfElsePlan.su(4), p.thenAssign.getOperation(), "y = x");
		ExitSpecification exit = plan.createExit(IfElsePlan.su(8), p.exit.getOperation(), "RETURN", ExitSpecification.ExitType.RETURN);
		plan.createCFlowConnection(entry.getOutControlPort(), input.getInControlPort());
		plan.createCFlowConnection(input.getOutControlPort(), loop.getInControlPort(0));
		plan.createCFlowConnection(loop.getOutControlPort(), test.getInControlPort());
		plan.createCFlowConnection(test.getTrueOutControlPort(), body.getInControlPort());
		plan.createCFlowConnection(body.getOutControlPort(), loop.getInControlPort(1));
		plan.createCFlowConnection(test.getFalseOutControlPort(), exit.getInControlPort());
		ByteArrayOutputStream flow = new ByteArrayOutputStream();
		// The loop plan is printed as built, without running PartialPlanToPlan.
		new PlanFlowchartGenerator(false, -1, -1).printGraph(plan, new PrintStream(flow, true));
		// the block before the loop and the loop body both lead to the test's block
		assertTrue(flow.toString().contains("BB1:s -> BB2:n;"));
		assertTrue(flow.toString().contains("T2 -> BB3:n [taillabel=Y];"));
		assertTrue(flow.toString().contains("BB3:s -> BB2:n;"));
	}
}
