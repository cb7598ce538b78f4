/*
 * Checks what completing a plan adds, and how a plan handles known values, removal, declared
 * arguments and byte constants, mostly using the if/else fixture.
 */
package com.ibm.haifa.plan.calculus;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.painless.values.Constant;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlanCompletionTest {

	@Test
	void completesIfElsePlanWithJoinDataFlowAndControlDependence() {
		IfElsePlan p = IfElsePlan.completed();
		Plan plan = p.plan;

		assertEquals(1, plan.getEntries().size());
		assertEquals(1, plan.getExits().size());
		// y reaches line 6 through the join, which now carries y from both branches
		OutDataPort yAtJoin = IfElsePlan.sourceOf(p.useY.getInputVariable("y"));
		assertSame(p.join, yAtJoin.getOwner());
		// The join's slot for y is found by name and used in both facets; facet 0 is fed by the
		// then branch and facet 1 by the else branch, matching the join's control inputs.
		int y = p.join.getVariableNameToJoinIndex("y");
		assertSame(p.thenAssign, IfElsePlan.sourceOf(p.join.getInDataPort(0, y)).getOwner());
		assertSame(p.elseAssign, IfElsePlan.sourceOf(p.join.getInDataPort(1, y)).getOwner());
		// x at line 7 comes straight from line 2 (or through the join)
		assertNotNull(IfElsePlan.sourceOf(p.useX.getInputVariable("x")));
		// both branches depend on the test
		assertNotNull(plan.getPortCDG());
		assertFalse(plan.getPortCDG().referTo(p.thenAssign.getInControlPort()).isEmpty());
	}

	@Test
	void knownTrueConditionDeactivatesElseBranchAndCarriesThenValueThroughJoin() {
		IfElsePlan.Bool one = new IfElsePlan.Bool(true);
		IfElsePlan p = IfElsePlan.complete(new IfElsePlan(new IfElsePlan.Bool(true), one));
		// Deactivation and the flow of known values are asserted only after the agenda's noticers
		// have run on the completed plan.
		p.plan.getAgenda().runNoticers();

		assertFalse(p.elseAssign.isActive());
		assertTrue(p.thenAssign.isActive());
		assertTrue(p.join.isActive());
		// only the then facet is left, so its known y flows on to line 6
		assertEquals(one, p.useY.getInputVariable("y").getKnownValue());
	}

	/** 1 ENTRY, 2 x = 1 (nothing after it), 3 y = x: removing line 3 also removes line 2. */
	@Test
	void removingAUseAlsoRemovesItsProducerThatEndsTheFlow() {
		Plan plan = new Plan();
		EntrySpecification entry = plan.createEntry(IfElsePlan.su(1), new IfElsePlan.Op("ENTRY", 1), "main", "main");
		IOSpecification def = plan.createIOSpec(IfElsePlan.su(2), new IfElsePlan.Op("x = 1", 2), "x = 1");
		OutDataPort x = plan.createOutDataPort(null, def, null, "x", null);
		def.addOutData(x);
		IOSpecification use = plan.createIOSpec(IfElsePlan.su(3), new IfElsePlan.Op("y = x", 3), "y = x");
		InDataPort in = plan.createInDataPort(null, use, null, "x", null);
		use.addInData(in);
		plan.createCFlowConnection(entry.getOutControlPort(), def.getInControlPort());
		plan.createDFlowConnection(x, in);

		plan.removeIfPossible(use);
		assertFalse(plan.getAllSpecifications().contains(def));
		assertNull(entry.getOutControlPort().getConnection());
	}

	@Test
	void entryDeclaredWithArgumentsHasAPortForEach() {
		Plan plan = new Plan();
		EntrySpecification entry = new EntrySpecification(IfElsePlan.su(1), plan, new IfElsePlan.Op("ENTRY", 1), "main", 1, "main",
				List.of(new Pair<String, Boolean>("a", true), new Pair<String, Boolean>("b", false)));
		assertEquals(List.of("a", "b"), entry.getArgumentPorts().stream().map(InDataPort::getVariableName).toList());
	}

	@Test
	void advancedByteConstantKeepsItsLength() {
		Constant c = new Constant(IfElsePlan.Bool.TYPE, new byte[] { 0x01, (byte) 0xFF }, null);
		// The bytes are added as one big-endian number: 0x01FF is 511, and adding 1 gives 512,
		// which is 0x0200, still two bytes long.
		assertEquals(new Constant(IfElsePlan.Bool.TYPE, new byte[] { 0x02, 0x00 }, null), c.advanceBy(1));
	}
}
