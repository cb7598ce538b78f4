package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;

/**
 * A named element of a finite lattice. Elements are immutable, join through their lattice and are
 * equal when they have the same class and name.
 */
public abstract class EnumLatticeElement implements FnState {

	private final String name;
	private final FnStateSemiLattice lattice;

	public EnumLatticeElement(String name, FnStateSemiLattice lattice) {
		this.name = name;
		this.lattice = lattice;
	}

	public FnState join(FnState other) {
		return lattice.join(this, other);
	}

	public FnState getCopy() {
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass()
				&& name.equals(((EnumLatticeElement) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
