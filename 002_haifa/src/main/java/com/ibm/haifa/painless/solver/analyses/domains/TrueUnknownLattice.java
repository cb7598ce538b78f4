/*
 * Defines a two-valued semilattice with elements True and MayBe, where True is the bottom and
 * joining two different elements gives MayBe. Each lattice instance owns one True and one MayBe
 * element, plus three transformers built from them: an identity that returns its input and two
 * constants that always return True or MayBe. The join and equality methods cast their arguments
 * to EnumLatticeElement, so they only accept states made by lattices of this kind.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;

public class TrueUnknownLattice implements FnStateSemiLattice {

	private static final String copyright =
		"IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010. " +
		"  All Rights Reserved. The source code for this program is not published " +
		"or otherwise divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";
	
	/**
	 * isTrue tests only the class, so a True element from any lattice instance counts, not just
	 * this one's.
	 */
	private static class True extends EnumLatticeElement {
		
		public True(TrueUnknownLattice lattice) {
			super("True", lattice);
		}
	}
	
	private static class MayBe extends EnumLatticeElement {
		
		public MayBe(TrueUnknownLattice lattice) {
			super("MayBe", lattice);
		}
	}
	
	public abstract class Transformer implements FnStateTransformer {
		
	}
	
	public class Id extends Transformer {

		@Override
		public FnState applyTo(FnState inState) {
			return inState;
		}

		@Override
		public boolean isIdentity() {
			return true;
		}
		
		@Override
		public String toString() {
			return "IDENTITY-FN";
		}
		
	}
	
	/**
	 * Ignores the input state entirely, so applying it after any other transformer yields the
	 * stored state.
	 */
	public class Constant extends Transformer {

		private FnState outputState;
		
		public Constant(FnState outputState) {
			this.outputState = outputState;
		}
		
		@Override
		public FnState applyTo(FnState inState) {
			return this.outputState;
		}

		@Override
		public boolean isIdentity() {
			return false;
		}
		
		@Override
		public String toString() {
			return new StringBuilder("Constant ").append(this.outputState.toString()).toString();
		}
	}
	
	/**
	 * These two elements must be declared before the transformers below, because Java runs field
	 * initializers in order and Constant stores its state when constructed; reversing them would
	 * leave the constants holding null.
	 */
	public final EnumLatticeElement trueValue = new True(this);
	public final EnumLatticeElement mayBeValue = new MayBe(this);
	
	public final Transformer id = new Id();
	public final Transformer trueTransformer = new Constant(this.trueValue);
	public final Transformer mayBeTransformer = new Constant(this.mayBeValue);
	
	/**
	 * Equal elements are returned as they are; any mismatch goes up to MayBe, e.g. join(True,
	 * MayBe) gives MayBe and join(True, True) gives True.
	 */
	@Override
	public FnState join(FnState s1, FnState s2) {
		EnumLatticeElement elt1 = (EnumLatticeElement)s1;
		EnumLatticeElement elt2 = (EnumLatticeElement)s2;
		
		if(this.equal(elt1, elt2)) {
			return elt1;
		}
		
		return this.mayBeValue;
	}

	/**
	 * Joining bottom with True leaves True, and joining it with MayBe leaves MayBe.
	 */
	@Override
	public FnState bottom() {
		return this.trueValue;
	}

	@Override
	public boolean equal(FnState s1, FnState s2) {
		return ((EnumLatticeElement)s1).equals((EnumLatticeElement)s2);
	}
	
	public static boolean isTrue(FnState s) {
		return (s instanceof True);
	}

}
