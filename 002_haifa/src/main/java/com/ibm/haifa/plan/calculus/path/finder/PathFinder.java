/*
 * Contract shared by the path finders: calculate from a start port toward the slice ports, then
 * updatePath to build the connections from a source back to the start, then getPath to read them.
 */
package com.ibm.haifa.plan.calculus.path.finder;

import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;

import java.util.Collection;

public interface PathFinder {
	public Collection<ControlFlowConnection> getPath();
	public void calculateAllPathsFromOutControlPortToOutControlPorts(Collection<OutControlPort> slice_ports,Plan plan,OutControlPort start_node);
	public void updatePath(OutControlPort destination,OutControlPort source);
}
