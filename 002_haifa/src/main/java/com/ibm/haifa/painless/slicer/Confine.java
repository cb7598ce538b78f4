/*
 * Confines slicing to an inclusive range of source lines and finds the input ports that cross the
 * range's boundary. The scope is every plan element the plan reports at a line in the range. It
 * also includes join specifications reached backward, through chains of joins only, from the data
 * inputs of in-scope specifications. disconnectedPorts then returns two kinds of port from each
 * in-scope specification. These are data inputs whose connection source lies outside the scope,
 * and control inputs that refer to any port owned outside it.
 */
package com.ibm.haifa.painless.slicer;

import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.building.PortCDG;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class Confine {
	private static final String copyright= //NON-NLS-1
		"Acme Confidential "+ //NON-NLS-1
		"OCO Source Materials "+ //NON-NLS-1
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+ //NON-NLS-1
		"The source code for this program is not published or "+ //NON-NLS-1
		"otherwise divested of its trade secrets, irrespective "+ //NON-NLS-1
		"of what has been deposited with the U.S. Copyright Office."; //NON-NLS-1
	
	private int firstLine;
	private int lastLine;

	public Confine(int firstLine, int lastLine) {
		assert firstLine >=0;
		assert firstLine <= lastLine;

		this.firstLine = firstLine;
		this.lastLine = lastLine;
	}

	public int getFirstLine() {
		return firstLine;
	}

	public int getLastLine() {
		return lastLine;
	}


	public Collection <InPort> disconnectedPorts(Plan plan) {
		Collection <InPort> result = new LinkedList <InPort>();
 		Collection <PlanElement> scope = getScope(plan);
		for (PlanElement currentPlanElement : scope) {
			if (currentPlanElement instanceof Specification) {
				Specification spec = (Specification)currentPlanElement;
				addInDataPorts(result, spec.getInDataPorts(), scope);
				addInControlPorts(result, spec.getInControlPorts(), scope, plan.getPortCDG());
			}
		}
		return result;
	}

	private void addInControlPorts(Collection<InPort> result, Collection<InControlPort> inControlPorts, Collection<PlanElement> scope, PortCDG portCDG) {
		for (InControlPort port : inControlPorts) {
			boolean dependsOnOutOfScopePort = false;
			// One outside port is enough to disconnect the control port, so the scan stops at the
			// first.
			for (Port inPort : portCDG.referTo(port)) {
				if (!scope.contains(inPort.getOwner())) {
					dependsOnOutOfScopePort = true;
					break;
				}
			}
			if (dependsOnOutOfScopePort)
				result.add(port);
		}
	}

	private Collection<PlanElement> getScope(Plan plan) {
		Collection <PlanElement> scope = new LinkedList <PlanElement>();
		// Elements are added without a duplicate check, so an element returned for two lines, or a
		// join reached from two ports, appears twice and is processed again by disconnectedPorts;
		// membership tests on this list are linear scans.
		for (int line = firstLine; line <= lastLine; line++) {
			Collection <PlanElement> planElement = plan.elementsByPosition(line);
			for (PlanElement currentPlanElement : planElement) {
				
				scope.add(currentPlanElement);

				if (currentPlanElement instanceof Specification) {
					Collection <InDataPort> inDataPorts = ((Specification)currentPlanElement).getInDataPorts();
					for (InDataPort current : inDataPorts) {
						scope.addAll(completeDataPathsThroughElementsWithoutCodeRepresentation(current));
					}
				}
			}
		}
		return scope;
	}


	private void addInDataPorts(Collection<InPort> result, Collection<? extends InPort> ports, Collection<PlanElement> scope) {
		for (InPort port : ports) {
			Connection connection = port.getConnection();
			// A port with no connection has no source that could lie outside, so it is never
			// disconnected.
			if (connection != null) {
				PlanElement source = connection.source().getOwner();
				if (!scope.contains(source)) {
					result.add(port);
				}
			}
		}
	}

	private Collection<PlanElement> completeDataPathsThroughElementsWithoutCodeRepresentation(InDataPort port) {
		List<InDataPort> workingInDataPorts = new LinkedList<InDataPort>(); 
		List<PlanElement> result = new LinkedList<PlanElement>();
		workingInDataPorts.add(port);
		// Breadth-first walk from one data input. A source that is not a join specification ends
		// that path without being added. The result list also serves as the visited set, so a
		// cycle of join specifications ends.
		while(workingInDataPorts.size() > 0) {
			InDataPort currentPort = workingInDataPorts.get(0);
			workingInDataPorts.remove(0);
			DataFlowConnection connection = currentPort.getConnection();
			if(connection != null) {
				//Add the source specification, if it is a join specification
				//not yet visited
				Specification owner = connection.source().getOwner();
				if(!result.contains(owner)) {
					if(owner instanceof JoinSpecification) {
						Collection<InDataPort> inDataPorts = owner.getInDataPorts();
						result.add(owner);
						//go through the inport of the join specification
						for(InDataPort current:inDataPorts) {
							workingInDataPorts.add(current);
						}
					}
				}
			}
		}
		return result;
	}
	
	public boolean contains(int line) {
		if (line >= firstLine && line <= lastLine) return true;
		return false;
	}
}
