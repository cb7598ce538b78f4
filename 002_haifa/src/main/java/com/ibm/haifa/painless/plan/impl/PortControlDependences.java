/*
 * Keeps a control-dependence relation between ports in two mirrored maps. The predecessors map
 * goes from a dependent port to the test ports it depends on, and the successors map goes from a
 * test port to its dependents. The relation is either built up pair by pair through
 * addControlDependence, which updates both maps together, or seeded from a ready predecessor map
 * whose inverse is computed once at construction. Lookups of ports with no entry return one shared
 * empty list.
 */
package com.ibm.haifa.painless.plan.impl;

import com.ibm.haifa.plan.calculus.Port;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PortControlDependences {
	private static final String copyright= //NON-NLS-1
		"Acme Confidential "+ //NON-NLS-1
		"OCO Source Materials "+ //NON-NLS-1
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+ //NON-NLS-1
		"The source code for this program is not published or "+ //NON-NLS-1
		"otherwise divested of its trade secrets, irrespective "+ //NON-NLS-1
		"of what has been deposited with the U.S. Copyright Office."; //NON-NLS-1
	
	private Map<Port, Collection<Port>> predecessors;
	private Map<Port, Collection<Port>> successors;
	
	/**
	 * Shared by every lookup of a port that has no entry, in all instances, so callers must not
	 * add to the returned collection.
	 */
	private static final Collection<Port> emptySet = new LinkedList<Port>();
	
	public PortControlDependences () {
		this.predecessors = new HashMap<Port, Collection<Port>>();
		this.successors = new HashMap<Port, Collection<Port>>();
	}
	
	/**
	 * The given map is kept by reference, not copied, so later addControlDependence calls also
	 * change the caller's map; successors is derived only here and does not follow edits made to
	 * the map from outside.
	 */
	public PortControlDependences(Map<Port, Collection<Port>> predecessors) {
		this.predecessors = predecessors;
		successors = inverseRelation(predecessors);
	}
	
	/**
	 * Example: {a=[t], b=[t, u]} inverts to {t=[a, b], u=[b]}; order within each list follows the
	 * input map's iteration order, and a port listed twice under one key appears twice in the
	 * inverse.
	 */
	public Map<Port, Collection<Port>> inverseRelation(Map<Port,  Collection<Port>> predecessors) {
		assert predecessors != null;
		HashMap<Port, Collection<Port>> result = new HashMap<Port, Collection<Port>>();
		Collection<Port> ports = predecessors.keySet();
		for (Port current_source_port : ports) {
			Collection<Port> curent_set = predecessors.get(current_source_port);
			for (Port current_destination_port : curent_set) {
				Collection <Port> set = result.get(current_destination_port);
				if (set == null) {
					set = new LinkedList <Port>();
					result.put(current_destination_port, set);
				}
				set.add(current_source_port);
			}
		}
		assert result.isEmpty() || !predecessors.isEmpty();
		return result;
	}
	
	public Collection<Port> getPredecessors(Port port) {
		Collection <Port> result;
		if (predecessors.containsKey(port))
			result = predecessors.get(port);
		else
			result = emptySet;
		return result;
	}
	
	public Collection<Port> getSuccessors(Port port) {
		Collection <Port> result;
		if (successors.containsKey(port))
			result = successors.get(port);
		else
			result = emptySet;
		return result;
	}
	
	/**
	 * No duplicate check is made, so adding the same pair twice lists it twice in both maps.
	 */
	public void addControlDependence(Port testPort, Port portDependentOnTest) {
		//addNewEntry to successors relation
		Collection<Port> testPortSuccessors = successors.get(testPort);
		if (testPortSuccessors == null) {
			testPortSuccessors = new LinkedList<Port>();
			successors.put(testPort, testPortSuccessors);
		}
		testPortSuccessors.add(portDependentOnTest);
		
		//addNewEntry to predecessors relation
		Collection<Port> dependentPortPredecessors = predecessors.get(portDependentOnTest);
		if (dependentPortPredecessors == null) {
			dependentPortPredecessors = new LinkedList<Port>();
			predecessors.put(portDependentOnTest, dependentPortPredecessors);
		}
		dependentPortPredecessors.add(testPort);
	}
}
