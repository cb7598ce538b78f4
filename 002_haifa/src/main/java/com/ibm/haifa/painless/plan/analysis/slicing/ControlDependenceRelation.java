/*
 * Maps each port to the set of ports it control-depends on, its control-dependence predecessors.
 * extend merges new predecessors into that map, and controlDependencePredecessors reads them back.
 * Assertions require every stored predecessor to be an input port owned by a TestSpecification.
 * The maps and sets passed in are stored directly, not copied.
 */
package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.TestSpecification;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ControlDependenceRelation {

	private static final String copyright = "IBM Confidential OCO Source Materials \u00a9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	Map<Port, Set<Port>> relation_;

	public Map<Port, Set<Port>> relation() {
		return relation_;
	}

	public ControlDependenceRelation() {
		relation_ = new HashMap<Port, Set<Port>>();
	}

	/**
	 * The caller's map becomes the relation itself, so later changes through either reference are
	 * shared.
	 */
	public ControlDependenceRelation(Map<Port, Set<Port>> relation) {
		assert relation != null;
		assert !relation.isEmpty();

		relation_ = relation;
	}

	void reset() {
		relation_.clear();
	}

	/**
	 * Delegates to extend, so it merges into existing predecessors rather than replacing them.
	 */
	public void setMap(Port port, Set<Port> set) {
		extend(port, set);
	}

	public void extend(Port port, Set<Port> set) {
		assert port != null;
		assert set != null;
		assert !set.isEmpty();

		Set<Port> preds = relation_.get(port);
		// When the port is new, the caller's set is stored directly, and later extends for that
		// port add into that same set.
		if (preds == null)
			relation_.put(port, set);
		else
			preds.addAll(set);
		
		assert controlDependencePredecessors(port).containsAll(set);
	}

	public Set<Port> controlDependencePredecessors(Port destination) {
		assert destination != null;
		assert this.relation_ != null;

		Set<Port> result = null;
		// A known port returns the stored set itself, so editing it edits the relation; an unknown
		// port gets a fresh empty set.
		if (relation_.containsKey(destination)) {
			result = relation_.get(destination);
		} else {
			result = new HashSet<Port>();
		}

		assert !relation_.containsKey(destination) || !result.isEmpty();
		assert allInTestPorts(result);
		
		return result;
	}

	public ControlDependenceRelation inverseRelation() {
		assert relation_ != null;
		assert !this.relation_.isEmpty();

		ControlDependenceRelation result = new ControlDependenceRelation();

		Set<Port> ports = relation_.keySet();

		for (Port current_source_port : ports) {
			Set<Port> curent_set = this.controlDependencePredecessors(current_source_port);
			for (Port port : curent_set) {
			}
		}

		assert !result.isEmpty();

		return result;
	}

	/**
	 * Returns true for null or empty input; otherwise every port must be an in-data or in-control
	 * port owned by a TestSpecification.
	 */
	private boolean allInTestPorts(Set<Port> ports) {
		boolean result = true;
		if (ports != null) {
			for (Port port : ports) {
				if (!isInputPort(port)) {
					result = false;
				}
				
				Specification owner = port.getOwner();
				if (!(owner instanceof TestSpecification)) {
					result = false;
				}
			}
			return result;
		}
		else {	
			return result;
		}
	}

	private boolean isInputPort(Port port) {
		if (port instanceof InDataPort || port instanceof InControlPort) 
			return true;
		return false;
	}

	public boolean isEmpty() {
		return this.relation_.isEmpty();
	}

}
