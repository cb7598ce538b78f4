/*
 * Runs SimpleDominationCompiler.analyze on one if-else plan from a chosen node's in-control port,
 * then reads other nodes' entry states; TrueFalseBottomLattice.isTrue on a state marks that node
 * as dominated by the start node.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.plan.calculus.IfElsePlan;

import org.junit.jupiter.api.Test;

class SimpleDominationCompilerTest {

	@Test
	void theTestDominatesTheJoinButABranchDoesNot() {
		IfElsePlan p = IfElsePlan.completed();
		FnSolution byTest = SimpleDominationCompiler.analyze(p.plan, p.test.getInControlPort());
		assertTrue(TrueFalseBottomLattice.isTrue(byTest.getStateAtEntry(p.useY.getInControlPort())));
		// The input node is checked as not dominated by the test.
		assertFalse(TrueFalseBottomLattice.isTrue(byTest.getStateAtEntry(p.input.getInControlPort())));
		// Starting from the then-branch assignment, useY must not be dominated.
		FnSolution byThen = SimpleDominationCompiler.analyze(p.plan, p.thenAssign.getInControlPort());
		assertFalse(TrueFalseBottomLattice.isTrue(byThen.getStateAtEntry(p.useY.getInControlPort())));
	}
}
