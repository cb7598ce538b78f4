package com.ibm.haifa.painless.solver.analysisFramework;

/**
 * A {@link FnStateSemiLattice} that also provides intersection and a universe
 * element.
 *
 */
public interface FnStateLattice extends FnStateSemiLattice {
	
	/**
	 * @param s1
	 * @param s2
	 * @return the intersection of the two states.
	 */
	public FnState intersection(FnState s1, FnState s2);
	
	/**
	 * @return the 'universe' element of the state lattice.
	 */
	public FnState universe();

}
