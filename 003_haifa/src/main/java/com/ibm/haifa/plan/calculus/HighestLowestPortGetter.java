/*
 * Picks, across the control ports of every specification in a plan, one port that all
 * InControlPorts of a given set are related to: an out-port under postDominatedBy or an in-port
 * under dominatedBy. Each public method passes the running candidate through getLowestOrHighest
 * once per specification.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.plan.calculus.building.TreeRelation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class HighestLowestPortGetter {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Inc.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public static OutControlPort highestControlPort(Set<Port> ports, Plan plan) {
		ControlPort topOnly = null;
		for (Specification specification : plan.getAllSpecifications()) {
			topOnly = getLowestOrHighest(ports, topOnly, plan.postDominatedBy(), specification.getOutControlPorts());
		}

		assert topOnly != null;
		assert topOnly instanceof OutControlPort;
		
		return (OutControlPort) topOnly;
	}
	
	public static InControlPort lowestControlPort(Collection<Port> ports, Plan plan) {
		ControlPort bottomOnly = null;
		for (Specification specification : plan.getAllSpecifications()) {
			bottomOnly = getLowestOrHighest(ports, bottomOnly, plan.dominatedBy(), specification.getInControlPorts());
		}

		// Gives null when no in-port qualifies, since no assertion guards this path.
		return (InControlPort) bottomOnly;
	}

	private static ControlPort getLowestOrHighest(Collection<Port> ports,
			ControlPort lowestOrHighest, TreeRelation<ControlPort> relation, Collection<? extends Port> allPorts) {
		for (Port p : allPorts) {
			if (p instanceof ControlPort && allInRelation(ports, (ControlPort) p, relation)) {
				ControlPort cport = (ControlPort) p;
				if (lowestOrHighest != null) {
					// A qualifying port replaces the current candidate only when it is related to
					// it, so the candidate moves along the relation.
					if (relation.related( cport , lowestOrHighest)) {
						lowestOrHighest = cport;
					}
				} else {
					lowestOrHighest = cport;
				}
			}
		}
		return lowestOrHighest;
	}

	// Only the InControlPorts among the given ports have to be related to the port
	private static boolean allInRelation(Collection<Port> ports, ControlPort port, TreeRelation<ControlPort> infRel) {
		for (Port p : ports) {
			// Ports other than InControlPorts are skipped, so a set with no InControlPorts lets
			// every control port qualify.
			if (p instanceof InControlPort && !(infRel.related((ControlPort) p, port))) {
				return false;
			}
		}
		return true; 
	}
	
}
