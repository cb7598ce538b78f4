package com.ibm.haifa.painless.solver.analysisFramework.util;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A static collection of utilities that are used by the analysis
 * framework. 
 * 
 */
public class AFUtilities {

	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00A9 Copyright Acme Ltd.  2010. " +
	"  All Rights Reserved." +
	" The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has been " +
	"deposited with the U.S. Copyright Office.";

	/**
	 * Visit marks for graph walks: WHITE is unvisited, BLACK is visited.
	 */
	public static final int WHITE = 0;
	public static final int BLACK = 1;

	@SuppressWarnings("unchecked")
	public static int countNodes(Plan plan) {
		if (plan == null) {
			return 0;
		}
		int count = 0;

		count = plan.getAllSpecifications().size();

		return count;

	}

	/**
	 * Collects only out control ports, keeping duplicates.
	 */
	private static Collection<AINode> getAllControlPorts(Plan plan) {
		Collection<AINode> result = new LinkedList<AINode>();
		Collection specifications = plan.getAllSpecifications();
		for (Iterator<Specification> it = specifications.iterator(); it.hasNext();) {
			Specification current = it.next();
			for (Iterator<OutControlPort> it_out_port = current.getOutControlPorts().iterator(); it_out_port.hasNext();) {
				OutControlPort current_port = it_out_port.next();
				result.add(current_port);
			}
		}
		return result;
	}

	/**
	 * resets the colors of the plan's out control ports
	 * 
	 * @param plan
	 *            the plan whose colors are reset
	 */
	public static void resetColor(Plan plan) {
		if (plan == null) {
			return;
		}
		Collection<AINode> nodes = getAllControlPorts(plan);
		for (AINode node : nodes) {
			if (node != null) {
				node.setColor(AFUtilities.WHITE);
			}
		}
	}

	/**
	 * sets the nodes colors
	 * 
	 * @param nodes
	 *            the nodes to color
	 * @param color
	 *            the color to set
	 */
	public static void setColor(Collection<? extends AINode> nodes, int color) {
		if (nodes == null) {
			return;
		}
		for (AINode node : nodes) {
			if (node != null) {
				node.setColor(color);
			}
		}
	}
}
