/*
 * A call-string lattice built only from a bottom state, so its capacity stays zero.
 */
package com.ibm.haifa.painless.solver.analyses.callstring;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;

public class InterfaceFinderLattice extends CallStringLattice {

    public InterfaceFinderLattice(FnState bottom){
	super(bottom);
    }

}
