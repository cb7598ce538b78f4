/*
 * Finds the in-control ports of a plan that a context-sensitive COBOL depth-first search never
 * reaches from the plan's first entry point. execute runs the search once, then scans every
 * in-control port of every specification and keeps those that received no DFS number.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.CobolSpecific;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Reachability {

	private final static String copyright = "Examplesoft Confidential OCO Source Materials "
			+ "\u00A9 Copyright Examplesoft Corp.  2010.   "
			+ "All Rights Reserved. The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright "
			+ "Office.";

	/**
	 * Returns a set with all InControlPorts that are not reachable from the
	 * plan's first entry point.
	 */
	public static Set<InControlPort> execute(final Plan plan, 
		final int limit, final AnalysisProgressMonitor monitor,
		final CobolSpecific cobolSpecific) {
		
		Set<InControlPort> result = new HashSet<InControlPort>();
		COBOLContextSensitiveDFS cobolDFS = new COBOLContextSensitiveDFS();
		// Only the first entry returned by the iterator is searched; an empty entry collection
		// makes next() throw NoSuchElementException.
		cobolDFS.run(plan, plan.getEntries().iterator().next(), cobolSpecific, monitor);

		Map<ControlPort, Integer> solution = cobolDFS.getResult();
		for (Specification specification : plan.getAllSpecifications()) {
			for (InControlPort inControlPort : specification.getInControlPorts()) {
				// A port missing from the DFS map gets -1 and is reported as unreachable.
				if (getDfsNumber(inControlPort, solution) == -1) {
					result.add(inControlPort);
				}
			}
		}
		return result;
	}

	private static int getDfsNumber(ControlPort current,
			final Map<ControlPort, Integer> solution) {
		// -1 stands for a port absent from the solution map.
		int dfsNumber = -1;
		if (solution.containsKey(current)) {
			dfsNumber = solution.get(current);
		}
		return dfsNumber;
	}
}
