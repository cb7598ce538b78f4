/*
 * Runs reaching definitions, final use, post-domination and a call-string solver on the completed
 * if/else plan, and reads each result through FnSolution at the entry or exit of a port.
 */
package com.ibm.haifa.painless.solver.analyses;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.haifa.painless.solver.analyses.callstring.CallStringCompiler;
import com.ibm.haifa.painless.solver.analyses.callstring.CallStringLattice;
import com.ibm.haifa.painless.solver.analyses.domains.TrueFalseBottomLattice;
import com.ibm.haifa.painless.solver.analyses.domains.TrueUnknownLattice;
import com.ibm.haifa.painless.solver.analyses.finaluse.FinalUseCompiler;
import com.ibm.haifa.painless.solver.analyses.postDominate.PostDominateCompiler;
import com.ibm.haifa.painless.solver.analyses.reachingDefinitions.ReachingDefinitionsCompiler;
import com.ibm.haifa.painless.solver.analyses.reachingDefinitions.ReachingDefinitionsLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.plan.calculus.IfElsePlan;

import org.junit.jupiter.api.Test;

class AnalysesTest {

	@Test
	void runsTheDataFlowAnalysesOnAPlan() {
		IfElsePlan p = IfElsePlan.completed();

		FnSolution rd = ReachingDefinitionsCompiler.analyze(p.plan);
		// y at line 6 is defined by the join that merges both branches
		assertEquals(java.util.Set.of(p.join.getOutControlPort()), ((ReachingDefinitionsLattice.Element) rd
				.getStateAtEntry(p.useY.getInControlPort())).getAbstractDataItemEntry("y"));

		FnSolution fu = FinalUseCompiler.analyze(p.plan, "y");
		assertTrue(TrueUnknownLattice.isTrue(fu.getStateAtEntry(p.useY.getInControlPort())));
		assertFalse(TrueUnknownLattice.isTrue(fu.getStateAtEntry(p.test.getInControlPort())));

		FnSolution pd = PostDominateCompiler.analyze(p.plan, p.useY.getInControlPort());
		// every path from the test and from each branch passes line 6; the exit does not
		assertTrue(TrueFalseBottomLattice.isTrue(pd.getStateAtEntry(p.test.getInControlPort())));
		assertTrue(TrueFalseBottomLattice.isTrue(pd.getStateAtEntry(p.elseAssign.getInControlPort())));
		assertFalse(TrueFalseBottomLattice.isTrue(pd.getStateAtEntry(p.exit.getInControlPort())));

		FnSolution cs = CallStringCompiler.analyze(p.plan, 2, UnstoppableMonitor.instance, new PostDominateCompiler(p.useY.getInControlPort()));
		// the call-string solver marks every port after the entry reachable
		assertTrue(((CallStringLattice<?>.Element) cs.getStateAtEntry(p.test.getInControlPort())).isReachable());
		// Here reachability is read from the state after the exit port rather than the state
		// before it.
		assertTrue(((CallStringLattice<?>.Element) cs.getStateAtExit(p.exit.getInControlPort())).isReachable());
	}
}
