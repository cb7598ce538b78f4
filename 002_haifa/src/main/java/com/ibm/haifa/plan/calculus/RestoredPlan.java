/*
 * Extends Plan with a table from each control-flow connection to the specifications that have a
 * port on it. The table starts empty and can be read, or replaced as a whole.
 */
package com.ibm.haifa.plan.calculus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RestoredPlan extends Plan {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public RestoredPlan(LanguageSpecific languageSpecific) {
		super(languageSpecific);
	}

	/**
	 * Map from each connection to all Specifications that contain at least one
	 * port connected via this connection.
	 */
	Map<ControlFlowConnection, Set<Specification>> edgeToSpecification = 
			new HashMap<ControlFlowConnection, Set<Specification>>();

	/**
	 * Returns edgeToSpecification
	 *
	 * @return edgeToSpecification
	 */
	public Map<ControlFlowConnection, Set<Specification>> getEdgeToSpecification() {
		// Returns the live map, so changes made by callers show up in the plan.
		return edgeToSpecification;
	}

	public void setEdgeToSpecification (Map<ControlFlowConnection, Set<Specification>> edgeToSpecification)
	{
		// Replacement is meant to happen only before any entry is recorded, and this check runs
		// only when assertions are enabled.
		assert this.edgeToSpecification == null || this.edgeToSpecification.isEmpty();
		this.edgeToSpecification = edgeToSpecification;
		
	}

}
