package com.ibm.haifa.plan.calculus;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Collection of possible first specifications of PlanSyntax or of a certain piece of it 
 */
public class PlanEntry {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Entry specifications
	 */
	private Collection<EntrySpecification> entries =
		new LinkedList<EntrySpecification>();

	/**
	 * Adds a specification to the list of possible Plan entry specifications,
	 * if it is not already listed there
	 * 
	 * @param entry - entry specification to be added
	 */
	public void addControlEntry(EntrySpecification entry) {
		assert entries != null;
		if ( ! entries.contains(entry) ) {
			entries.add(entry);
		}
	}

	/**
	 * Adds specifications from the given collection to the list of Plan entry 
	 * specifications, skipping already listed ones
	 * 
	 * @param newEntries - collection containing entry specifications to be added
	 */
	public void addControlEntries(Collection<EntrySpecification> newEntries) {
		assert newEntries != null;
		assert entries != null;
		for (EntrySpecification entry : newEntries) {
			if ( ! entries.contains(entry) ) {
				entries.add(entry);
			}
		}
	}

	/**
	 * Returns the in-control ports of the entries
	 * 
	 * @return Set of in-control ports of the entries
	 */
	public Set<InControlPort> getControlEntries() {
		Set<InControlPort> result = new HashSet<InControlPort>();
		for (IOSpecification entry : entries) {
			result.add(entry.getInControlPort());
		}
		return result;
	}
	
	/**
	 * Returns the entry specifications
	 * 
	 * @return Collection of entry specifications
	 */
	public Collection<EntrySpecification> getEntrySpecifications() {
		return entries;
	}

	/**
	 * Removes a specification from the list of possible Plan entry
	 * specifications, if it is listed there
	 * 
	 * @param specification - entry specification to be removed
	 */
	public void remove(IOSpecification specification) {
		assert entries.contains(specification);
		entries.remove(specification);
		return;
	}

}
