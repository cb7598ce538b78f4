package com.ibm.haifa.plan.calculus;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Collection of possible exits of PlanSyntax or of a certain piece of it
 */
public class PlanExit {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Exit specifications
	 */
	private List<IOSpecification> exits;

	/**
	 * Explicit initialization of the collection of exits specifications
	 * 
	 * @param exits - collection to be defined
	 */
	public PlanExit(List<IOSpecification> exits) {
		assert exits != null;
		assert exits.size() > 0;
		this.exits = exits;
	}
	
	/**
	 * Default initialization of the collection of exits specifications
	 */
	public PlanExit() {
		this.exits = new LinkedList<IOSpecification>();
	}

	/**
	 * Returns the exits
	 * 
	 * @return List of exit specifications
	 */
	public List<IOSpecification> getExitSpecifications() {
		return exits;
	}

	/**
	 * Adds a specification to the list of possible Plan exit specifications,
	 * if it is not already listed there
	 * 
	 * @param newExit - exit specification to be added
	 */
	public void addExit(IOSpecification newExit) {
		assert exits != null;
		if ( ! exits.contains(newExit) ) {
			exits.add(newExit);
		}
	}

	/**
	 * Returns the out-control ports of the exits
	 * 
	 * @return Set of out-control ports of the exits
	 */
	public Set<OutControlPort> getControlEntries() {
		Set<OutControlPort> result = new HashSet<OutControlPort>();
		for (IOSpecification entry : exits) {
			result.add(entry.getOutControlPort());
		}
		return result;
	}

	/**
	 * Removes an exit specification from the list of Plan exit specifications,
	 * if it is listed there
	 * 
	 * @param specification - exit specification to be removed
	 */
	public void remove(Specification specification) {
		assert exits.contains(specification);
		exits.remove(specification);
		return;
	}

	/**
	 * Adds all specifications from the list to the list of exit
	 * specifications, skipping already listed ones
	 * 
	 * @param newExits - collection of exit specifications to be added
	 */
	public void addAllExits(List<ExitSpecification> newExits) {
		assert exits        != null;
		assert newExits != null;
		for (ExitSpecification exitSpecification : newExits) {
			addExit(exitSpecification);
		}		
	}

}
