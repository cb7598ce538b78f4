/*
 * Searches control flow backward from a start out control port by depth-first search, recording
 * for each reached port the port it was reached from, and rebuilds a path of connections on
 * request. Calls must go calculate first, then updatePath, then getPath. The fields are state
 * shared between these calls and are reset by each calculation.
 */
package com.ibm.haifa.plan.calculus.path.finder;

import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DFSPathFinder implements PathFinder {
	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 * Maps each reached port to the port the search came from; a later visit overwrites an earlier
	 * one.
	 */
	Map<OutControlPort, OutControlPort> predecessor;
	Set<OutControlPort> visited;

	Set<ControlFlowConnection> path;

	@Override
	public void calculateAllPathsFromOutControlPortToOutControlPorts(Collection<OutControlPort> ports,
			Plan plan, OutControlPort destination) {
		predecessor = new HashMap<OutControlPort, OutControlPort>();
		visited = new HashSet<OutControlPort>();
		path = null;
		dfs(ports, destination);
	}
	
	/**
	 * A port in ports is recorded in predecessor but not expanded, so the search stops at slice
	 * ports. Taking a port out of visited after its subtree lets it be reached again along another
	 * route.
	 */
	private void dfs(Collection<OutControlPort> ports ,OutControlPort destination){
		visited.add(destination);
		Set<OutControlPort> successors = getSuccessors(destination);
		for (OutControlPort outControlPort : successors) {
			if (!visited.contains(outControlPort)){
				predecessor.put(outControlPort, destination);
				if (!ports.contains(outControlPort)){
					visited.add(outControlPort);
					dfs(ports, outControlPort);
					visited.remove(outControlPort);
				}
			}
		}
	}

	/**
	 * Backward neighbours: the source out ports of the connections feeding the in control ports of
	 * the port's owner; in ports without a connection are skipped.
	 */
	private Set<OutControlPort> getSuccessors(OutControlPort destination) {
		Set<OutControlPort> successors = new HashSet<OutControlPort>();
		for (InControlPort inControlPort : destination.getOwner().getInControlPorts()) {
			if (inControlPort.getConnection()!=null)
				successors.add(inControlPort.getConnection().source());
		}
		return successors;
	}

	@Override
	public Collection<ControlFlowConnection> getPath() {
		return path;
	}

	@Override	
	public void updatePath(OutControlPort destination,
			OutControlPort source) {
	// The result is an empty set when source equals destination or source was never reached.
	path=new HashSet<ControlFlowConnection>();
		
		if ((!destination.equals(source))
				&& (predecessor.containsKey(source))) {
			OutControlPort current = source; 					
			// Follows predecessor links from source back to destination, adding each visited
			// port's own connection; destination must be the start port of the last calculation.
			do{
				OutControlPort out_port=predecessor.get(current);
				ControlFlowConnection current_connection = current.getConnection();
				path.add(current_connection);
				current = out_port;
			}while (current != destination);
		}				
	}
}
