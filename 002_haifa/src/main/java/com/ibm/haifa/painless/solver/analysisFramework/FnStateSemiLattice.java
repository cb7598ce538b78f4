package com.ibm.haifa.painless.solver.analysisFramework;

/**
 * Implementations form a join semilattice. Join should be commutative, associative and idempotent,
 * and joining bottom with any state s yields s.
 */
public interface FnStateSemiLattice {

	/**
	 * calculates the join (<code>s1 \/ s2</code>) of the state s1 and the
	 * state s2.
	 * 
	 * @param s1
	 *            some state.
	 * @param s2
	 *            some other state.
	 * @return (<code>s1 \/ s2</code>).
	 */
	FnState join(FnState s1, FnState s2);

	/**
	 * @return bottom, the lowest element in the latice.
	 */
	FnState bottom();

	/**
	 * Tests two lattice elements for equality.
	 * 
	 * @param s1
	 *            some lattice element.
	 * @param s2
	 *            some other lattice element.
	 * @return Returns <code>true</code> iff the two lattice elements are
	 *         equal.
	 */
	boolean equal(FnState s1, FnState s2);

}
