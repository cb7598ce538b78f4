package com.ibm.haifa.painless.algorithms;

import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Computes the strongly connected components of the graph whose nodes are specifications. Each out
 * control port adds an edge to the owner of its connection's destination. Every call to execute
 * resets all state, and the result is left in stronglyConnectedComponents.
 */
public class TarjanStronglyConnectedComponentsAlgorithm {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * the DFS index assigned to each specification.
	 */
	Map<Specification, Integer> specificationToIndex;
	
	/**
	 * holds for each <code>Specification v</code>, the minimal index of a <code>Specification</code> that can be reached 
	 * from root through a path that contains zero or more tree edges. 
	 */
	Map<Specification, Integer> specificationToLowlink;
	
	/**
	 * the stack of specifications that have been encountered in the search but have not been assigned to a strongly
	 * connected component.
	 */
	ArrayList<Specification> s;
	
	/**
	 * the next DFS index to assign (for maintaining specificationToIndex).
	 */
	int index;
	
	Set<Set<Specification>> stronglyConnectedComponents;
	
	
	public void execute(Plan p, Specification initialSpec) {
		index = 0;
		s = new ArrayList<Specification>();
		specificationToLowlink = new HashMap<Specification, Integer>();
		specificationToIndex = new HashMap<Specification, Integer>();
		stronglyConnectedComponents = new HashSet<Set<Specification>>();
		// Starting a search from every specification not yet indexed also covers specifications
		// that cannot be reached from any earlier root.
		for (Specification v : p.getAllSpecifications()) {
			if (!specificationToIndex.containsKey(v)) {
				tarjan(v);
			}			
		}
	}
	
	private void tarjan(Specification v) {
		specificationToIndex.put(v, index);
		specificationToLowlink.put(v, index);
		index++;
		// The top of the stack is index 0. Each contains check scans the whole stack.
		s.add(0, v);
		for (OutControlPort outControlPort : v.getOutControlPorts()) {
			Specification vPrime = outControlPort.getConnection().destination().getOwner();
			if (!specificationToIndex.containsKey(vPrime)) {
				tarjan(vPrime);
				specificationToLowlink.put(v, Math.min(specificationToLowlink.get(v), specificationToLowlink.get(vPrime)));
			} else if (s.contains(vPrime)) {
				// A successor still on the stack belongs to the component being built, so its
				// index (not its lowlink) bounds v. Successors already popped belong to a finished
				// component and are ignored.
				specificationToLowlink.put(v, Math.min(specificationToLowlink.get(v), specificationToIndex.get(vPrime)));
			}
		}
		
		// v is the root of a component, so everything above and including v on the stack is popped
		// into it. Recursion depth grows with the length of the DFS path.
		if (specificationToIndex.get(v).equals(specificationToLowlink.get(v))) {
			Set<Specification> stronglyConnectedComponent = new HashSet<Specification>();
			Specification vPrime = null;
			do {
				vPrime = s.remove(0);
				stronglyConnectedComponent.add(vPrime);
			} while (vPrime != v);
			stronglyConnectedComponents.add(stronglyConnectedComponent);
		}
	}
}
