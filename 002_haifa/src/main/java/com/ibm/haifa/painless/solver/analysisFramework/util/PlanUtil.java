/*
 * Collects control-port nodes from a Plan in three ways. It can return all in and out control
 * ports of every specification, the out ports of the exit specifications, or the in ports of the
 * entry specifications. The exit and entry lists keep specification order, and both are checked by
 * assertions to be non-empty or to come from at least one specification.
 */
package com.ibm.haifa.painless.solver.analysisFramework.util;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Utility class for plan 
 * 
 */
public class PlanUtil {
	private static final String copyright =
    "Acme Confidential " +
    "OCO Source Materials " +
    "\u00A9 Copyright Acme Ltd.  2010. " +
    "  All Rights Reserved." +
    " The source code for this program is not published or otherwise " +
    "divested of its trade secrets, irrespective of what has been " +
    "deposited with the U.S. Copyright Office.";
	/**
	 * return all the control ports of plan
	 * 
	 * @param plan
	 * @return collection of all control port nodes
	 */
	@SuppressWarnings("unchecked")
	public static Collection<? extends AINode> getAllControlPorts(Plan plan) {
		// A HashSet drops a port that appears twice, but the result has no fixed order.
		Collection<AINode> result = new HashSet<AINode>();
		Collection specifications = plan.getAllSpecifications();
		for (Iterator<Specification> it = specifications.iterator(); it.hasNext();) {
			Specification current_specification = it.next();
			for (Iterator<InControlPort> it_in_port = current_specification.getInControlPorts().iterator(); it_in_port.hasNext();) {
				// Each port is cast to AINode, so a port that does not implement it throws
				// ClassCastException.
				AINode current = (AINode) it_in_port.next();
				result.add(current);
			}
			for (Iterator<OutControlPort> it_out_port = current_specification.getOutControlPorts().iterator(); it_out_port.hasNext();) {
				AINode current = (AINode) it_out_port.next();
				result.add(current);
			}
		}	
		return result;
	}	
	/**
	 * return the out control ports of the plan's exit specifications
	 * 
	 * @param plan
	 * @return collection of exit control port nodes
	 */
	
	public static Collection<AINode> getExit(Plan plan) {
		Collection<IOSpecification> exits = plan.getExitSpecifications();
		Collection<AINode> out_control_ports = new LinkedList<AINode>();
		for (Specification exit : exits) {
			for (OutControlPort current_port : exit.getOutControlPorts()) {
				// Exit ports are expected to be distinct, and at least one must exist. Both checks
				// run only when assertions are enabled.
				assert(! out_control_ports.contains(current_port));
				out_control_ports.add(current_port);
			}
		}
		assert(out_control_ports.size() > 0);
		return out_control_ports;
	}
	
	public static Collection<AINode> getEntry(Plan plan) {
		Collection<EntrySpecification> entrySpecifications = plan.getEntrySpecifications();
		// At least one entry specification is asserted, but the returned list can still be empty
		// if those specifications have no in control ports.
		assert(entrySpecifications.size() > 0);
		
		Collection<AINode> result = new LinkedList<AINode>();
		for (Specification current : entrySpecifications) {
			for (InControlPort curentPort : current.getInControlPorts()) {
				// contains keeps only the first occurrence of a shared port and preserves
				// specification order. The check is linear, so the cost grows with the square of
				// the port count.
				if (! result.contains(curentPort)) {
					result.add(curentPort);
				}
			}
		}
		
		return result;
	}
}
