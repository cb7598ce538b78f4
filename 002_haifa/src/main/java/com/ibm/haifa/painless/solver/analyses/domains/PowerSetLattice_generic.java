/*
 * Represents dataflow states as sets of nodes, combined by set union. StateSet is both the state
 * value and a HashSet, and its own join hands off to the lattice's union.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;

import java.util.HashSet;

public class PowerSetLattice_generic implements FnStateSemiLattice {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public static class StateSet extends HashSet<AINode> implements FnState {

		public FnState join(FnState that) {
			// Uses a new lattice instance, which holds no state needed for a union, so the result
			// is the same as the caller's lattice.
			return new PowerSetLattice_generic().join(this, that);
		}

		public FnState getCopy() {
			StateSet result = new StateSet();
			for (AINode current : this) {
				result.add(current);
			}

			return result;
		}

	}

	/**
	 * bottom returns this same empty instance on every call.
	 */
	private final StateSet emptySet = new StateSet();

	public FnState bottom() {
		return emptySet;
	}

	/**
	 * Builds a new set so neither input changes; for example {a} joined with {a,b} gives {a,b}.
	 * Both arguments must be StateSet or the casts fail.
	 */
	public FnState join(FnState first, FnState other) {
		StateSet set1 = (StateSet) first;
		StateSet set2 = (StateSet) other;

		StateSet retVal = new StateSet();
		retVal.addAll(set1);
		retVal.addAll(set2);
		return retVal;
	}
	
	/**
	 * Compares contents through HashSet.equals, so two different instances with the same nodes are
	 * equal.
	 */
	public boolean equal(FnState s1, FnState s2) {
		StateSet set1 = (StateSet)s1;
		StateSet set2 = (StateSet)s2;
		return set1.equals(set2);
	}

}
