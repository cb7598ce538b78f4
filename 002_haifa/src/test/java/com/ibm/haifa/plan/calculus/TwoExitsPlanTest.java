/*
 * Checks how completion treats RETURN exits: two reachable ones are merged behind a join into one
 * new RETURN, and one that nothing leads to is dropped.
 */
package com.ibm.haifa.plan.calculus;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TwoExitsPlanTest {

	/** 1 ENTRY, 2 IF x, 3 RETURN (true), 4 RETURN (false): two RETURN exits, nothing defined. */
	@Test
	void completesAndPrintsAPlanWithTwoReturnExits() {
		Plan plan = new Plan();
		EntrySpecification entry = plan.createEntry(IfElsePlan.su(1), new IfElsePlan.Op("ENTRY", 1), "main", "main");
		TestSpecification test = plan.createTest(IfElsePlan.su(2), new IfElsePlan.Op("IF x", 2), "IF x");
		test.getInDataPort().setVariableName("x");
		ExitSpecification r1 = plan.createExit(IfElsePlan.su(3), new IfElsePlan.Op("RETURN", 3), "R1", ExitSpecification.ExitType.RETURN);
		ExitSpecification r2 = plan.createExit(IfElsePlan.su(4), new IfElsePlan.Op("RETURN", 4), "R2", ExitSpecification.ExitType.RETURN);
		plan.createCFlowConnection(entry.getOutControlPort(), test.getInControlPort());
		plan.createCFlowConnection(test.getTrueOutControlPort(), r1.getInControlPort());
		plan.createCFlowConnection(test.getFalseOutControlPort(), r2.getInControlPort());

		new PartialPlanToPlan().execute(plan);
		// both RETURNs now meet in a join in front of one new RETURN exit
		assertEquals(1, plan.getExits().size());
		// getExits yields ports, so the specification is reached through the port's owner.
		ExitSpecification single = (ExitSpecification) plan.getExits().iterator().next().getOwner();
		assertEquals(ExitSpecification.ExitType.RETURN, single.getExitType());
		// Walks back one control edge from the new exit to find the specification that feeds it.
		Specification join = single.getInControlPort().getConnection().source().getOwner();
		assertEquals(2, ((JoinSpecification) join).getControlArity());

		ByteArrayOutputStream sexp = new ByteArrayOutputStream();
		new PlanSexpSerializer().serialize(plan, false, new PrintStream(sexp, true));
		// (?s) lets the pattern span lines and \d+ matches any port number, so only the shape is
		// fixed: two facets, each with one incoming control edge.
		assertTrue(sexp.toString().matches("(?s).*\\(Join \\d+\\s+\\(facet 1\\s+\\(in-control \\d+ :from \\(out-control \\d+\\)\\)\\)"
				+ "\\s+\\(facet 2\\s+\\(in-control \\d+ :from \\(out-control \\d+\\)\\)\\).*"));
	}

	/** The if/else plan with a RETURN at line 9 that no statement leads to. */
	@Test
	void completesAPlanWithAnUnreachableReturn() {
		IfElsePlan p = new IfElsePlan();
		// No control edge leads to this exit.
		ExitSpecification dead = p.plan.createExit(IfElsePlan.su(9), new IfElsePlan.Op("RETURN", 9), "RETURN", ExitSpecification.ExitType.RETURN);
		new PartialPlanToPlan().execute(p.plan);
		assertEquals(1, p.plan.getExits().size());
		// The unreachable RETURN is removed rather than merged, so one exit remains.
		assertFalse(p.plan.getAllSpecifications().contains(dead));
	}
}
